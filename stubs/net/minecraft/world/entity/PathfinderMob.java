// Stand-in for Minecraft 1.20.1, not the game's code: a walking mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

/**
 * Adds nothing to Mob; the game's walking mob adds walk-target scoring and leash handling.
 */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> t, Level l) { super(t, l); }
}
