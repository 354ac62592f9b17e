// Stand-in for Minecraft 1.20.1, not the game's code: a tamable animal.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> t, Level l) { super(t, l); }
    public UUID m_21805_() { return owner; }
    /**
     * A plain field, where the game keeps the owner in synced entity data.
     */
    public void setOwnerUUID(UUID id) { owner = id; }
}
