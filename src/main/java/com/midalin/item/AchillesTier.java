package com.midalin.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tool tier of the Achilles sword.
 */
public enum AchillesTier implements Tier {
    /**
     * Single constant; the sword passes AchillesTier.INSTANCE to its parent.
     */
    INSTANCE;

    @Override
    public int m_6609_() {
        return 0; // no durability: the sword never wears down
    }

    @Override
    public float m_6624_() {
        // Both this value and the next are 9.
        return 9.0F;
    }

    @Override
    public float m_6631_() {
        return 9.0F;
    }

    @Override
    public int m_6604_() {
        return 4;
    }

    @Override
    public int m_6601_() {
        return 25;
    }

    @Override
    public Ingredient m_6282_() {
        // No repair material.
        return Ingredient.f_43901_;
    }
}
