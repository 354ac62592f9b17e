// Stand-in for Forge 47, not Forge's code: events of an explosion.
package net.minecraftforge.event.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class ExplosionEvent extends Event {
    final Level level;
    final Explosion explosion;

    public ExplosionEvent(Level level, Explosion explosion) { this.level = level; this.explosion = explosion; }

    public Level getLevel() { return level; }
    public Explosion getExplosion() { return explosion; }

    public static class Detonate extends ExplosionEvent {
        final List<Entity> entities;

        public Detonate(Level level, Explosion explosion, List<Entity> entities) { super(level, explosion); this.entities = entities; }

        public List<BlockPos> getAffectedBlocks() { return explosion.m_46081_(); }
        public List<Entity> getAffectedEntities() { return entities; }
    }
}
