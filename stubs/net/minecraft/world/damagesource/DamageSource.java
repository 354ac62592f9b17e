// Stand-in for Minecraft 1.20.1, not the game's code: a hit of damage.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record DamageSource(DamageType m_269415_, Entity m_7640_, Entity m_7639_) {
    public Vec3 m_7270_() { return m_7640_ == null ? null : m_7640_.m_20182_(); }
    public boolean m_269533_(TagKey<DamageType> t) { return t.contains(m_269415_); }
}
