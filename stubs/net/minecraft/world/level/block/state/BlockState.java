// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

// block, isAir, fluid state
public record BlockState(Block m_60734_, boolean m_60795_, FluidState m_60819_) {
    /**
     * Only air and fluids are replaceable here, while the game uses each block's own flag.
     */
    public boolean m_247087_() { return m_60795_ || !m_60819_.m_76178_(); }
}
