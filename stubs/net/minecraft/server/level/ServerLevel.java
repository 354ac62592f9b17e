// Stand-in for Minecraft 1.20.1, not the game's code: a server dimension with its saved data.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final DimensionDataStorage data = new DimensionDataStorage();

    public ServerLevel(MinecraftServer s, ResourceKey<Level> d, long seed) { super(d, false); server = s; this.seed = seed; }
    public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    public long m_7328_() { return seed; }
    public DimensionDataStorage m_8895_() { return data; }
    public List<ServerPlayer> m_6907_() { return m_6443_(ServerPlayer.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true); }
    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int n, double dx, double dy, double dz, double speed) { return 0; }
}
