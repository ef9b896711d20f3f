/*
 * Mod entry point whose constructor hands the mod event bus to ModItems.register, so the sticks
 * are registered and added to their tab.
 */
package com.example.stickieststicks;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(StickiestSticks.MOD_ID)
public class StickiestSticks {
    /**
     * Shared id used by the item register and both event subscriber annotations.
     */
    public static final String MOD_ID = "stickieststicks";

    public StickiestSticks() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
    }
}
