// Stand-in for Minecraft 1.20.1, not the game's code: look goal (idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob m, Class<? extends LivingEntity> c, float d) {}
    public boolean m_8036_() { return false; }
}
