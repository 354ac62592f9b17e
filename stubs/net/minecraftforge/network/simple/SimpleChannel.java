// Stand-in for Forge 47, not Forge's code: a channel of indexed messages, really encoded and decoded.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    final ResourceLocation name;
    final boolean accepted;
    final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
    final Map<Integer, BiConsumer<FriendlyByteBuf, ServerPlayer>> receivers = new HashMap<>();

    // Both sides run the same mod, so each side tests this version as the other's.
    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        accepted = clientAccepts.test(version.get()) && serverAccepts.test(version.get());
    }

    public void checkVersions() { if (!accepted) throw new IllegalStateException("Channel " + name + " refuses the version"); }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        encoders.put(type, (m, buf) -> encoder.accept(type.cast(m), buf.m_130130_(id)));
        receivers.put(id, (buf, sender) -> handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(sender)));
    }

    // To a player who is not the connected client the message is encoded, then dropped.
    public void send(PacketDistributor.PacketTarget target, Object message) {
        FriendlyByteBuf buf = encode(message);
        Object to = target.target().get();
        if (to != null && to == NetworkRegistry.connected()) receive(buf, null);
    }

    public void sendToServer(Object message) {
        ServerPlayer sender = NetworkRegistry.connected();
        if (sender == null) throw new IllegalStateException("Not connected");
        // The handler runs at once on the calling thread, while Forge sends a packet and handles
        // it later on a network thread.
        receive(encode(message), sender);
    }

    FriendlyByteBuf encode(Object message) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        encoders.get(message.getClass()).accept(message, buf);
        return buf;
    }

    void receive(FriendlyByteBuf buf, ServerPlayer sender) { receivers.get(buf.m_130242_()).accept(buf, sender); }
}
