// Stand-in for Minecraft 1.20.1, not the game's code: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob) { super(mob); }
    @Override public boolean m_8036_() { return f_26135_.m_21213_() != timestamp && valid(f_26135_.m_21188_()); }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26135_.m_21188_()); timestamp = f_26135_.m_21213_(); }
}
