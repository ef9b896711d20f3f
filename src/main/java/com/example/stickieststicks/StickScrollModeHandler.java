/*
 * Client-only scroll handler that turns wheel movement into BuildingStickItem.cycleMode steps on
 * the stack from m_21205_, when the m_6144_ check passes. It then shows the new mode's display
 * name and cancels the event. The mode is written only to this client's copy of the stack, since
 * nothing is sent from here.
 */
package com.example.stickieststicks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StickiestSticks.MOD_ID,
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StickScrollModeHandler {

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) {
            return;
        }

        // Require shift held for scroll-based mode selection
        if (!player.m_6144_()) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof BuildingStickItem stick)) {
            return;
        }

        double delta = event.getScrollDelta();
        if (delta == 0.0) {
            return;
        }

        // Only the sign of delta matters: a scroll of 3.0 still moves exactly one mode.
        int direction = delta > 0.0 ? 1 : -1;
        stick.cycleMode(stack, direction);

        // The mode is read back after cycling, so the message reflects what was actually stored.
        BuildingStickItem.Mode mode = stick.getMode(stack);

        player.m_5661_(Component.m_237113_(
                "Stick mode: " + mode.getDisplayName()
        ), true);

        // Stop hotbar scrolling while selecting a mode
        event.setCanceled(true);
    }
}
