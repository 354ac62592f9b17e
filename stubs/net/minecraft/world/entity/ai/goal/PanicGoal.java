// Stand-in for Minecraft 1.20.1, not the game's code: panic goal (idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class PanicGoal extends Goal {
    public PanicGoal(PathfinderMob m, double s) {}
    public boolean m_8036_() { return false; }
}
