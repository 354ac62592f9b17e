// Stand-in for Minecraft 1.20.1, not the game's code: float goal (idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class FloatGoal extends Goal {
    public FloatGoal(Mob m) {}
    public boolean m_8036_() { return false; }
}
