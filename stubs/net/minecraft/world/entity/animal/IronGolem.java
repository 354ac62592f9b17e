// Stand-in for Minecraft 1.20.1, not the game's code: an iron golem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class IronGolem extends PathfinderMob {
    private boolean byPlayer;

    public IronGolem(EntityType<? extends IronGolem> t, Level l) { super(t, l); }
    public boolean m_28876_() { return byPlayer; }
    public void setPlayerCreated(boolean b) { byPlayer = b; }
}
