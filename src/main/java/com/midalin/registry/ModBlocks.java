/*
 * Registers the statue block in the achilles namespace through a deferred register, whose supplier
 * builds the block only when Forge fires block registration.
 */
package com.midalin.registry;

import com.midalin.block.AchillesStatueBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "achilles");

    /**
     * The last property lambda ignores its state argument and returns 6 for every state;
     * ModItems.STATUE wraps this block, so its get() must come after block registration.
     */
    public static final RegistryObject<Block> STATUE = BLOCKS.register("achilles_statue",
            () -> new AchillesStatueBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283942_)
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60955_()
                    .m_222994_()
                    .m_60953_(state -> 6)));
}
