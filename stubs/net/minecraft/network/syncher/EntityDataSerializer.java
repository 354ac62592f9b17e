// Stand-in for Minecraft 1.20.1, not the game's code: the kind of value a synced entity data slot holds.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
