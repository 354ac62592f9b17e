// Stand-in for Forge 47, not Forge's code: the mod channels and the one client's connection to the server.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.simple.*;

public class NetworkRegistry {
    static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    static ServerPlayer connected;

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel c = new SimpleChannel(name, version, clientAccepts, serverAccepts);
        CHANNELS.add(c);
        return c;
    }

    // Host step: the one client connects as this server player.
    public static void connect(ServerPlayer player) {
        // A refused version throws here, while Forge instead rejects the connection with a
        // message.
        CHANNELS.forEach(SimpleChannel::checkVersions);
        connected = player;
    }

    public static void disconnect() { connected = null; }
    public static ServerPlayer connected() { return connected; }
}
