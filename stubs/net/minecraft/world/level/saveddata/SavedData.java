// Stand-in for Minecraft 1.20.1, not the game's code: data saved with a level (every restart saves all).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.*;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag t);
    /**
     * Does nothing here: reload writes every entry, while the game saves only data marked dirty.
     */
    public void m_77762_() {}
}
