// Stand-in for Minecraft 1.20.1, not the game's code: look control (no turning).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    public LookControl(Mob m) {}
    public void m_24946_(double x, double y, double z) {}
}
