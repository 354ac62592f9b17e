// Stand-in for Minecraft 1.20.1, not the game's code: a horse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> t, Level l) { super(t, l); }
}
