/*
 * Defines a two-block-tall statue whose lower half owns a StatueBlockEntity and whose upper half
 * only mirrors it. Placement checks that there is room above, then the placement hook writes the
 * upper half and passes the placer to the block entity. Neighbour updates turn a half into air
 * once its partner is gone, so the pair always breaks together. Use and mining speed both map the
 * upper half down to the lower position before looking up the block entity. Removal and server
 * ticking are handled only for the lower half.
 */
package com.midalin.block;

import com.midalin.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Two-block-tall statue base. Only the lower half carries the block entity. */
public class AchillesStatueBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /**
     * Footprint inset two pixels on each side and a full block tall; both halves return it as
     * their shape.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    public AchillesStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the lower half facing north, so a state made without placement
        // context is the half that owns the block entity.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, HALF);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // Returns null (no placement) when the block is on the top buildable layer or the block
        // above cannot be replaced, because the upper half needs that space; with a limit of 320
        // the lower half can go up to y 318. The facing is the opposite of the player's horizontal
        // look, so the statue faces the placer.
        if (pos.m_123342_() < level.m_151558_() - 1
                && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            return m_49966_()
                    .m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                        @Nullable LivingEntity placer, ItemStack stack) {
        // Flag 3 both notifies neighbours and sends the change to clients; the upper half copies
        // the lower state, so it shares its facing.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
        // A statue without an owner (new, or carried from the wild) becomes the placer's.
        if (level.m_7702_(pos) instanceof StatueBlockEntity statue) statue.onPlaced(placer);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // Only updates from the partner's side matter: up for the lower half, down for the upper.
        // If that neighbour is no longer this block with the other half, this half becomes air, so
        // breaking either half removes both.
        if (direction.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) != half
                    ? state
                    : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The client just reports success. The server maps an upper-half click to the lower half,
        // lets the block entity handle it, and consumes the click even when no statue is found.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockPos masterPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
        if (level.m_7702_(masterPos) instanceof StatueBlockEntity statue
                && player instanceof ServerPlayer serverPlayer) {
            statue.interact(serverPlayer);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // 0.02 progress per tick means about 50 ticks of mining for an allowed player; 0 leaves it
        // unbreakable for everyone else, also when no block entity is found.
        BlockPos masterPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
        if (level.m_7702_(masterPos) instanceof StatueBlockEntity statue && statue.canBeCarriedBy(player)) {
            return 0.02f; // breakable only by a player allowed to carry it
        }
        return 0.0f;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Calls onDestroyed once per statue: only on the server, only for the lower half, and only
        // when the block is replaced by another block, not on a mere state change. It runs before
        // super so the block entity is still in place.
        if (!level.f_46443_ && !state.m_60713_(newState.m_60734_())
                && state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                && level.m_7702_(pos) instanceof StatueBlockEntity statue) {
            statue.onDestroyed();
        }
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        return false; // no entity, e.g. a wither, can break it
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.BLOCK; // pistons cannot move it
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The upper half gets no block entity; every lookup goes through the lower position.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? new StatueBlockEntity(pos, state) : null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                 BlockEntityType<T> type) {
        // Only the lower half on the server ticks, and only for the statue block entity type;
        // every other case gets no ticker.
        if (level.f_46443_ || state.m_61143_(HALF) != DoubleBlockHalf.LOWER) return null;
        return type == ModBlockEntities.STATUE.get()
                ? (lvl, pos, st, be) -> StatueBlockEntity.serverTick(lvl, pos, st, (StatueBlockEntity) be)
                : null;
    }
}
