// Stand-in for Forge 47, not Forge's code: events about a block (breaking, neighbour updates, trampling).
package net.minecraftforge.event.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
    final LevelAccessor level;
    final BlockPos pos;
    final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        final Player player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); this.player = player; }

        public Player getPlayer() { return player; }
    }

    @Cancelable
    public static class NeighborNotifyEvent extends BlockEvent {
        /**
         * This stub drops sides and forceRedstone, while Forge's getters return them.
         */
        public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state, EnumSet<Direction> sides, boolean forceRedstone) { super(level, pos, state); }
    }

    @Cancelable
    public static class FarmlandTrampleEvent extends BlockEvent {
        /**
         * This stub drops fallDistance and entity, while Forge keeps them for getters.
         */
        public FarmlandTrampleEvent(Level level, BlockPos pos, BlockState state, float fallDistance, Entity entity) { super(level, pos, state); }
    }
}
