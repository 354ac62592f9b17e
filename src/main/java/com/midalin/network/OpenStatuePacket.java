/*
 * Snapshot of one statue sent from the server to a single player, built by
 * StatueBlockEntity.sendScreen and read by the statue screen. encode and decode must handle the
 * fields in exactly the same order and types, since the buffer carries no field names; a change to
 * one must be made to the other. handle moves the work onto the client's main thread and there
 * hands the packet to ClientHooks.openStatue.
 */
package com.midalin.network;

import com.midalin.client.ClientHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server-to-client: what the statue screen shows, as seen by the player it is sent to. */
public class OpenStatuePacket {
    public final BlockPos pos;
    public final String ownerName;
    public final int radiusLevel;
    public final int healLevel;
    public final int guardLevel;
    /** The viewer's available points. */
    public final int points;
    public final boolean isOwner;
    /**
     * Not copied here; the sender passes a fresh list and decode builds its own.
     */
    public final List<String> trusted;

    public OpenStatuePacket(BlockPos pos, String ownerName, int radiusLevel, int healLevel, int guardLevel,
                            int points, boolean isOwner, List<String> trusted) {
        this.pos = pos;
        this.ownerName = ownerName;
        this.radiusLevel = radiusLevel;
        this.healLevel = healLevel;
        this.guardLevel = guardLevel;
        this.points = points;
        this.isOwner = isOwner;
        this.trusted = trusted;
    }

    public static void encode(OpenStatuePacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.ownerName);
        // The levels and points go out as variable-length ints, read back with m_130242_.
        buf.m_130130_(packet.radiusLevel);
        buf.m_130130_(packet.healLevel);
        buf.m_130130_(packet.guardLevel);
        buf.m_130130_(packet.points);
        buf.writeBoolean(packet.isOwner);
        // The count comes first; decode reads that many names.
        buf.m_130130_(packet.trusted.size());
        for (String name : packet.trusted) buf.m_130070_(name);
    }

    public static OpenStatuePacket decode(FriendlyByteBuf buf) {
        // Reads mirror encode: position, owner name, three levels, points, owner flag, then the
        // count and the names.
        BlockPos pos = buf.m_130135_();
        String ownerName = buf.m_130277_();
        int radius = buf.m_130242_();
        int heal = buf.m_130242_();
        int guard = buf.m_130242_();
        int points = buf.m_130242_();
        boolean isOwner = buf.readBoolean();
        int count = buf.m_130242_();
        // Names are added in the order they were written, so the screen keeps the server's order.
        List<String> trusted = new ArrayList<>();
        for (int i = 0; i < count; i++) trusted.add(buf.m_130277_());
        return new OpenStatuePacket(pos, ownerName, radius, heal, guard, points, isOwner, trusted);
    }

    public static void handle(OpenStatuePacket packet, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor keeps ClientHooks off a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openStatue(packet)));
        // Marked handled at once; the queued work runs later on the client's main thread.
        ctx.get().setPacketHandled(true);
    }
}
