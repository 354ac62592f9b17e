// Stand-in for Minecraft 1.20.1, not the game's code: an entity kind.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = t(null, .6f, 1.8f, "player");
    public static final EntityType<Zombie> ZOMBIE = t(Zombie::new, .6f, 1.95f, "zombie");
    public static final EntityType<Creeper> CREEPER = t(Creeper::new, .6f, 1.7f, "creeper");
    public static final EntityType<Wolf> WOLF = t(Wolf::new, .6f, .85f, "wolf");
    public static final EntityType<Horse> HORSE = t(Horse::new, 1.4f, 1.6f, "horse");
    public static final EntityType<IronGolem> IRON_GOLEM = t(IronGolem::new, 1.4f, 2.7f, "iron_golem");
    public static final EntityType<Arrow> ARROW = t(Arrow::new, .5f, .5f, "arrow");
    public static final EntityType<ItemEntity> ITEM = t(ItemEntity::new, .25f, .25f, "item");
    private final EntityFactory<T> f;
    final float width, height;
    private final String name;

    EntityType(EntityFactory<T> f, float w, float h, String n) { this.f = f; width = w; height = h; name = n; }
    // The vanilla kinds stand in the registry as the game's do.
    private static <T extends Entity> EntityType<T> t(EntityFactory<T> f, float w, float h, String n) { EntityType<T> t = new EntityType<>(f, w, h, n); ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(n), t); return t; }
    public T m_20615_(Level l) { return f == null ? null : f.m_20721_(this, l); }
    public boolean m_204039_(TagKey<EntityType<?>> t) { return t.contains(this); }
    public String m_20675_() { ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(this); return "entity." + (k == null ? "minecraft:" + name : k.toString()).replace(':', '.'); }
    // Host step: null when it could not be added.
    public T spawn(ServerLevel l, BlockPos pos, MobSpawnType why) {
        T e = m_20615_(l);
        if (e == null) return null;
        e.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (e instanceof Mob m) m.m_6518_(l, l.m_6436_(pos), why, null, null);
        return l.m_7967_(e) ? e : null;
    }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> t, Level l); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> f;
        private float w = .6f, h = 1.8f;

        private Builder(EntityFactory<T> f) { this.f = f; }
        /**
         * The category is dropped, unlike the game's builder, which keeps it on the built type;
         * only the factory and size carry over.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f); }
        public Builder<T> m_20699_(float w, float h) { this.w = w; this.h = h; return this; }
        public EntityType<T> m_20712_(String n) { return new EntityType<>(f, w, h, n); }
    }
}
