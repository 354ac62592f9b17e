// Stand-in for Forge 47, not Forge's code: mods set their entity types' spawn rules.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.eventbus.api.*;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { REPLACE }
    /**
     * This stub ignores op and registers the rule at once, while Forge combines rules by op.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation op) {
        SpawnPlacements.register(type, placement, heightmap, predicate);
    }
}
