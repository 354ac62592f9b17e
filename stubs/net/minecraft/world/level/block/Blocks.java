// Stand-in for Minecraft 1.20.1, not the game's code: the vanilla blocks of the flat world and the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public class Blocks {
    /**
     * Each block gets only a hardness and sometimes the loose flag; the water one is a plain Block
     * with a water fluid state, not a liquid block.
     */
    public static final Block f_50016_ = new Block(p(0).loose(true)), f_50440_ = new Block(p(0.6f)), f_50493_ = new Block(p(0.5f)),
            f_50222_ = new Block(p(1.5f)), f_50223_ = new Block(p(1.5f)), f_50224_ = new Block(p(1.5f)), f_50083_ = new BaseFireBlock(p(0).loose(false)),
            f_49990_ = new Block(p(100).loose(false)) { public FluidState m_5888_(BlockState s) { return FluidState.WATER; } };

    private static Properties p(float hardness) { return Properties.m_284310_().m_60913_(hardness, hardness); }
}
