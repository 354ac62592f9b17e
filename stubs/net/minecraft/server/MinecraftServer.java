// Stand-in for Minecraft 1.20.1, not the game's code: the integrated server, its levels, players, tasks and host steps.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.network.*;

public class MinecraftServer implements Executor {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList players = new PlayerList(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<String, ServerPlayer> left = new HashMap<>();

    public MinecraftServer(long seed) { for (ResourceKey<Level> k : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.put(k, new ServerLevel(this, k, seed)); }
    // Host step: loads the mods (once), then makes a server.
    public static MinecraftServer start() { ModLoader.loadMods(); return new MinecraftServer(20230612L); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> k) { return levels.get(k); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public PlayerList m_6846_() { return players; }
    // Host step: a player joins, standing on the overworld's grass at (0.5, 64, 0.5); one who left comes back as saved.
    public ServerPlayer connect(String name) {
        if (players.m_11255_(name) != null) throw new IllegalStateException(name + " is already connected");
        ServerPlayer p = left.remove(name);
        if (p == null) (p = new ServerPlayer(this, m_129783_(), name)).m_7678_(0.5, 64, 0.5, 0, 0);
        players.add(p);
        p.m_9236_().m_7967_(p);
        return p;
    }
    // Host steps: a tick runs every level, then the queued tasks.
    public void tick() { for (ServerLevel l : levels.values()) l.tick(); runTasks(); }
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }
    /**
     * This always queues the task for the end of the next tick, even from the server thread, where
     * the game's executor runs it at once.
     */
    public void execute(Runnable r) { tasks.add(r); }
    private void runTasks() { for (Runnable r; (r = tasks.poll()) != null; ) r.run(); }
    public void logout(ServerPlayer p) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        p.m_9236_().removeEntity(p);
        players.remove(p);
        left.put(p.m_6302_(), p);
        if (NetworkRegistry.connected() == p) NetworkRegistry.disconnect();
    }
    // Host step: the same player comes back to life at the overworld spawn.
    public ServerPlayer respawn(ServerPlayer p) {
        // This keeps the same player object, unlike the game, which builds a new ServerPlayer when
        // a player respawns.
        p.m_9236_().removeEntity(p);
        p.m_21153_(p.m_21233_());
        p.f_19789_ = 0;
        p.m_20256_(Vec3.f_82478_);
        p.m_7678_(0.5, 64, 0.5, 0, 0);
        m_129783_().addWithoutEvent(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }
    // Host step: save and reload; entities and block entities are unloaded, SavedData written and read back, then block entities and entities made from their tags.
    public void restart() {
        runTasks();
        Map<ServerLevel, Map<BlockPos, CompoundTag>> m = new HashMap<>();
        Map<ServerLevel, List<CompoundTag>> es = new HashMap<>();
        for (ServerLevel l : levels.values()) { es.put(l, l.unloadEntities()); m.put(l, l.unloadBlockEntities()); }
        for (ServerLevel l : levels.values()) l.m_8895_().reload();
        m.forEach(Level::loadBlockEntities);
        es.forEach(Level::loadEntities);
    }
}
