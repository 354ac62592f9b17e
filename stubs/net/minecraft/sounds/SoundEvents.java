// Stand-in for Minecraft 1.20.1, not the game's code: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent f_11668_ = s("block.anvil.land"), f_11852_ = s("entity.enderman.teleport"), f_11894_ = s("entity.ender_dragon.growl"),
            f_12317_ = s("entity.player.attack.sweep"), f_12346_ = s("item.shield.block"), f_12363_ = s("entity.ravager.roar"), f_12576_ = s("entity.vindicator.ambient"),
            f_12578_ = s("entity.vindicator.death"), f_12579_ = s("entity.vindicator.hurt"), f_12614_ = s("entity.zombie.step");

    /**
     * Sounds here go into no registry, while the game registers each one it declares.
     */
    private static SoundEvent s(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
