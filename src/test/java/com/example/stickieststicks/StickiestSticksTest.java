/*
 * Exercises the mod through the game classes: the static block constructs the mod and hooks the
 * scroll handler once per JVM, and each test takes a fresh level and player, lays a floor, puts a
 * stick in slot 0 and blocks in other slots, then calls useOn through use(). Results come back
 * from count() and from the very stacks the test placed, which the inventory holds by reference.
 * Tab tests post on the mod bus, scroll tests on the global bus.
 */
package com.example.stickieststicks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.stickieststicks.BuildingStickItem.Mode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class StickiestSticksTest {
    static {
        // loaded once per JVM, as the game does
        new StickiestSticks();
        // Kept static because JUnit makes a new instance per test; each extra register call would
        // add another listener, so one scroll would cycle the mode several times.
        MinecraftForge.EVENT_BUS.register(StickScrollModeHandler.class);
    }

    /**
     * Each BlockItem constructor sets its block's item field, linking STONE and DIRT to their
     * items.
     */
    static final Block STONE = new Block(), DIRT = new Block();
    static final Item STONE_ITEM = new BlockItem(STONE, new Item.Properties());
    static final Item DIRT_ITEM = new BlockItem(DIRT, new Item.Properties());
    /**
     * Per-instance, so every test starts with an empty level and a player of 36 empty slots.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player();

    /**
     * Returns the stack the inventory now holds, so its count can be checked after the stick draws
     * from it.
     */
    ItemStack put(int slot, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_150109_().f_35974_.set(slot, stack);
        return stack;
    }

    /**
     * Slot 0 is the selected slot unless changed, so this becomes the main-hand item; the mode is
     * stored on this stack.
     */
    ItemStack hold(RegistryObject<Item> stick, Mode mode) {
        ItemStack stack = put(0, stick.get(), 1);
        ((BuildingStickItem) stick.get()).setMode(stack, mode);
        return stack;
    }

    /**
     * floor(level, 3, 0) sets 9 stone at x and z from 0 to 2; the level is returned so the call
     * can feed use().
     */
    static <L extends Level> L floor(L lvl, int size, int y) {
        for (int x = 0; x < size; x++) {
            for (int z = 0; z < size; z++) lvl.m_7731_(new BlockPos(x, y, z), STONE.m_49966_(), 3);
        }
        return lvl;
    }

    // a click on the top of (c, y, c) with the stick in slot 0
    InteractionResult use(Level lvl, Player who, int c, int y) {
        // The stick always comes from the test's player, so a null or other user still reaches
        // useOn.
        ItemStack stick = player.m_150109_().f_35974_.get(0);
        return stick.m_41720_().m_6225_(new UseOnContext(lvl, who, InteractionHand.MAIN_HAND, stick, new BlockPos(c, y, c), Direction.UP));
    }

    static int count(Level lvl, Block block, int y) {
        int n = 0;
        // Scans a 10 by 10 window, x and z from -2 to 7, around the floors used here.
        for (int x = -2; x < 8; x++) {
            for (int z = -2; z < 8; z++) if (lvl.m_8055_(new BlockPos(x, y, z)).m_60734_() == block) n++;
        }
        return n;
    }

    @Test
    void loadingRegistersTheSevenSticks() {
        String[] names = {"base", "iron", "gold", "diamond", "netherite", "rainbow", "unholy"};
        int[] ranges = {0, 16, 32, 64, 128, 500, 4096};
        int[] durability = {0, 200, 300, 800, 1600, 0, 0};
        assertEquals(7, ForgeRegistries.ITEMS.size());
        for (int i = 0; i < 7; i++) {
            Item item = ForgeRegistries.ITEMS.get("stickieststicks:" + names[i] + "_stick");
            // Durability 0 (base, rainbow, unholy) makes hurtAndBreak skip wear.
            assertEquals(ranges[i], ((BuildingStickItem) item).getMaxPlacements());
            assertEquals(durability[i], item.maxDamage);
            assertEquals(1, item.maxStackSize);
            assertEquals(i >= 5 ? Rarity.EPIC : Rarity.COMMON, item.rarity);
            assertEquals(i == 6, item.fireResistant);
        }
    }

    @Test
    void toolsTabListsTheSticksInOrder() {
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        BuildCreativeModeTabContentsEvent other = new BuildCreativeModeTabContentsEvent("minecraft:building_blocks");
        FMLJavaModLoadingContext.get().getModEventBus().post(tools);
        FMLJavaModLoadingContext.get().getModEventBus().post(other);
        // Only the tools key gets items, and in exactly this order.
        assertEquals(List.of(ModItems.BASE_STICK.get(), ModItems.IRON_STICK.get(), ModItems.GOLD_STICK.get(),
                ModItems.DIAMOND_STICK.get(), ModItems.NETHERITE_STICK.get(), ModItems.RAINBOW_STICK.get(),
                ModItems.UNHOLY_STICK.get()), tools.items);
        assertTrue(other.items.isEmpty());
    }

    @Test
    void buildingExtendsTheFloorAndWearsTheStick() {
        ItemStack stick = hold(ModItems.IRON_STICK, Mode.NORMAL);
        ItemStack stone = put(5, STONE_ITEM, 64);
        assertEquals(InteractionResult.SUCCESS, use(floor(level, 3, 0), player, 1, 0));
        // All 9 spots over the 3x3 floor fill, 64 - 9 = 55 stone remain, and the whole use costs 1
        // damage.
        assertEquals(9, count(level, STONE, 1));
        assertEquals(55, stone.m_41613_());
        assertEquals(1, stick.damage);
    }

    @Test
    void offhandFallbackOnlyForSpecialSticks() {
        hold(ModItems.IRON_STICK, Mode.OFFHAND_IF_MISSING);
        ItemStack dirt = put(5, DIRT_ITEM, 4);
        player.offhand = new ItemStack(DIRT_ITEM, 10);
        // Neither an iron stick in offhand mode nor a rainbow stick in NORMAL mode falls back to
        // the offhand dirt.
        assertEquals(InteractionResult.PASS, use(floor(level, 3, 0), player, 1, 0));
        hold(ModItems.RAINBOW_STICK, Mode.NORMAL);
        assertEquals(InteractionResult.PASS, use(level, player, 1, 0));
        assertEquals(0, count(level, DIRT, 1));

        hold(ModItems.RAINBOW_STICK, Mode.OFFHAND_IF_MISSING);
        put(6, STONE_ITEM, 1); // the inventory's stone goes first
        assertEquals(InteractionResult.SUCCESS, use(level, player, 1, 0));
        assertEquals(1, count(level, STONE, 1));
        assertEquals(InteractionResult.SUCCESS, use(level, player, 1, 0));
        // After two clicks: 1 stone and 8 dirt, the 8 being all 4 dirt from slot 5 plus 4 from the
        // offhand, 10 to 6.
        assertEquals(8, count(level, DIRT, 1));
        assertTrue(dirt.m_41619_());
        assertEquals(6, player.offhand.m_41613_());
    }

    @Test
    void modeLivesOnTheStack() {
        ItemStack stack = new ItemStack(ModItems.IRON_STICK.get());
        BuildingStickItem stick = (BuildingStickItem) stack.m_41720_();
        assertEquals(Mode.NORMAL, stick.getMode(stack));
        stick.cycleMode(stack, 1);
        assertEquals(Mode.OFFHAND_IF_MISSING, stick.getMode(stack));
        // Cycling wraps: three steps forward return to NORMAL and one back from NORMAL gives
        // DISABLED.
        stick.cycleMode(stack, 1);
        stick.cycleMode(stack, 1);
        assertEquals(Mode.NORMAL, stick.getMode(stack));
        stick.cycleMode(stack, -1);
        assertEquals(Mode.DISABLED, stick.getMode(stack));
        stick.toggleEnabled(stack);
        assertEquals(Mode.NORMAL, stick.getMode(stack));
        // A stored Mode out of range, such as 7, reads as NORMAL.
        stack.m_41784_().m_128405_("Mode", 7);
        assertEquals(Mode.NORMAL, stick.getMode(stack));

        hold(ModItems.IRON_STICK, Mode.DISABLED);
        ItemStack stone = put(5, STONE_ITEM, 64);
        assertEquals(InteractionResult.PASS, use(floor(level, 3, 0), player, 1, 0));
        assertEquals(0, count(level, STONE, 1));
        assertEquals(64, stone.m_41613_());
    }

    @Test
    void shiftScrollCyclesTheHeldSticksMode() {
        LocalPlayer local = new LocalPlayer();
        ItemStack stack = new ItemStack(ModItems.GOLD_STICK.get());
        local.m_150109_().f_35974_.set(0, stack);
        local.shiftKeyDown = true;
        Minecraft.m_91087_().f_91074_ = local;
        BuildingStickItem stick = (BuildingStickItem) stack.m_41720_();

        // post returns true when cancelled: a shifted scroll over the held stick moves one mode by
        // the delta's sign, reports it on the action bar and swallows the scroll.
        assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0)));
        assertEquals(Mode.OFFHAND_IF_MISSING, stick.getMode(stack));
        assertEquals("Stick mode: Enabled - Offhand if missing", local.actionBar.text());
        assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(-1.0)));
        assertEquals(Mode.NORMAL, stick.getMode(stack));

        // Not cancelled and mode unchanged for a zero delta, shift released, or an empty selected
        // slot.
        assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0.0)));
        local.shiftKeyDown = false;
        assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0)));
        local.shiftKeyDown = true;
        local.m_150109_().selected = 1;
        assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0)));
        assertEquals(Mode.NORMAL, stick.getMode(stack));
    }

    @Test
    void placementsAreLimitedByRangeAndBlocksNearestFirst() {
        hold(ModItems.IRON_STICK, Mode.NORMAL);
        ItemStack stone = put(5, STONE_ITEM, 64);
        // Iron's range 16 caps the 25 spots of a 5x5 floor: 64 - 16 = 48 stone left, and the four
        // corners, farthest from (2, 0, 2), stay empty.
        assertEquals(InteractionResult.SUCCESS, use(floor(level, 5, 0), player, 2, 0));
        assertEquals(16, count(level, STONE, 1));
        assertEquals(48, stone.m_41613_());
        for (BlockPos corner : List.of(new BlockPos(0, 1, 0), new BlockPos(0, 1, 4), new BlockPos(4, 1, 0), new BlockPos(4, 1, 4))) {
            assertTrue(level.m_8055_(corner).m_60795_());
        }

        // Only 5 stone now, so on a fresh floor the supply, not the range, stops at 5.
        put(5, STONE_ITEM, 5);
        ServerLevel other = floor(new ServerLevel(), 5, 0);
        use(other, player, 2, 0);
        assertEquals(5, count(other, STONE, 1));
    }

    @Test
    void onlyTheConnectedPlaneIsExtendedWithinHeightAndBorder() {
        floor(level, 3, 0);
        level.m_7731_(new BlockPos(0, 1, 0), STONE.m_49966_(), 3); // another plane, and an occupied spot
        level.m_7731_(new BlockPos(3, 0, 1), DIRT.m_49966_(), 3); // another type
        level.m_7731_(new BlockPos(5, 0, 1), STONE.m_49966_(), 3); // not connected
        hold(ModItems.DIAMOND_STICK, Mode.NORMAL);
        ItemStack stone = put(5, STONE_ITEM, 64);
        assertEquals(InteractionResult.SUCCESS, use(level, player, 1, 0));
        // 8 new stone fill the free spots (9 with the one at (0, 1, 0)), leaving 56; nothing goes
        // on y = 2, over the dirt, or over the detached stone.
        assertEquals(9, count(level, STONE, 1));
        assertEquals(56, stone.m_41613_());
        assertEquals(0, count(level, STONE, 2));
        assertTrue(level.m_8055_(new BlockPos(3, 1, 1)).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(5, 1, 1)).m_60795_());

        // Spots at y = 320 are past the height limit of 319, so the click passes.
        assertEquals(InteractionResult.PASS, use(floor(new ServerLevel(), 3, 319), player, 1, 319));
        ServerLevel bordered = new ServerLevel();
        bordered.worldBorderRadius = 2;
        // Border radius 2 admits x and z below 2 only, leaving the 2x2 at 0 and 1: 4 blocks.
        assertEquals(InteractionResult.SUCCESS, use(floor(bordered, 3, 0), player, 1, 0));
        assertEquals(4, count(bordered, STONE, 1));
    }

    @Test
    void refusals() {
        hold(ModItems.IRON_STICK, Mode.NORMAL);
        put(5, STONE_ITEM, 64);
        Level client = floor(new Level(true), 3, 0);
        // A client-side level reports SUCCESS but places nothing.
        assertEquals(InteractionResult.SUCCESS, use(client, player, 1, 0));
        assertEquals(0, count(client, STONE, 1));
        // A non-client Level that isn't a ServerLevel, and a null player, give FAIL.
        assertEquals(InteractionResult.FAIL, use(floor(new Level(false), 3, 0), player, 1, 0));
        assertEquals(InteractionResult.FAIL, use(floor(level, 3, 0), null, 1, 0));
        Block water = new Block(false, true);
        put(6, new BlockItem(water, new Item.Properties()), 64);
        level.m_7731_(new BlockPos(9, 0, 9), water.m_49966_(), 3);
        // A fluid clicked block passes though its item is in slot 6; a block whose item is empty
        // passes too.
        assertEquals(InteractionResult.PASS, use(level, player, 9, 0));
        level.m_7731_(new BlockPos(9, 0, 9), new Block().m_49966_(), 3); // no item
        assertEquals(InteractionResult.PASS, use(level, player, 9, 0));
        hold(ModItems.BASE_STICK, Mode.NORMAL);
        // Range 0 places nothing, also confirming that the null-player FAIL left the floor empty
        // above.
        assertEquals(InteractionResult.PASS, use(level, player, 1, 0));
        assertEquals(0, count(level, STONE, 1));
    }

    @Test
    void aStickBreaksAtItsLastDurability() {
        ItemStack stick = hold(ModItems.IRON_STICK, Mode.NORMAL);
        // 199 + 1 reaches the 200 maximum: the stack empties and the main hand is reported broken.
        stick.damage = 199;
        put(5, STONE_ITEM, 64);
        use(floor(level, 3, 0), player, 1, 0);
        assertTrue(stick.m_41619_());
        assertEquals(InteractionHand.MAIN_HAND, player.brokenHand);
    }
}
