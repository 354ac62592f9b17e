// Stand-in for Minecraft 1.20.1, not the game's code: a player on the server.
package net.minecraft.server.level;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private final List<String> messages = new ArrayList<>();
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();
    private Entity camera = this;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public boolean m_143403_(GameType mode) {
        if (f_8941_.mode == mode) return false;
        f_8941_.mode = mode;
        return true;
    }
    @Override public boolean m_7500_() { return f_8941_.mode == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return f_8941_.mode == GameType.SPECTATOR; }

    public void m_9213_(Entity e) { camera = e == null ? this : e; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) { m_9236_().removeEntity(this); m_7678_(x, y, z, yRot, xRot); level.m_7967_(this); }
        else m_7678_(x, y, z, yRot, xRot);
    }

    /**
     * The text is stored for messages() instead of sent; chat and action-bar messages go into the
     * same list.
     */
    @Override public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); }
    public List<String> messages() { return messages; }
}
