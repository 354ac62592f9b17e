// Stand-in for Forge 47, not Forge's code: a raised shield stops a hit.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Extends EntityEvent in this stub; Forge's class extends LivingEvent and lets listeners change
 * the blocked damage.
 */
@Cancelable
public class ShieldBlockEvent extends EntityEvent {
    private final DamageSource source;
    private final float blocked;
    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) { super(blocker); this.source = source; this.blocked = blocked; }
    @Override public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
    public DamageSource getDamageSource() { return source; }
    public float getBlockedDamage() { return blocked; }
}
