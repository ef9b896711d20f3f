package com.example.stickieststicks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stateless static helpers for the building stick.
 */
public class PlacementHelper {

    /**
     * Collect a connected set of blocks with the same block type as targetBlock,
     * restricted to the plane perpendicular to the clicked face.
     */
    public static Set<BlockPos> collectConnectedSameBlock(
            Level level,
            BlockPos start,
            Block targetBlock,
            int limit,
            Direction face
    ) {
        // Breadth-first search. start is always included even if it is not targetBlock, and
        // matching is by Block only, not block state.
        Set<BlockPos> result = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();

        result.add(start);
        queue.add(start);

        // The set never grows past limit; a limit of 1 or less returns just start.
        while (!queue.isEmpty() && result.size() < limit) {
            BlockPos current = queue.poll();

            for (Direction dir : Direction.values()) {
                BlockPos next = current.m_121945_(dir);
                if (result.contains(next)) {
                    continue;
                }

                // Only look in the plane perpendicular to the clicked face
                if (!isInSamePlane(start, next, face)) {
                    continue;
                }

                BlockState st = level.m_8055_(next);
                if (st.m_60734_() == targetBlock) {
                    result.add(next);
                    queue.add(next);

                    // Stops the inner loop; the while condition then ends the search.
                    if (result.size() >= limit) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Check that pos lies in the plane passing through 'start' and perpendicular to 'face'.
     */
    private static boolean isInSamePlane(BlockPos start, BlockPos pos, Direction face) {
        return switch (face) {
            case UP, DOWN -> pos.m_123342_() == start.m_123342_();
            case NORTH, SOUTH -> pos.m_123343_() == start.m_123343_();
            case EAST, WEST -> pos.m_123341_() == start.m_123341_();
        };
    }

    /**
     * Given a set of structure blocks, the clicked position, and face, compute
     * candidate positions for the next blocks in front of that face, sorted by distance
     * from the center extension position.
     */
    public static List<BlockPos> computeExtensionPositions(
            Level level,
            Set<BlockPos> region,
            BlockPos clickedPos,
            Direction face
    ) {
        // The block directly in front of the clicked face, used as the sort centre.
        BlockPos centerPos = clickedPos.m_121945_(face);

        // Collect all candidate positions from the structure outward.
        Set<BlockPos> candidates = new HashSet<>();
        // Region blocks at the same position in front collapse into one entry through the set.
        for (BlockPos base : region) {
            BlockPos out = base.m_121945_(face);

            if (level.m_151570_(out)) {
                continue;
            }

            BlockState st = level.m_8055_(out);
            if (st.m_247087_()) {
                candidates.add(out);
            }
        }

        List<BlockPos> list = new ArrayList<>(candidates);

        // Sort by:
        // 1. Distance from centerPos.
        // 2. Y, then X, then Z as tie-breakers.
        list.sort(Comparator
                .comparingDouble((BlockPos p) -> distanceSq(p, centerPos))
                .thenComparingInt(Vec3i::m_123342_)
                .thenComparingInt(Vec3i::m_123341_)
                .thenComparingInt(Vec3i::m_123343_)
        );

        return list;
    }

    /**
     * Squared distance gives the same order as true distance without a square root.
     */
    private static double distanceSq(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_();
        double dy = a.m_123342_() - b.m_123342_();
        double dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Sums only the f_35974_ list; the caller adds the offhand separately.
     */
    public static int countItemInInventory(Player player, Item item) {
        int total = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (!stack.m_41619_() && stack.m_150930_(item)) {
                total += stack.m_41613_();
            }
        }
        return total;
    }

    /**
     * Takes from slots in order until amount reaches 0; if fewer items are held, the rest is not
     * taken.
     */
    public static void removeItemsFromInventory(Player player, Item item, int amount) {
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.f_35974_.size() && amount > 0; i++) {
            ItemStack stack = inv.f_35974_.get(i);
            if (!stack.m_41619_() && stack.m_150930_(item)) {
                int remove = Math.min(amount, stack.m_41613_());
                stack.m_41774_(remove);
                amount -= remove;
            }
        }
    }

    /**
     * state is not used; only the m_7966_ check decides.
     */
    public static boolean canPlayerPlaceAt(Player player, ServerLevel level, BlockPos pos, BlockState state) {
        if (!level.m_7966_(player, pos)) {
            return false;
        }
        return true;
    }
}
