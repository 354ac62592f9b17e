// Stand-in for Minecraft 1.20.1, not the game's code: a level for world generation; blocks go in without updates or events.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel l;

    public WorldGenRegion(ServerLevel l) { this.l = l; }
    public ServerLevel m_6018_() { return l; }
    public long m_7328_() { return l.m_7328_(); }
    public MinecraftServer m_7654_() { return l.m_7654_(); }
    public DifficultyInstance m_6436_(BlockPos p) { return l.m_6436_(p); }
    public RandomSource m_213780_() { return l.m_213780_(); }
    public boolean m_5776_() { return false; }
    public int m_141937_() { return l.m_141937_(); }
    public int m_151558_() { return l.m_151558_(); }
    public BlockEntity m_7702_(BlockPos p) { return l.m_7702_(p); }
    public BlockState m_8055_(BlockPos p) { return l.m_8055_(p); }
    public FluidState m_6425_(BlockPos p) { return l.m_6425_(p); }
    public int m_45524_(BlockPos p, int d) { return l.m_45524_(p, d); }
    public int m_6924_(Heightmap.Types t, int x, int z) { return l.m_6924_(t, x, z); }
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB b, Predicate<? super T> f) { return l.m_6443_(c, b, f); }
    public List<? extends Player> m_6907_() { return l.m_6907_(); }
    /**
     * Flags are ignored and any position in the level is written; the game's region accepts only
     * blocks inside the chunks it is generating.
     */
    public boolean m_7731_(BlockPos p, BlockState s, int flags) { return l.setBlockQuietly(p, s); }
    public boolean m_7471_(BlockPos p, boolean moved) { return l.setBlockQuietly(p, m_6425_(p).m_76188_()); }
    public boolean m_7967_(Entity e) { return l.m_7967_(e); }
}
