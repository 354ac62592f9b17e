// Stand-in for Minecraft 1.20.1, not the game's code: an interned key of a registry entry.
package net.minecraft.resources;

import java.util.*;
import net.minecraft.core.*;

public final class ResourceKey<T> {
    /**
     * Keys stay in this map for good, while the game's intern map holds its keys weakly.
     */
    private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation l) { location = l; }
    private static synchronized <T> ResourceKey<T> of(Object r, ResourceLocation l) { return (ResourceKey<T>) KEYS.computeIfAbsent(r + "/" + l, k -> new ResourceKey<>(l)); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> r, ResourceLocation l) { return of(r.location, l); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation l) { return of("root", l); }
    public ResourceLocation m_135782_() { return location; }
}
