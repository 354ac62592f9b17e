// Stand-in for Minecraft 1.20.1, not the game's code: player inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY)), f_35976_ = new ArrayList<>(List.of(ItemStack.EMPTY));
    public int f_35977_;

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    /**
     * Fills empty slots only; the game first tops up matching stacks.
     */
    public boolean m_36054_(ItemStack s) {
        for (int i = 0; i < 36; i++) if (!s.m_41619_() && f_35974_.get(i).m_41619_()) { f_35974_.set(i, s.m_41777_()); s.m_41764_(0); return true; }
        return false;
    }
}
