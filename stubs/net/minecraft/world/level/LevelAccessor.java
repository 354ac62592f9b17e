// Stand-in for Minecraft 1.20.1, not the game's code: a level: blocks, entities, server and difficulty.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public interface LevelAccessor extends BlockGetter {
    int m_6924_(Heightmap.Types t, int x, int z);
    boolean m_5776_();
    int m_45524_(BlockPos p, int skyDarken);
    MinecraftServer m_7654_();
    DifficultyInstance m_6436_(BlockPos p);
    RandomSource m_213780_();
    <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> f);
    List<? extends Player> m_6907_();
    boolean m_7731_(BlockPos p, BlockState s, int flags);
    boolean m_7471_(BlockPos p, boolean moved);
    boolean m_7967_(Entity e);
}
