// Stand-in for Minecraft 1.20.1, not the game's code: targets the nearest match.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> type;
    private final int interval;
    private final Predicate<LivingEntity> predicate;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, t -> true); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> predicate) {
        super(mob); this.type = type; this.interval = interval; this.predicate = predicate;
    }

    @Override public boolean m_8036_() {
        if (interval > 0 && f_26135_.m_217043_().m_188503_(interval) != 0) return false;
        // Searches a cube of follow range and ignores mustSee and mustReach; the game limits
        // height to 4 and checks sight.
        found = f_26135_.m_9236_().m_6443_(type, f_26135_.m_20191_().m_82400_(m_7623_()), t -> valid(t) && predicate.test(t))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return found != null;
    }
    @Override public void m_8056_() { f_26135_.m_6710_(found); }
}
