// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    public int selected; // hotbar slot in the main hand

    public Inventory() {
        for (int i = 0; i < 36; i++) f_35974_.add(new ItemStack(Items.f_41852_, 0));
    }
}
