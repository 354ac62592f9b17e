// Stand-in for Minecraft 1.20.1, not the game's code: the particles the mod sends (drawn by no one, so all alike).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions() {}, f_123750_ = f_123744_, f_123760_ = f_123744_, f_123766_ = f_123744_,
            f_123767_ = f_123744_, f_123792_ = f_123744_, f_123797_ = f_123744_, f_123808_ = f_123744_, f_123813_ = f_123744_;
}
