// Stand-in for Minecraft 1.20.1, not the game's code: chat colours and formats.
package net.minecraft;

/**
 * No colour values, unlike the game's enum.
 */
public enum ChatFormatting { GRAY, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, GOLD }
