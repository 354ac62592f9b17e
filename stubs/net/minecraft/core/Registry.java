// Stand-in for Minecraft 1.20.1, not the game's code: a registry, as a type only.
package net.minecraft.core;

public interface Registry<T> {}
