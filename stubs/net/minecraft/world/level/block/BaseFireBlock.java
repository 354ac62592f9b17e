// Stand-in for Minecraft 1.20.1, not the game's code: fire.
package net.minecraft.world.level.block;

public class BaseFireBlock extends Block {
    /**
     * No burning or spreading here, unlike the game's fire.
     */
    public BaseFireBlock(Properties p) { super(p); }
}
