// Stand-in for Minecraft 1.20.1, not the game's code: vanilla tiers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.*;

public enum Tiers implements Tier {
    IRON;

    public int m_6609_() { return 250; }
    public float m_6624_() { return 6; }
    public float m_6631_() { return 2; }
    public int m_6604_() { return 2; }
    public int m_6601_() { return 14; }
    /**
     * Empty here, not the game's iron ingots.
     */
    public Ingredient m_6282_() { return Ingredient.f_43901_; }
}
