// Stand-in for Minecraft 1.20.1, not the game's code: a block state; setting a value looks up the matching state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;
    private final Map<Object, Object> values;
    Map<Map<Object, Object>, BlockState> table;

    public BlockState(Block b, Map<Object, Object> v) { block = b; values = v; }
    public <T extends Enum<T>> T m_61143_(EnumProperty<T> p) { T v = (T) values.get(p); if (v == null) throw new IllegalArgumentException("No such property on " + block); return v; }
    public <T extends Enum<T>, V extends T> BlockState m_61124_(EnumProperty<T> p, V v) {
        var m = new HashMap<>(values);
        m.put(p, v);
        BlockState s = table.get(m);
        if (s == null) throw new IllegalArgumentException("Cannot set " + v + " on " + block);
        return s;
    }
    private BlockBehaviour.Properties p() { return block.properties; }
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> t) { return t.contains(block); }
    public boolean m_60795_() { return p().air; }
    public boolean m_247087_() { return p().loose; }
    /**
     * Ignores the context, while the game lets the block decide.
     */
    public boolean m_60629_(BlockPlaceContext c) { return p().loose; }
    public float m_60800_(BlockGetter l, BlockPos pos) { return p().hardness; }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    public PushReaction m_60811_() { PushReaction r = block.getPistonPushReaction(this); return r != null ? r : p().loose ? PushReaction.DESTROY : PushReaction.NORMAL; }
    public FluidState m_60819_() { return block.m_5888_(this); }
    public VoxelShape m_60812_(BlockGetter l, BlockPos pos) { return p().loose ? VoxelShape.EMPTY : block.m_5940_(this, l, pos, CollisionContext.m_82749_()); }
    // Only full blocks have sturdy faces.
    public boolean m_60783_(BlockGetter l, BlockPos pos, Direction d) { return m_60812_(l, pos) == VoxelShape.BLOCK; }
    /**
     * Always true in this stub; the game asks the block, so unsupported blocks still count as
     * placeable here.
     */
    public boolean m_60710_(LevelAccessor l, BlockPos pos) { return true; }
    public BlockState m_60728_(Direction d, BlockState n, LevelAccessor l, BlockPos pos, BlockPos np) { return block.m_7417_(this, d, n, l, pos, np); }
    public void m_60753_(Level l, BlockPos pos, BlockState n, boolean moved) { block.m_6810_(this, l, pos, n, moved); }
    public InteractionResult m_60664_(Level l, Player pl, InteractionHand h, BlockHitResult hit) { return block.m_6227_(this, l, hit.m_82425_(), pl, h, hit); }
    public float m_60625_(Player pl, BlockGetter l, BlockPos pos) { return block.m_5880_(this, pl, l, pos); }
}
