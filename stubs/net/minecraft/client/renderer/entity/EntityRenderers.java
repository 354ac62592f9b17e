// Stand-in for Minecraft 1.20.1, not the game's code: renderer providers by entity type, and the renderers built from them.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    /**
     * Each provider here gets a Context made with no arguments; the game's Context carries the
     * model set, font and renderers.
     */
    public static void createAll() { PROVIDERS.forEach((t, p) -> RENDERERS.put(t, p.create(new EntityRendererProvider.Context()))); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityRenderer<?> r = RENDERERS.get(entity.m_6095_());
        if (r == null) throw new IllegalStateException("No entity renderer for " + entity.m_6095_());
        return (EntityRenderer<? super T>) r;
    }
}
