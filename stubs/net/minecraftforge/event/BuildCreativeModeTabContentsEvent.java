// Stand-in for Forge 47 (not the real loader).
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final String tabKey;
    public final List<Item> items = new ArrayList<>();

    /**
     * String key here; Forge's tab key is a ResourceKey.
     */
    public BuildCreativeModeTabContentsEvent(String tabKey) { this.tabKey = tabKey; }

    public String getTabKey() { return tabKey; }
    public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
