// Stand-in for Minecraft 1.20.1, not the game's code: a goal picking the target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    protected TargetGoal(Mob mob) { f_26135_ = mob; m_7021_(EnumSet.of(Flag.TARGET)); }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    /**
     * No team, sight or attack-type checks, unlike the game's targeting conditions.
     */
    protected boolean valid(LivingEntity t) {
        return t != null && t != f_26135_ && t.m_6084_() && !(t instanceof Player p && (p.m_5833_() || p.m_7500_())) && f_26135_.m_20280_(t) <= m_7623_() * m_7623_();
    }
    @Override public boolean m_8045_() { return valid(f_26135_.m_5448_()); }
    @Override public void m_8041_() { f_26135_.m_6710_(null); }
}
