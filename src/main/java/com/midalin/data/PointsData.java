/*
 * Keeps per-player earned and spent counters, sets of discovered statue keys and per-statue
 * nicknames. get obtains the instance through the server using load, the constructor and NAME, and
 * m_7176_ writes it all back as one "Players" list. Saving walks only the points map, so found
 * keys and nicknames are written just for players that have a points entry, which is why discover
 * and setNick call entry first.
 */
package com.midalin.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent per-player points, discovered statue keys and statue nicknames,
 * keyed by the player UUID inside the overworld {@link SavedData}.
 */
public class PointsData extends SavedData {

    private static final String NAME = "achilles_points";

    /** playerId -> int[2] {earned, spent} */
    private final Map<UUID, int[]> points = new HashMap<>();
    /** playerId -> set of discovered statue keys */
    private final Map<UUID, Set<String>> found = new HashMap<>();
    /** playerId -> (statueId -> custom nick) */
    private final Map<UUID, Map<UUID, String>> nicks = new HashMap<>();

    public static PointsData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(PointsData::load, PointsData::new, NAME);
    }

    public static PointsData load(CompoundTag tag) {
        PointsData data = new PointsData();
        ListTag list = tag.m_128437_("Players", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            UUID id = UUID.fromString(t.m_128461_("Id"));
            // "Earned" and "Spent" fill slots 0 and 1, the same order m_7176_ writes them in.
            data.points.put(id, new int[]{t.m_128451_("Earned"), t.m_128451_("Spent")});
            ListTag f = t.m_128437_("Found", 8);
            Set<String> set = new HashSet<>();
            for (int j = 0; j < f.size(); j++) set.add(f.m_128778_(j));
            data.found.put(id, set);
            ListTag n = t.m_128437_("Nicks", 10);
            Map<UUID, String> nm = new HashMap<>();
            for (int j = 0; j < n.size(); j++) {
                CompoundTag e = n.m_128728_(j);
                // A nick whose Statue is not a valid UUID is dropped on its own, and the player's
                // other nicks still load.
                try { nm.put(UUID.fromString(e.m_128461_("Statue")), e.m_128461_("Name")); }
                catch (IllegalArgumentException ignored) {}
            }
            if (!nm.isEmpty()) data.nicks.put(id, nm);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (var e : points.entrySet()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Id", e.getKey().toString());
            t.m_128405_("Earned", e.getValue()[0]);
            t.m_128405_("Spent", e.getValue()[1]);
            ListTag f = new ListTag();
            // A player without found keys or nicks still gets empty "Found" and "Nicks" lists,
            // which load reads back as an empty set and no nick map.
            for (String k : found.getOrDefault(e.getKey(), Set.of())) f.add(StringTag.m_129297_(k));
            t.m_128365_("Found", f);
            ListTag n = new ListTag();
            for (var en : nicks.getOrDefault(e.getKey(), Map.of()).entrySet()) {
                CompoundTag et = new CompoundTag();
                et.m_128359_("Statue", en.getKey().toString());
                et.m_128359_("Name", en.getValue());
                n.add(et);
            }
            t.m_128365_("Nicks", n);
            list.add(t);
        }
        tag.m_128365_("Players", list);
        return tag;
    }

    private int[] entry(UUID id) {
        // Creates {0, 0} for an unknown player and returns the stored array itself, so callers
        // change the totals by writing into it.
        return points.computeIfAbsent(id, k -> new int[]{0, 0});
    }

    public void addPoint(UUID id) {
        entry(id)[0]++;
        m_77762_();
    }

    public void addPoints(UUID id, int amount) {
        entry(id)[0] += amount;
        m_77762_();
    }

    /** Records a discovery; returns true only the first time (reward given once). */
    public boolean discover(UUID id, String statueKey, int reward) {
        entry(id);
        Set<String> set = found.computeIfAbsent(id, k -> new HashSet<>());
        // A repeated key returns false before any reward, so each key pays out once; on this path
        // m_77762_ is reached only through addPoints.
        if (!set.add(statueKey)) return false;
        addPoints(id, reward);
        return true;
    }

    /**
     * Records discovery under the given key while still recognizing the legacy
     * key, so a statue already found under either key gives no second reward.
     */
    public boolean discover(UUID id, String key, String legacyKey, int reward) {
        entry(id);
        Set<String> set = found.computeIfAbsent(id, k -> new HashSet<>());
        // Example: the set holds only legacyKey, so already is true; key is still added below, but
        // no reward follows. A null or empty legacyKey is never looked up.
        boolean already = set.contains(key) || (legacyKey != null && !legacyKey.isEmpty() && set.contains(legacyKey));
        // Recording key even when the statue was already found means later checks by key alone
        // succeed.
        if (set.add(key)) m_77762_();
        if (already) return false;
        addPoints(id, reward);
        return true;
    }

    public boolean isUnlocked(UUID player, UUID statue, String legacyKey) {
        Set<String> set = found.get(player);
        if (set == null) return false;
        // The key tested is the statue UUID as text, with legacyKey as a fallback under the same
        // null-and-empty rule as discover.
        return set.contains(statue.toString())
                || (legacyKey != null && !legacyKey.isEmpty() && set.contains(legacyKey));
    }

    @Nullable
    public String getNick(UUID player, UUID statue) {
        Map<UUID, String> m = nicks.get(player);
        return m == null ? null : m.get(statue);
    }

    public void setNick(UUID player, UUID statue, String nick) {
        entry(player);
        Map<UUID, String> m = nicks.computeIfAbsent(player, k -> new HashMap<>());
        // A null or blank nick clears the statue's nickname, which can leave the player's map
        // empty; it then saves as an empty "Nicks" list.
        if (nick == null || nick.isBlank()) m.remove(statue);
        else m.put(statue, nick);
        m_77762_();
    }

    public int available(UUID id) {
        int[] e = entry(id);
        // Spent may exceed earned, so earned 5 and spent 7 gives 0, not -2. For an unknown player
        // this also inserts a {0, 0} entry.
        return Math.max(0, e[0] - e[1]);
    }

    /** Adds to the spent total; it may exceed the earned total. */
    public void spend(UUID id, int amount) {
        // amount is added without checking available, and a negative amount lowers the spent
        // total.
        entry(id)[1] += amount;
        m_77762_();
    }
}
