// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    public static final Block AIR = new Block(true, false);
    private final BlockState defaultState;
    public Item item = Items.f_41852_; // set by its BlockItem

    public Block(boolean air, boolean fluid) {
        defaultState = new BlockState(this, air, new FluidState(!fluid));
    }

    public Block() { this(false, false); }

    /**
     * Reads the field BlockItem sets; Minecraft uses its block-to-item map.
     */
    public Item m_5456_() { return item; }
    public BlockState m_49966_() { return defaultState; }
}
