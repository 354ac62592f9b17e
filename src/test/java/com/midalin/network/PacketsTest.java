/*
 * Passes each network packet through its static encode and decode. It then checks by reflection
 * that every instance field comes back equal and that decode read the whole buffer. The values
 * test the edges: negative and large coordinates, non-ASCII text, empty strings, and one UUID
 * shared by two entries.
 */
package com.midalin.network;

import static org.junit.jupiter.api.Assertions.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class PacketsTest {
    static void trip(Object m) throws Exception {
        Class<?> c = m.getClass(), b = FriendlyByteBuf.class;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // encode must be a static method taking (packet, buffer), and decode a static method
        // taking only the buffer.
        c.getMethod("encode", c, b).invoke(null, m, buf);
        Object d = c.getMethod("decode", b).invoke(null, buf);
        assertThrows(IndexOutOfBoundsException.class, buf::readBoolean); // every byte read
        // Fields are compared with equals, so list and record fields must compare by value.
        for (Field f : c.getDeclaredFields()) if (!Modifier.isStatic(f.getModifiers())) {
            f.setAccessible(true); assertEquals(f.get(m), f.get(d), f.getName());
        }
    }

    @Test void everyMessageDecodesToWhatWasEncoded() throws Exception {
        BlockPos pos = new BlockPos(-300, -60, 1234567);
        UUID u = UUID.randomUUID();
        trip(new OpenStatuePacket(pos, "Ἀχιλλεύς", 3, 200, 0, -5, true, List.of("Alex", "Ajax")));
        trip(new UpgradePacket(pos, 2));
        trip(new TrustPacket(pos, "Patroclus_01234", false));
        trip(new ZonePreviewRequestPacket());
        trip(new ZonePreviewPacket(true, pos, 41.75));
        trip(new OpenMapPacket(1, "minecraft:the_end", List.of(new OpenMapPacket.Entry(u, "a:b", pos, "Steve", "Troy", 63.5f, true),
                new OpenMapPacket.Entry(u, "", pos, "", "", 8, false))));
        trip(new MapActionPacket(300, 2, u, "x".repeat(64)));
        // A name of 17 characters is refused when encoding, while the 15-character name above goes
        // through.
        assertThrows(IllegalArgumentException.class, () -> TrustPacket.encode(new TrustPacket(pos, "x".repeat(17), true), new FriendlyByteBuf()));
    }
}
