// Stand-in for Forge 47, not Forge's code: a projectile hits something.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final HitResult ray;
    public ProjectileImpactEvent(Projectile projectile, HitResult ray) { super(projectile); this.ray = ray; }
    public HitResult getRayTraceResult() { return ray; }
    public Projectile getProjectile() { return (Projectile) getEntity(); }
}
