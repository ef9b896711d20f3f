// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.item;

public class CreativeModeTabs {
    // tab keys
    public static final String f_256869_ = "minecraft:tools_and_utilities";
}
