// Stand-in for Minecraft 1.20.1, not the game's code: a block, its states and Forge's extensions.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState def;

    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.create(BlockState::new);
        def = f_49792_.m_61090_();
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { def = s; }
    public final BlockState m_49966_() { return def; }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)); }
    public BlockState m_5573_(BlockPlaceContext c) { return def; }
    public void m_6402_(Level l, BlockPos pos, BlockState s, LivingEntity placer, ItemStack stack) {}
    /**
     * Always true in this stub, while Forge's default refuses the ender dragon blocks it is immune
     * to and limits what the wither may break.
     */
    public boolean canEntityDestroy(BlockState s, BlockGetter l, BlockPos pos, Entity e) { return true; }
    public PushReaction getPistonPushReaction(BlockState s) { return null; }
}
