// Stand-in for Minecraft 1.20.1, not the game's code: the states of a block, one per combination of values.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S extends BlockState> {
    private final S def;

    StateDefinition(O owner, List<EnumProperty<?>> props, BiFunction<O, Map<Object, Object>, S> f) {
        List<Map<Object, Object>> all = List.of(Map.of());
        for (EnumProperty<?> p : props) {
            List<Map<Object, Object>> next = new ArrayList<>();
            for (var m : all) for (Object v : p.m_6908_()) { var n = new HashMap<>(m); n.put(p, v); next.add(n); }
            all = next;
        }
        Map<Map<Object, Object>, BlockState> table = new HashMap<>();
        for (var m : all) table.put(m, f.apply(owner, m));
        for (BlockState s : table.values()) s.table = table;
        def = (S) table.get(all.get(0));
    }
    public S m_61090_() { return def; }

    public static class Builder<O, S extends BlockState> {
        private final O owner;
        private final List<EnumProperty<?>> props = new ArrayList<>();

        public Builder(O o) { owner = o; }
        /**
         * Duplicates are not rejected here, unlike the game, which throws on a repeated property
         * name.
         */
        public Builder<O, S> m_61104_(EnumProperty<?>... ps) { props.addAll(List.of(ps)); return this; }
        public StateDefinition<O, S> create(BiFunction<O, Map<Object, Object>, S> f) { return new StateDefinition<>(owner, props, f); }
    }
}
