// Stand-in for Minecraft 1.20.1, not the game's code: a sound, known by its id.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation id) {
    public static SoundEvent m_262824_(ResourceLocation l) { return new SoundEvent(l); }
}
