// Stand-in for Minecraft 1.20.1, not the game's code: item cooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> left = new HashMap<>();

    public boolean m_41519_(Item i) { return left.containsKey(i); }
    public void m_41524_(Item i, int ticks) { left.put(i, ticks); }
    public void tick() { left.replaceAll((i, t) -> t - 1); left.values().removeIf(t -> t <= 0); }
}
