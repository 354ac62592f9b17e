// Stand-in for Minecraft 1.20.1, not the game's code: a boss bar shown to players.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }
    public void m_6543_(ServerPlayer p) { players.add(p); p.bossBars.add(this); }
    public void m_6539_(ServerPlayer p) { players.remove(p); p.bossBars.remove(this); }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(players); }
}
