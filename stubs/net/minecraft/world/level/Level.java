// Stand-in for Minecraft 1.20.1, not the game's code: a flat dimension (grass at y 63) with blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.level.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
    public final boolean f_46443_;
    private final RandomSource random = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> bes = new LinkedHashMap<>();
    private final Set<Entity> entities = new LinkedHashSet<>();
    // The sounds played here, for the host to read.
    public final List<Sound> sounds = new ArrayList<>();
    private long time;

    protected Level(ResourceKey<Level> d, boolean client) { dimension = d; f_46443_ = client; }
    private static ResourceKey<Level> key(String n) { return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(n)); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return null; }
    public RandomSource m_213780_() { return random; }
    /**
     * Fixed here, unlike the game, which derives it from difficulty, day time and moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos p) { return new DifficultyInstance(1.5f); }
    public long m_46467_() { return time; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public BlockState m_8055_(BlockPos p) {
        int y = p.m_123342_();
        return m_151570_(p) ? Blocks.f_50016_.m_49966_() : blocks.getOrDefault(p, (y == 63 ? Blocks.f_50440_ : y < 63 ? Blocks.f_50493_ : Blocks.f_50016_).m_49966_());
    }
    public FluidState m_6425_(BlockPos p) { return m_8055_(p).m_60819_(); }
    public BlockEntity m_7702_(BlockPos p) { return bes.get(p); }
    // Every kind of height counts any non-air block.
    public int m_6924_(Heightmap.Types t, int x, int z) { int y = m_151558_(); while (y > m_141937_() && m_8055_(new BlockPos(x, y - 1, z)).m_60795_()) y--; return y; }
    // Sky light only: 15 from the surface up, 0 below.
    public int m_45524_(BlockPos p, int dark) { return Math.max(0, (p.m_123342_() < m_6924_(null, p.m_123341_(), p.m_123343_()) ? 0 : 15) - dark); }
    /**
     * Only living entities count here, tested against the shape's whole box; the game counts any
     * entity that blocks building and tests the exact shape.
     */
    public boolean m_45752_(BlockState s, BlockPos p, CollisionContext c) { VoxelShape v = s.m_60812_(this, p); return v.m_83281_() || m_6443_(LivingEntity.class, v.m_83215_().m_82338_(p), e -> !e.m_5833_()).isEmpty(); }

    // Flag 16 skips the neighbours' shape updates.
    public boolean m_7731_(BlockPos p, BlockState s, int flags) { return set(p, s, flags, 512); }
    /**
     * Neighbours get no flag 1 block updates and the new state's placement hook is not run here,
     * unlike the game.
     */
    private boolean set(BlockPos p, BlockState s, int flags, int depth) {
        BlockState old = m_8055_(p);
        if (m_151570_(p) || old == s) return false;
        blocks.put(p, s);
        if (!f_46443_) old.m_60753_(this, p, s, false); else if (!old.m_60713_(s.m_60734_())) m_46747_(p);
        if (s.m_60734_() instanceof EntityBlock b && !bes.containsKey(p)) add(b.m_142194_(p, s));
        if ((flags & 16) == 0 && depth > 0) for (Direction d : Direction.values()) {
            BlockPos n = p.m_121945_(d);
            BlockState ns = m_8055_(n), u = ns.m_60728_(d.m_122424_(), m_8055_(p), this, n, p);
            if (u != ns) set(n, u, flags, depth - 1);
        }
        if (!f_46443_) MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, p, s, EnumSet.allOf(Direction.class), false));
        return true;
    }
    /**
     * moved is ignored here, unlike the game, which adds flag 64 for it.
     */
    public boolean m_7471_(BlockPos p, boolean moved) { return m_7731_(p, m_6425_(p).m_76188_(), 3); }
    // Host step for world generation: no updates, no events.
    public boolean setBlockQuietly(BlockPos p, BlockState s) {
        if (m_151570_(p) || m_8055_(p) == s) return false;
        blocks.put(p, s);
        m_46747_(p);
        if (s.m_60734_() instanceof EntityBlock b) add(b.m_142194_(p, s));
        return true;
    }
    private void add(BlockEntity be) { if (be != null) { be.m_142339_(this); bes.put(be.m_58899_(), be); be.onLoad(); } }
    public void m_46747_(BlockPos p) { BlockEntity be = bes.remove(p); if (be != null) be.m_7651_(); }
    // Host steps for a restart: block entities are saved and unloaded, later made anew from the tags.
    public Map<BlockPos, CompoundTag> unloadBlockEntities() {
        Map<BlockPos, CompoundTag> m = new HashMap<>();
        for (BlockEntity be : List.copyOf(bes.values())) { m.put(be.m_58899_(), be.m_187482_()); be.onChunkUnloaded(); m_46747_(be.m_58899_()); }
        return m;
    }
    public void loadBlockEntities(Map<BlockPos, CompoundTag> m) {
        m.forEach((p, t) -> { BlockState s = m_8055_(p); BlockEntity be = s.m_60734_() instanceof EntityBlock b ? b.m_142194_(p, s) : null; if (be != null) { be.m_142466_(t); add(be); } });
    }
    // The same for entities other than players; they come back through EntityJoinLevelEvent, loaded from disk.
    public List<CompoundTag> unloadEntities() {
        List<CompoundTag> l = new ArrayList<>();
        for (Entity e : getEntities()) if (!(e instanceof Player)) { l.add(e.save()); removeEntity(e); }
        return l;
    }
    public void loadEntities(List<CompoundTag> l) { l.forEach(t -> join(Entity.load(t, this), true)); }

    public boolean m_7967_(Entity e) { return join(e, false); }
    private boolean join(Entity e, boolean loaded) {
        if (entities.contains(e)) return false;
        e.setLevel(this);
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this, loaded)) && addWithoutEvent(e);
    }
    public boolean addWithoutEvent(Entity e) { e.setLevel(this); if (!entities.add(e)) return false; e.onAddedToLevel(); return true; }
    public void removeEntity(Entity e) { if (entities.remove(e)) e.onRemovedFromLevel(); }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> f) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (c.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && f.test(c.cast(e))) out.add(c.cast(e));
        return out;
    }
    public List<? extends Player> m_6907_() { return m_6443_(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), e -> true); }
    public void m_5594_(Player pl, BlockPos p, SoundEvent s, SoundSource c, float volume, float pitch) { m_6263_(pl, p.m_123341_() + .5, p.m_123342_() + .5, p.m_123343_() + .5, s, c, volume, pitch); }
    /**
     * Volume, pitch, category and player are not kept here; the game uses them to pick listeners
     * and hearing range.
     */
    public void m_6263_(Player pl, double x, double y, double z, SoundEvent s, SoundSource c, float volume, float pitch) { sounds.add(new Sound(s.id(), new Vec3(x, y, z))); }
    public record Sound(ResourceLocation id, Vec3 at) {}

    // Host step: one tick (block entities, then entities; removed entities leave; time advances).
    public void tick() {
        // Block entities tick first and time advances last here; the game's server advances time
        // first and ticks entities before block entities.
        for (BlockEntity be : List.copyOf(bes.values())) {
            BlockPos p = be.m_58899_();
            BlockState s = m_8055_(p);
            if (bes.get(p) == be && s.m_60734_() instanceof EntityBlock b) { var t = b.m_142354_(this, s, (BlockEntityType<BlockEntity>) be.m_58903_()); if (t != null) t.m_155252_(this, p, s, be); }
        }
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_() && entities.contains(e)) e.m_8119_();
        for (Entity e : List.copyOf(entities)) if (e.m_213877_()) removeEntity(e);
        time++;
    }
}
