// Stand-in for Minecraft 1.20.1, not the game's code: kinds of surface height.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Only two of the game's heightmap types exist here.
     */
    public enum Types { WORLD_SURFACE_WG, MOTION_BLOCKING_NO_LEAVES }
}
