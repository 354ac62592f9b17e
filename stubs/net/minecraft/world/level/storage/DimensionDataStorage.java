// Stand-in for Minecraft 1.20.1, not the game's code: a level's saved data by name.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, Function<CompoundTag, ? extends SavedData>> loaders = new HashMap<>();

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        loaders.put(name, load);
        SavedData d = cache.get(name);
        // Missing data always comes from create; the game first tries reading a saved file through
        // load.
        if (d == null) cache.put(name, d = create.get());
        return (T) d;
    }
    // Host step (restart): each SavedData is written through m_7176_ and replaced by one read back through its load.
    public void reload() { cache.replaceAll((k, d) -> loaders.get(k).apply(d.m_7176_(new CompoundTag()))); }
}
