// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Player {
    private final Inventory inventory = new Inventory();
    public ItemStack offhand = new ItemStack(Items.f_41852_, 0);
    public boolean shiftKeyDown;
    public Component actionBar;
    public InteractionHand brokenHand;

    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.f_35974_.get(inventory.selected); }
    public ItemStack m_21206_() { return offhand; }
    public boolean m_6144_() { return shiftKeyDown; }
    /**
     * Only records the hand; Minecraft's sends a break event to the level.
     */
    public void m_21190_(InteractionHand hand) { brokenHand = hand; }

    public void m_5661_(Component message, boolean onActionBar) {
        if (onActionBar) actionBar = message;
    }
}
