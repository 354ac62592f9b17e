// Stand-in for Minecraft 1.20.1, not the game's code: a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.*;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity e) { entity = e; }
    public Entity m_82443_() { return entity; }
}
