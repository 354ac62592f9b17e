// Stand-in for Minecraft 1.20.1, not the game's code: a tag; whoever defines it adds its members.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class TagKey<T> {
    private final Set<Object> members = new HashSet<>();

    /**
     * Ignores its arguments; the game interns keys by registry and id.
     */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> r, ResourceLocation l) { return new TagKey<>(); }
    public TagKey<T> add(T v) { members.add(v); return this; }
    public boolean contains(Object v) { return members.contains(v); }
}
