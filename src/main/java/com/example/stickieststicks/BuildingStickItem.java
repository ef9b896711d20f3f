/*
 * Item that, when used on a block, places a layer of blocks one step out from the clicked face,
 * across the connected patch of the same block in that face's plane, and takes the placed items
 * from the player's inventory. The stick's mode is kept as an int ordinal under the "Mode" key of
 * the stack's tag: getMode reads it, and setMode and cycleMode write it. On use, PlacementHelper
 * gathers the region and returns sorted candidate spots. The count is capped by maxPlacements,
 * block supply and the number of candidates, and only blocks actually placed are then consumed and
 * charged as damage.
 */
package com.example.stickieststicks;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BuildingStickItem extends Item {
    /**
     * Cap on blocks placed per use; zero or less makes every use return PASS, and it also sizes
     * the region search limit.
     */
    private final int maxPlacements;
    /**
     * Damage applied to the stick only after a use that placed at least one block; zero skips
     * damaging entirely.
     */
    private final int damagePerUse;

    /**
     * Ordinals are what the tag stores and what cycleMode steps through, so reordering or
     * inserting constants changes how saved stacks read back.
     */
    public enum Mode {
        DISABLED,          // disabled
        NORMAL,            // enabled, normal behaviour
        OFFHAND_IF_MISSING; // use offhand blocks if the inventory has none (only for special sticks)

        /**
         * Label shown to the player by StickScrollModeHandler after each mode change.
         */
        public String getDisplayName() {
            return switch (this) {
                case DISABLED -> "Disabled";
                case NORMAL -> "Enabled - Normal";
                case OFFHAND_IF_MISSING -> "Enabled - Offhand if missing";
            };
        }
    }

    public BuildingStickItem(Item.Properties props, int maxPlacements, int damagePerUse) {
        super(props);
        this.maxPlacements = maxPlacements;
        this.damagePerUse = damagePerUse;
    }

    // --- Mode stuff -----------------------------------------------------

    public Mode getMode(ItemStack stack) {
        // Falls back to NORMAL when there is no tag, when the Mode key check fails, or when the
        // stored id lies outside 0..2, e.g. a stored 5, so absent or bad data never indexes past
        // the array.
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("Mode")) {
            return Mode.NORMAL;
        }
        int id = tag.m_128451_("Mode");
        if (id < 0 || id >= Mode.values().length) {
            return Mode.NORMAL;
        }
        return Mode.values()[id];
    }

    public void setMode(ItemStack stack, Mode mode) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Mode", mode.ordinal());
    }

    /** Cycle mode by one step, direction = +1 or -1. */
    public void cycleMode(ItemStack stack, int direction) {
        Mode current = getMode(stack);
        int len = Mode.values().length;
        // Adding len before the modulo keeps the result non-negative: stepping back from DISABLED
        // gives (0 - 1 + 3) % 3 = 2, OFFHAND_IF_MISSING, and stepping forward from 2 gives (2 + 1
        // + 3) % 3 = 0. Any non-negative direction counts as +1, so larger values never skip a
        // mode.
        int next = (current.ordinal() + (direction >= 0 ? 1 : -1) + len) % len;
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Mode", next);
    }

    /** True unless the stick is disabled. */
    public boolean isEnabled(ItemStack stack) {
        return getMode(stack) != Mode.DISABLED;
    }

    /** Cycles to the next mode. */
    @Deprecated
    public void toggleEnabled(ItemStack stack) {
        cycleMode(stack, +1);
    }

    // --------------------------------------------------------------------

    public int getMaxPlacements() {
        return maxPlacements;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();

        // On this branch it reports SUCCESS without changing anything; all placement and item
        // removal happen only on a ServerLevel further down.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.FAIL;
        }

        Player player = ctx.m_43723_();
        if (player == null) {
            return InteractionResult.FAIL;
        }

        ItemStack stack = ctx.m_43722_();

        // Disabled? Do nothing (vanilla building).
        if (!isEnabled(stack)) {
            return InteractionResult.PASS;
        }

        // The base stick is registered with 0 placements, so it always ends here.
        if (maxPlacements <= 0) {
            return InteractionResult.PASS;
        }

        BlockPos clickedPos = ctx.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);
        Block targetBlock = clickedState.m_60734_();

        if (clickedState.m_60795_() || !clickedState.m_60819_().m_76178_()) {
            return InteractionResult.PASS;
        }

        Item blockItem = targetBlock.m_5456_();
        // In normal mode this item is the one counted and consumed, so a block whose item equals
        // Items.f_41852_ ends the use.
        if (blockItem == Items.f_41852_) {
            return InteractionResult.PASS;
        }

        Direction face = ctx.m_43719_();

        // Collect structure around clicked block
        int regionHardLimit = maxPlacements * 2 + 64;
        Set<BlockPos> region = PlacementHelper.collectConnectedSameBlock(
                serverLevel, clickedPos, targetBlock, regionHardLimit, face);

        if (region.isEmpty()) {
            return InteractionResult.PASS;
        }

        // Candidates come back nearest-first to the spot in front of the clicked block, so when
        // supply is short the blocks go closest to where the player aimed.
        List<BlockPos> candidatePositions = PlacementHelper.computeExtensionPositions(
                serverLevel, region, clickedPos, face);

        if (candidatePositions.isEmpty()) {
            return InteractionResult.PASS;
        }

        ItemStack offhandStack = player.m_21206_();

        // Mode aware logic
        Mode mode = getMode(stack);

        Item placeItem = blockItem;
        boolean usingOffhandAlt = false;

        // Only the special sticks can use offhand as fallback, and only in the specific mode
        boolean allowOffhandAlt =
                this == ModItems.RAINBOW_STICK.get() ||
                        this == ModItems.UNHOLY_STICK.get();

        int availableBlocks = PlacementHelper.countItemInInventory(player, blockItem);

        // Every condition must hold: a special stick, that mode, none of the clicked block found
        // by the inventory scan, and a non-empty offhand holding a BlockItem.
        if (allowOffhandAlt
                && mode == Mode.OFFHAND_IF_MISSING
                && availableBlocks <= 0
                && !offhandStack.m_41619_()
                && offhandStack.m_41720_() instanceof BlockItem) {

            placeItem = offhandStack.m_41720_();
            usingOffhandAlt = true;
            // treat offhand supply as available blocks
            availableBlocks = PlacementHelper.countItemInInventory(player, placeItem)
                    + offhandStack.m_41613_();
        }

        // Limit by stick capacity, placeable positions and available blocks
        int maxPossible = Math.min(maxPlacements, Math.min(availableBlocks, candidatePositions.size()));

        if (maxPossible <= 0) {
            return InteractionResult.PASS;
        }

        // Determine the actual block we will place
        Block placeBlock;
        if (placeItem instanceof BlockItem blockItemAsBlock) {
            placeBlock = blockItemAsBlock.m_40614_();
        } else {
            placeBlock = targetBlock; // fallback
        }
        BlockState placeState = placeBlock.m_49966_();

        // Place blocks up to maxPossible
        int placed = 0;
        // Each candidate is rechecked here, and a failing one is skipped without counting, so
        // later candidates can still fill the quota and placed may end below maxPossible.
        for (BlockPos pos : candidatePositions) {
            if (placed >= maxPossible) {
                break;
            }
            BlockState existing = level.m_8055_(pos);
            if (!existing.m_247087_()) {
                continue;
            }
            if (!PlacementHelper.canPlayerPlaceAt(player, serverLevel, pos, placeState)) {
                continue;
            }
            serverLevel.m_7731_(pos, placeState, 11);
            placed++;
        }

        // Items and durability are charged for the blocks actually placed, never for maxPossible.
        if (placed > 0) {
            // Consume resources
            if (usingOffhandAlt) {
                // E.g. 12 placed with 5 matching items in the scanned list takes those 5 and
                // leaves 7 to take from the offhand stack.
                int remaining = placed;
                // Prefer consuming from inventory stacks matching placeItem,
                // then finally offhand stack.
                Inventory inv = player.m_150109_();
                for (int i = 0; i < inv.f_35974_.size() && remaining > 0; i++) {
                    ItemStack invStack = inv.f_35974_.get(i);
                    if (invStack.m_41619_()) continue;
                    if (invStack.m_150930_(placeItem)) {
                        int remove = Math.min(remaining, invStack.m_41613_());
                        invStack.m_41774_(remove);
                        remaining -= remove;
                    }
                }
                if (remaining > 0 && offhandStack.m_150930_(placeItem)) {
                    offhandStack.m_41774_(remaining);
                }
            } else {
                // Normal behaviour: use blocks from the main inventory
                PlacementHelper.removeItemsFromInventory(player, blockItem, placed);
            }

            // Damage the stick
            if (damagePerUse > 0) {
                // Only sticks with a positive damagePerUse reach this; the rainbow and unholy
                // sticks pass 0.
                stack.m_41622_(damagePerUse, player, p -> p.m_21190_(ctx.m_43724_()));
            }

            return InteractionResult.SUCCESS;
        }

        // Reached when candidates existed but none passed the checks inside the loop.
        return InteractionResult.PASS;
    }
}
