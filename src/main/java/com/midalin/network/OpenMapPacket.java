/*
 * Sends the server's list of map entries to the client and opens the map there: encode writes a
 * mode, the current dimension string and a counted list of entries, decode rebuilds them, and
 * handle passes the packet to ClientHooks.openMap on the client's main thread.
 */
package com.midalin.network;

import com.midalin.client.ClientHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenMapPacket {
    public final int mode;
    public final String currentDim;
    public final List<Entry> entries;

    public OpenMapPacket(int mode, String currentDim, List<Entry> entries) {
        this.mode = mode;
        this.currentDim = currentDim;
        this.entries = entries;
    }

    public static void encode(OpenMapPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.mode);
        buf.m_130070_(packet.currentDim);
        // The count goes before the entries so decode knows how many seven-field groups to read;
        // an empty list writes just the count 0.
        buf.m_130130_(packet.entries.size());
        for (Entry e : packet.entries) {
            // Entry fields go out in record order, matching the order of the Entry constructor
            // arguments in decode.
            buf.m_130077_(e.id());
            buf.m_130070_(e.dim());
            buf.m_130064_(e.pos());
            buf.m_130070_(e.ownerName());
            buf.m_130070_(e.nick());
            buf.writeFloat(e.radius());
            buf.writeBoolean(e.allowed());
        }
    }

    public static OpenMapPacket decode(FriendlyByteBuf buf) {
        int mode = buf.m_130242_();
        String currentDim = buf.m_130277_();
        int count = buf.m_130242_();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new Entry(
                    buf.m_130259_(),
                    buf.m_130277_(),
                    buf.m_130135_(),
                    buf.m_130277_(),
                    buf.m_130277_(),
                    buf.readFloat(),
                    buf.readBoolean()
            ));
        }
        return new OpenMapPacket(mode, currentDim, entries);
    }

    public static void handle(OpenMapPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor keeps the client hook from running on a dedicated server, and enqueueWork
        // moves the call off the network thread.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openMap(packet)));
        ctx.get().setPacketHandled(true);
    }

    public record Entry(UUID id, String dim, BlockPos pos, String ownerName, String nick, float radius, boolean allowed) {
    }
}
