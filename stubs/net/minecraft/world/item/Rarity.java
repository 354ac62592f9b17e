// Stand-in for Minecraft 1.20.1, not the game's code: item rarity.
package net.minecraft.world.item;

import net.minecraft.*;

public enum Rarity {
    COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW), RARE(ChatFormatting.AQUA), EPIC(ChatFormatting.LIGHT_PURPLE);

    public final ChatFormatting f_43022_;

    Rarity(ChatFormatting c) { f_43022_ = c; }
}
