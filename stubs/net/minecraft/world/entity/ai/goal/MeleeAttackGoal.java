// Stand-in for Minecraft 1.20.1, not the game's code: melee attack goal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speed;
    private final boolean unseen;
    private int wait;

    public MeleeAttackGoal(PathfinderMob m, double speed, boolean followUnseen) { f_25540_ = m; this.speed = speed; unseen = followUnseen; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    public boolean m_8036_() { LivingEntity t = f_25540_.m_5448_(); return t != null && t.m_6084_(); }
    public boolean m_8045_() { return m_8036_() && (unseen || !f_25540_.m_21573_().m_26571_()); }
    public void m_8056_() { wait = 0; }
    public void m_8041_() { f_25540_.m_21573_().m_26573_(); }
    // Walks to the target and hits it in reach, once every 20 ticks.
    public void m_8037_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null) return;
        f_25540_.m_21573_().m_5624_(t, speed);
        double w = f_25540_.m_20205_() * 2;
        // Hits without swinging the arm; the game's goal swings the main hand before each hit.
        if (--wait <= 0 && f_25540_.m_20280_(t) <= w * w + t.m_20205_()) { wait = 20; f_25540_.m_7327_(t); }
    }
}
