// Stand-in for Forge 47, not Forge's code: a piston about to move.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.piston.*;
import net.minecraftforge.eventbus.api.*;

public abstract class PistonEvent extends BlockEvent {
    final Direction direction;
    final PistonMoveType moveType;

    public PistonEvent(Level level, BlockPos pos, Direction direction, PistonMoveType moveType) { super(level, pos, level.m_8055_(pos)); this.direction = direction; this.moveType = moveType; }

    public PistonStructureResolver getStructureHelper() { return new PistonStructureResolver((Level) level, pos, direction, moveType == PistonMoveType.EXTEND); }

    @Cancelable
    public static class Pre extends PistonEvent {
        public Pre(Level level, BlockPos pos, Direction direction, PistonMoveType moveType) { super(level, pos, direction, moveType); }
    }

    public enum PistonMoveType { EXTEND, RETRACT }
}
