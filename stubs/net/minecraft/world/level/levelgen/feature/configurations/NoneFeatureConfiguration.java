// Stand-in for Minecraft 1.20.1, not the game's code: the empty feature configuration; its codec is a marker.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration {
    public static final Object f_67815_ = "none";
}
