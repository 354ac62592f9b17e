/*
 * Tells the client whether to show a zone preview and where, with what radius; the three fields
 * are written and read in one fixed order and handed to ClientHooks.updateZonePreview on the
 * client thread.
 */
package com.midalin.network;

import com.midalin.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ZonePreviewPacket {
    public final boolean visible;
    public final BlockPos pos;
    public final double radius;

    public ZonePreviewPacket(boolean visible, BlockPos pos, double radius) {
        this.visible = visible;
        this.pos = pos;
        this.radius = radius;
    }

    /**
     * All three fields are written even when visible is false, because decode reads them
     * unconditionally.
     */
    public static void encode(ZonePreviewPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.visible);
        buf.m_130064_(packet.pos);
        buf.writeDouble(packet.radius);
    }

    public static ZonePreviewPacket decode(FriendlyByteBuf buf) {
        // Argument order matches the write order: boolean, position, double.
        return new ZonePreviewPacket(buf.readBoolean(), buf.m_130135_(), buf.readDouble());
    }

    public static void handle(ZonePreviewPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.updateZonePreview(packet)));
        ctx.get().setPacketHandled(true);
    }
}
