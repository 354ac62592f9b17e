// Stand-in for Minecraft 1.20.1, not the game's code: a block's behaviour and building properties.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties p) { properties = p; }
    public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos pos, BlockPos np) { return s; }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return VoxelShape.BLOCK; }
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos pos, Player pl, InteractionHand h, BlockHitResult hit) { return InteractionResult.PASS; }
    /**
     * Assumes the right tool and a mining speed of 1, while the game divides the player's speed by
     * hardness and by 30, or 100 without the proper tool.
     */
    public float m_5880_(BlockState s, Player pl, BlockGetter l, BlockPos pos) { float h = properties.hardness; return h < 0 ? 0 : h == 0 ? 1 : 1 / h / 30; }
    public void m_6810_(BlockState s, Level l, BlockPos pos, BlockState n, boolean moved) { if (s.m_155947_() && !s.m_60713_(n.m_60734_())) l.m_46747_(pos); }
    public FluidState m_5888_(BlockState s) { return FluidState.EMPTY; }

    public static class Properties {
        float hardness;
        boolean loose, air;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60913_(float hardness, float resistance) { this.hardness = hardness; return this; }
        /**
         * These setters ignore their arguments in this stub.
         */
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60918_(SoundType s) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_222994_() { return this; }
        // Air, fluids and fire: no collision, replaceable, broken by pistons.
        public Properties loose(boolean air) { loose = true; this.air = air; return this; }
    }
}
