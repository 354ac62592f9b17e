// Stand-in for Minecraft 1.20.1, not the game's code: sound categories.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, NEUTRAL, PLAYERS }
