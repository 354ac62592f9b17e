// Stand-in for Forge 47, not Forge's code: a registry of named game objects, one per registry name.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class ForgeRegistry<T> {
    public static final Map<String, ForgeRegistry<?>> ALL = new HashMap<>();
    public final String name;
    final Map<Object, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    static synchronized <T> ForgeRegistry<T> of(String name) { return (ForgeRegistry<T>) ALL.computeIfAbsent(name, ForgeRegistry::new); }

    public ResourceLocation getKey(T value) { return keys.get(value); }
    /**
     * An unknown name gives null here, whereas Forge gives the registry's default value.
     */
    @SuppressWarnings("unchecked")
    public T getValue(ResourceLocation k) { return (T) keys.entrySet().stream().filter(e -> e.getValue().equals(k)).map(Map.Entry::getKey).findFirst().orElse(null); }
    public void register(ResourceLocation k, T value) { keys.put(value, k); }
}
