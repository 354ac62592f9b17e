// Stand-in for Minecraft 1.20.1, not the game's code: hostile marker.
package net.minecraft.world.entity.monster;

public interface Enemy {}
