// Stand-in for the game's start (not the real game): loads the mod as Forge does and uses a stick as the game does.
package net.minecraft.client.main;

import com.example.stickieststicks.BuildingStickItem;
import com.example.stickieststicks.ModItems;
import com.example.stickieststicks.StickScrollModeHandler;
import com.example.stickieststicks.StickiestSticks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Plays a fixed scene and prints its results, ignoring args, unlike the game's Main, which
     * parses its launch arguments and starts the client.
     */
    public static void main(String[] args) {
        // Forge: construct the mod, register the client handler, build the creative tab
        new StickiestSticks();
        MinecraftForge.EVENT_BUS.register(StickScrollModeHandler.class);
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        FMLJavaModLoadingContext.get().getModEventBus().post(tab);
        for (Item item : tab.items) {
            ForgeRegistries.ITEMS.forEach((id, registered) -> {
                if (registered == item) System.out.println("Tools & Utilities tab: " + id);
            });
        }

        // A player right-clicks the top of a 3x3 stone floor with an iron stick
        Block stone = new Block();
        Item stoneItem = new BlockItem(stone, new Item.Properties());
        ServerLevel level = new ServerLevel();
        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 3; z++) level.m_7731_(new BlockPos(x, 64, z), stone.m_49966_(), 3);
        }
        Player player = new Player();
        ItemStack stick = new ItemStack(ModItems.IRON_STICK.get());
        player.m_150109_().f_35974_.set(0, stick);
        player.m_150109_().f_35974_.set(1, new ItemStack(stoneItem, 64));
        UseOnContext ctx = new UseOnContext(level, player, InteractionHand.MAIN_HAND, stick, new BlockPos(1, 64, 1), Direction.UP);
        System.out.println("useOn: " + stick.m_41720_().m_6225_(ctx));
        int onFloor = 0;
        for (int x = -1; x < 4; x++) {
            for (int z = -1; z < 4; z++) {
                if (level.m_8055_(new BlockPos(x, 65, z)).m_60734_() == stone) onFloor++;
            }
        }
        System.out.println("stone placed on the floor: " + onFloor);
        System.out.println("stone left in the inventory: " + player.m_150109_().f_35974_.get(1).m_41613_());
        System.out.println("stick damage: " + stick.damage);

        // The same stick in a client player's hand, shift held, mouse wheel up
        LocalPlayer local = new LocalPlayer();
        local.m_150109_().f_35974_.set(0, stick);
        local.shiftKeyDown = true;
        Minecraft.m_91087_().f_91074_ = local;
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0));
        System.out.println("action bar: " + local.actionBar.text());
        System.out.println("stick mode: " + ((BuildingStickItem) stick.m_41720_()).getMode(stick));
        System.out.println("scroll event cancelled: " + cancelled);
    }
}
