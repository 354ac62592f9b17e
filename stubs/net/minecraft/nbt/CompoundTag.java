// Stand-in for Minecraft 1.20.1, not the game's code: named tags; absent ones read as 0, "" or empty.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> m = new HashMap<>();

    public Tag m_128365_(String k, Tag t) { return m.put(k, t); }
    private void n(String k, int id, Number v) { m.put(k, new NumericTag((byte) id, v)); }
    public void m_128344_(String k, byte v) { n(k, 1, v); }
    public void m_128405_(String k, int v) { n(k, 3, v); }
    public void m_128356_(String k, long v) { n(k, 4, v); }
    public void m_128350_(String k, float v) { n(k, 5, v); }
    public void m_128347_(String k, double v) { n(k, 6, v); }
    public void m_128359_(String k, String v) { m.put(k, new StringTag(v)); }
    public void m_128362_(String k, UUID u) { long a = u.getMostSignificantBits(), b = u.getLeastSignificantBits(); m.put(k, new IntArrayTag(new int[]{(int) (a >> 32), (int) a, (int) (b >> 32), (int) b})); }
    private Number n(String k) { return m.get(k) instanceof NumericTag t ? t.value() : 0; }
    public byte m_128445_(String k) { return n(k).byteValue(); }
    public int m_128451_(String k) { return n(k).intValue(); }
    public long m_128454_(String k) { return n(k).longValue(); }
    public float m_128457_(String k) { return n(k).floatValue(); }
    public double m_128459_(String k) { return n(k).doubleValue(); }
    public String m_128461_(String k) { return m.get(k) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String k) { return m.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) { return m.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }
    public boolean m_128403_(String k) { return m.get(k) instanceof IntArrayTag t && t.a.length == 4; }
    public UUID m_128342_(String k) { int[] a = ((IntArrayTag) m.get(k)).a; return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    public boolean m_128441_(String k) { return m.containsKey(k); }
    /**
     * Type 99 matches nothing here, while Minecraft takes 99 to mean any numeric tag.
     */
    public boolean m_128425_(String k, int type) { return m.containsKey(k) && m.get(k).m_7060_() == type; }
    public void m_128473_(String k) { m.remove(k); }
    public boolean m_128456_() { return m.isEmpty(); }
    /**
     * Puts a merged copy in place of a nested compound, unlike Minecraft, which merges into the
     * existing nested tag.
     */
    public CompoundTag m_128391_(CompoundTag o) { o.m.forEach((k, v) -> m.put(k, v instanceof CompoundTag c && m.get(k) instanceof CompoundTag mine ? mine.m_6426_().m_128391_(c) : v.m_6426_())); return this; }
    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); m.forEach((k, v) -> c.m.put(k, v.m_6426_())); return c; }
    public boolean equals(Object o) { return o instanceof CompoundTag c && m.equals(c.m); }
    public int hashCode() { return m.hashCode(); }
}
