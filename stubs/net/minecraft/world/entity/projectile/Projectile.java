// Stand-in for Minecraft 1.20.1, not the game's code: a projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> t, Level l) { super(t, l); }
    public void m_5602_(Entity o) { owner = o; }
    public Entity getOwner() { return owner; }
    /**
     * Spread is ignored here; the game adds random deviation scaled by it.
     */
    public void m_6686_(double x, double y, double z, float speed, float spread) { m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(speed)); }
    // Host step: e is reached; false when the event canceled the hit.
    public boolean hitEntity(Entity e) {
        EntityHitResult h = new EntityHitResult(e);
        if (MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, h))) return false;
        m_5790_(h);
        return true;
    }
    protected void m_5790_(EntityHitResult h) {}
}
