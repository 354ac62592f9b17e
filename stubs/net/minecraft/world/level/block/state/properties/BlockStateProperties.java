// Stand-in for Minecraft 1.20.1, not the game's code: shared block state properties.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

public class BlockStateProperties {
    public static final DirectionProperty f_61374_ = new DirectionProperty(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = new EnumProperty<>(EnumSet.allOf(DoubleBlockHalf.class));
}
