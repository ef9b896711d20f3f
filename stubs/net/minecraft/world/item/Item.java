// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public final int maxStackSize, maxDamage;
    public final Rarity rarity;
    public final boolean fireResistant;

    public Item(Properties props) {
        maxStackSize = props.maxStackSize;
        maxDamage = props.maxDamage;
        rarity = props.rarity;
        fireResistant = props.fireResistant;
    }

    public InteractionResult m_6225_(UseOnContext ctx) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        public Properties m_41503_(int max) { maxDamage = max; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
