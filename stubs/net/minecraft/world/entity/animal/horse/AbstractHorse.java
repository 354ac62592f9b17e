// Stand-in for Minecraft 1.20.1, not the game's code: a horse-like animal.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public abstract class AbstractHorse extends Animal {
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> t, Level l) { super(t, l); }
    public boolean m_30614_() { return tamed; }
    public void setTamed(boolean b) { tamed = b; }
}
