// Stand-in for Minecraft 1.20.1, not the game's code: a sound (played by no one).
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvent {
    public static SoundEvent m_262824_(ResourceLocation l) { return new SoundEvent(); }
}
