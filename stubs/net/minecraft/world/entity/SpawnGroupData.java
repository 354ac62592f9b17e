// Stand-in for Minecraft 1.20.1, not the game's code: spawn group data.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
