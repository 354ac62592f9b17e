// Stand-in for Minecraft 1.20.1, not the game's code: what a ray or a projectile hit.
package net.minecraft.world.phys;

/**
 * No location or hit type here, unlike the game's HitResult.
 */
public abstract class HitResult {}
