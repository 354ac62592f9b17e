// Stand-in for Minecraft 1.20.1, not the game's code: the players online, by name in any case.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class PlayerList {
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public PlayerList(MinecraftServer server) {}
    public void add(ServerPlayer p) { players.put(p.m_6302_().toLowerCase(Locale.ROOT), p); }
    public void remove(ServerPlayer p) { players.remove(p.m_6302_().toLowerCase(Locale.ROOT), p); }
    public ServerPlayer m_11255_(String name) { return players.get(name.toLowerCase(Locale.ROOT)); }
}
