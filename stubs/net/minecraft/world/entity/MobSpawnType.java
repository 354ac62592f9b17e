// Stand-in for Minecraft 1.20.1, not the game's code: spawn reasons.
package net.minecraft.world.entity;

/**
 * Three of the game's reasons; spawner, breeding, command and the rest are absent.
 */
public enum MobSpawnType { NATURAL, STRUCTURE, SPAWN_EGG }
