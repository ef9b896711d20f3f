/*
 * Registers seven building stick variants through a deferred item register and lists them all in
 * one creative tab. The variants differ only in their chained Item.Properties calls and in the
 * maxPlacements and damagePerUse passed to BuildingStickItem. StickiestSticks calls register with
 * the mod event bus while the mod is being built. That attaches the register, so RAINBOW_STICK and
 * UNHOLY_STICK can later be resolved for the identity check in BuildingStickItem.
 */
package com.example.stickieststicks;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = StickiestSticks.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    /**
     * Suppliers below run only once this register is attached to the mod bus and the item registry
     * event fires, not when the fields are initialised.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, StickiestSticks.MOD_ID);

    // Base stick: places nothing, no durability
    public static final RegistryObject<Item> BASE_STICK = ITEMS.register("base_stick",
            () -> new BuildingStickItem(new Item.Properties().m_41487_(1), 0, 0));

    // Iron stick: short-range
    public static final RegistryObject<Item> IRON_STICK = ITEMS.register("iron_stick",
            () -> new BuildingStickItem(
                    new Item.Properties().m_41487_(1).m_41503_(200),
                    16,   // max placements
                    1     // damage per use
            ));

    // Gold stick: medium-range
    public static final RegistryObject<Item> GOLD_STICK = ITEMS.register("gold_stick",
            () -> new BuildingStickItem(
                    new Item.Properties().m_41487_(1).m_41503_(300),
                    32,
                    1
            ));

    // Diamond stick: long-range
    public static final RegistryObject<Item> DIAMOND_STICK = ITEMS.register("diamond_stick",
            () -> new BuildingStickItem(
                    new Item.Properties().m_41487_(1).m_41503_(800),
                    64,
                    1
            ));

    // Netherite stick: very long-range, very tough
    public static final RegistryObject<Item> NETHERITE_STICK = ITEMS.register("netherite_stick",
            () -> new BuildingStickItem(
                    new Item.Properties().m_41487_(1).m_41503_(1600),
                    128,
                    1
            ));

    // --- Special sticks -------------------------------------------------

    // Rainbow stick: huge range, never breaks, epic rarity
    public static final RegistryObject<Item> RAINBOW_STICK = ITEMS.register("rainbow_stick",
            () -> new BuildingStickItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.EPIC), // epic-colored name
                    500,    // max placements
                    0       // damage per use (never breaks)
            ));

    // Unholy stick: absurd range, epic rarity
    public static final RegistryObject<Item> UNHOLY_STICK = ITEMS.register("unholy_stick",
            () -> new BuildingStickItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.EPIC)
                            .m_41486_(), // won't burn in fire or lava
                    4096,   // max placements
                    0       // never breaks
            ));

    /**
     * Needs the mod event bus, not the game bus; it attaches the deferred register and adds the
     * creative tab listener.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(ModItems::addToCreativeTab);
    }

    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only this one tab key matches; build events for every other tab add nothing.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BASE_STICK);
            event.accept(IRON_STICK);
            event.accept(GOLD_STICK);
            event.accept(DIAMOND_STICK);
            event.accept(NETHERITE_STICK);

            // Special sticks
            event.accept(RAINBOW_STICK);
            event.accept(UNHOLY_STICK);
        }
    }
}
