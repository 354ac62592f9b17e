// Stand-in for Minecraft 1.20.1, not the game's code: the client's own player, mirroring its server player.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name, UUID id) { super(level, name, id); }

    public void mirror(ServerPlayer p) {
        m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
        m_20260_(p.m_6144_());
    }
}
