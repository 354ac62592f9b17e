// Stand-in for Minecraft 1.20.1, not the game's code: a packet buffer of real bytes (big-endian, VarInts, UTF-8 with length limits).
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
    byte[] buf = new byte[64];
    int writer, reader;

    void put(long v, int n) {
        while (n-- > 0) {
            if (writer == buf.length) buf = Arrays.copyOf(buf, writer * 2);
            buf[writer++] = (byte) (v >> 8 * n);
        }
    }

    long get(int n) {
        if (reader + n > writer) throw new IndexOutOfBoundsException("Read past the end");
        long v = 0;
        while (n-- > 0) v = v << 8 | buf[reader++] & 255;
        return v;
    }

    public FriendlyByteBuf writeBoolean(boolean v) { put(v ? 1 : 0, 1); return this; }
    public boolean readBoolean() { return get(1) != 0; }
    public FriendlyByteBuf writeFloat(float v) { put(Float.floatToIntBits(v), 4); return this; }
    public float readFloat() { return Float.intBitsToFloat((int) get(4)); }
    public FriendlyByteBuf writeDouble(double v) { put(Double.doubleToLongBits(v), 8); return this; }
    public double readDouble() { return Double.longBitsToDouble(get(8)); }

    public FriendlyByteBuf m_130130_(int v) {
        for (; (v & -128) != 0; v >>>= 7) put(v & 127 | 128, 1);
        put(v, 1);
        return this;
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            long b = get(1);
            v |= (b & 127) << shift;
            if (b < 128) return v;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); }

    public FriendlyByteBuf m_130072_(String s, int max) {
        byte[] b = s.getBytes(UTF_8);
        // Throws IllegalArgumentException here, where Minecraft throws Netty's EncoderException.
        if (s.length() > max || b.length > max * 3) throw new IllegalArgumentException("String too long");
        m_130130_(b.length);
        for (byte x : b) put(x, 1);
        return this;
    }

    public String m_130277_() { return m_130136_(32767); }

    public String m_130136_(int max) {
        int n = m_130242_();
        // Failures throw IllegalStateException here, where Minecraft throws Netty's
        // DecoderException.
        if (n < 0 || n > max * 3 || n > writer - reader) throw new IllegalStateException("Bad string length " + n);
        String s = new String(buf, reader, n, UTF_8);
        reader += n;
        if (s.length() > max) throw new IllegalStateException("String too long");
        return s;
    }

    public FriendlyByteBuf m_130077_(UUID id) { put(id.getMostSignificantBits(), 8); put(id.getLeastSignificantBits(), 8); return this; }
    public UUID m_130259_() { return new UUID(get(8), get(8)); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { put(pos.m_121878_(), 8); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(get(8)); }
}
