// Stand-in for Forge 47, not Forge's code: a living entity is about to be hurt.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Extends EntityEvent in this stub, while Forge's class extends LivingEvent.
 */
@Cancelable
public class LivingAttackEvent extends EntityEvent {
    private final DamageSource source;
    private final float amount;
    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
    @Override public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
