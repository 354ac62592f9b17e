// Stand-in for Minecraft 1.20.1, not the game's code: the key of one synced entity data slot.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {}
