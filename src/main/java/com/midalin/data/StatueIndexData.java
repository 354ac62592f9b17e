/*
 * Holds one Entry per statue id, reached through get using load, the constructor and NAME, and
 * written by m_7176_ as a "Statues" list. put and remove swap whole records and call m_77762_ only
 * when put changes the stored value or remove deletes one. maxRadiusFor scans every entry to bound
 * a statue's radius by its neighbours in the same dimension.
 */
package com.midalin.data;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-wide index of statues, stored in the overworld {@link SavedData}.
 */
public class StatueIndexData extends SavedData {

    private static final String NAME = "achilles_statue_index";

    public record Entry(UUID id, String dim, long pos, @Nullable UUID owner,
                        String ownerName, String legacyKey, double radius, Set<UUID> trusted) {
        public BlockPos blockPos() {
            return BlockPos.m_122022_(pos);
        }

        public boolean isAllowed(UUID player) {
            // A null owner lets every player through; otherwise only the owner or a member of
            // trusted is allowed.
            return owner == null || owner.equals(player) || trusted.contains(player);
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so load and save keep the list order, and replacing an
     * existing id keeps its position.
     */
    private final Map<UUID, Entry> entries = new LinkedHashMap<>();

    public static StatueIndexData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                StatueIndexData::load, StatueIndexData::new, NAME);
    }

    public static StatueIndexData load(CompoundTag tag) {
        StatueIndexData data = new StatueIndexData();
        ListTag list = tag.m_128437_("Statues", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            // Any bad UUID in Id, Owner or Trusted skips this whole statue, while later statues
            // still load.
            try {
                UUID id = UUID.fromString(t.m_128461_("Id"));
                // Owner is read only when present, matching the save side, which omits it for
                // ownerless statues.
                UUID owner = t.m_128441_("Owner") ? UUID.fromString(t.m_128461_("Owner")) : null;
                Set<UUID> trusted = new HashSet<>();
                ListTag tl = t.m_128437_("Trusted", 8);
                for (int j = 0; j < tl.size(); j++) trusted.add(UUID.fromString(tl.m_128778_(j)));
                data.entries.put(id, new Entry(id, t.m_128461_("Dim"), t.m_128454_("Pos"), owner,
                        t.m_128461_("OwnerName"), t.m_128461_("Legacy"),
                        t.m_128459_("Radius"), Set.copyOf(trusted)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Entry e : entries.values()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Id", e.id().toString());
            t.m_128359_("Dim", e.dim());
            t.m_128356_("Pos", e.pos());
            // Leaving Owner out is how a null owner survives a save and load.
            if (e.owner() != null) t.m_128359_("Owner", e.owner().toString());
            t.m_128359_("OwnerName", e.ownerName());
            t.m_128359_("Legacy", e.legacyKey());
            t.m_128347_("Radius", e.radius());
            ListTag trusted = new ListTag();
            for (UUID u : e.trusted()) trusted.add(StringTag.m_129297_(u.toString()));
            t.m_128365_("Trusted", trusted);
            list.add(t);
        }
        tag.m_128365_("Statues", list);
        return tag;
    }

    public void put(Entry entry) {
        Entry old = entries.put(entry.id(), entry);
        // Record equality compares every component, including trusted by set contents, so putting
        // an identical entry again does not call m_77762_.
        if (!entry.equals(old)) m_77762_();
    }

    public void remove(UUID id) {
        if (id != null && entries.remove(id) != null) m_77762_();
    }

    @Nullable
    public Entry get(UUID id) {
        return entries.get(id);
    }

    public Collection<Entry> all() {
        // This is the map's live values view, so it reflects later put and remove calls.
        return entries.values();
    }

    /**
     * The largest radius around a position that stays clear of the radii of
     * all other statues in the same dimension.
     */
    public double maxRadiusFor(@Nullable UUID self, String dim, BlockPos pos) {
        double limit = Double.MAX_VALUE;
        for (Entry e : entries.values()) {
            // A null self matches no id, so every entry in the dimension counts.
            if (e.id().equals(self)) continue;
            if (!e.dim().equals(dim)) continue;
            double distance = Math.sqrt(pos.m_123331_(e.blockPos()));
            // Example: a statue at distance 10 with radius 4 limits the result to 6, and one at
            // distance 3 with radius 4 gives -1. With no other statue in the dimension, the result
            // stays Double.MAX_VALUE.
            limit = Math.min(limit, distance - e.radius());
        }
        return limit;
    }
}
