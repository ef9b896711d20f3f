// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.core;

public interface Vec3i {
    int m_123341_(); // x
    int m_123342_(); // y
    int m_123343_(); // z
}
