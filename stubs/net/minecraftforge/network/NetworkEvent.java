// Stand-in for Forge 47, not Forge's code: network events; Context is what a message handler gets.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        /**
         * Does nothing here, while Forge records it for the packet.
         */
        public void setPacketHandled(boolean handled) {}

        // Client and server share this thread, so the work runs at once on the receiving side.
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
