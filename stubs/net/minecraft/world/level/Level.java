// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public int worldBorderRadius = 29999984;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.AIR.m_49966_());
    }

    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < -64 || pos.m_123342_() > 319;
    }

    /**
     * Ignores the player; Minecraft's server level also checks spawn protection.
     */
    public boolean m_7966_(Player player, BlockPos pos) {
        return Math.abs(pos.m_123341_()) < worldBorderRadius && Math.abs(pos.m_123343_()) < worldBorderRadius;
    }

    /**
     * Ignores flags and height, always true, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
}
