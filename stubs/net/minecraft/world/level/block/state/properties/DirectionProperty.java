// Stand-in for Minecraft 1.20.1, not the game's code: a property over some directions.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

public class DirectionProperty extends EnumProperty<Direction> {
    DirectionProperty(Direction... v) { super(List.of(v)); }
}
