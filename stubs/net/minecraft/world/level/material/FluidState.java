// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level.material;

public record FluidState(boolean m_76178_) { // isEmpty
}
