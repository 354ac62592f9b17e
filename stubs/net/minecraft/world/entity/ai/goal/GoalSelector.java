// Stand-in for Minecraft 1.20.1, not the game's code: runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<W> goals = new ArrayList<>();
    private final Map<Goal.Flag, W> locks = new EnumMap<>(Goal.Flag.class);

    private static class W {
        final int prio; final Goal g; boolean on;
        W(int p, Goal g) { prio = p; this.g = g; }
        void stop() { if (on) { on = false; g.m_8041_(); } }
    }

    public void m_25352_(int prio, Goal g) { goals.add(new W(prio, g)); }
    public List<Goal> getRunningGoals() { return goals.stream().filter(w -> w.on).map(w -> w.g).toList(); }
    /**
     * Selects on every call with no disabled flags; the game's mob selects every other tick.
     */
    public void tick() {
        for (W w : goals) if (w.on && !w.g.m_8045_()) w.stop();
        locks.values().removeIf(w -> !w.on);
        for (W w : goals) {
            if (w.on || !w.g.m_7684_().stream().allMatch(f -> { W o = locks.get(f); return o == null || o.g.m_6767_() && w.prio < o.prio; }) || !w.g.m_8036_()) continue;
            for (Goal.Flag f : w.g.m_7684_()) { W o = locks.put(f, w); if (o != null) o.stop(); }
            w.on = true;
            w.g.m_8056_();
        }
        for (W w : goals) if (w.on) w.g.m_8037_();
    }
}
