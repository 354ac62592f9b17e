// Stand-in for Minecraft 1.20.1, not the game's code: an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Arrow extends Projectile {
    public Arrow(EntityType<? extends Arrow> t, Level l) { super(t, l); }
    protected void m_5790_(EntityHitResult h) {
        Entity o = getOwner();
        // No crit, knockback or rebound here, unlike the game.
        if (h.m_82443_().m_6469_(m_269291_().m_269418_(this, o == null ? this : o), (float) Math.ceil(m_20184_().m_82553_() * 2))) m_146870_();
    }
}
