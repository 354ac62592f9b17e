// Stand-in for Minecraft 1.20.1, not the game's code: the vanilla sounds the mod plays (heard by no one, so all alike).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent(), f_11852_ = f_11668_, f_11894_ = f_11668_, f_12317_ = f_11668_, f_12346_ = f_11668_,
            f_12363_ = f_11668_, f_12576_ = f_11668_, f_12578_ = f_11668_, f_12579_ = f_11668_, f_12614_ = f_11668_;
}
