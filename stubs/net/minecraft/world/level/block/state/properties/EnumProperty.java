// Stand-in for Minecraft 1.20.1, not the game's code: a block state property over values of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class EnumProperty<T extends Enum<T>> {
    private final Collection<T> values;

    EnumProperty(Collection<T> v) { values = v; }
    public Collection<T> m_6908_() { return values; }
}
