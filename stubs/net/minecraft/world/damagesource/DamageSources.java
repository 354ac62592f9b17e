// Stand-in for Minecraft 1.20.1, not the game's code: damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;

public class DamageSources {
    /**
     * One instance serves every level; the game builds DamageSources per level from its
     * registries.
     */
    public static final DamageSources INSTANCE = new DamageSources();
    static { DamageTypeTags.f_268738_.add(new DamageType("outOfWorld", true)); }

    private static DamageSource s(String id, boolean bypass, Entity direct, Entity causing) { return new DamageSource(new DamageType(id, bypass), direct, causing); }
    public DamageSource m_269075_(Player p) { return s("player", false, p, p); }
    public DamageSource m_269333_(LivingEntity m) { return s("mob", false, m, m); }
    public DamageSource m_269374_(Entity e) { return s("thorns", false, e, e); }
    public DamageSource m_269425_() { return s("magic", true, null, null); }
    public DamageSource m_269418_(Projectile a, Entity owner) { return s("arrow", false, a, owner); }
    public DamageSource outOfWorld() { return s("outOfWorld", true, null, null); }
}
