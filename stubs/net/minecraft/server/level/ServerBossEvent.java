// Stand-in for Minecraft 1.20.1, not the game's code: a boss bar shown to players (each player keeps the bars it sees).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }
    /**
     * This only records the bar on the player; the game also sends that player a packet.
     */
    public void m_6543_(ServerPlayer p) { p.bossBars.add(this); }
    public void m_6539_(ServerPlayer p) { p.bossBars.remove(this); }
}
