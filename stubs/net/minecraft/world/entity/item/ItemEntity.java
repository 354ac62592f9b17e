// Stand-in for Minecraft 1.20.1, not the game's code: a dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> t, Level l) { super(t, l); }
    /**
     * No random starting push here, unlike the game's new dropped items.
     */
    public ItemEntity(Level l, double x, double y, double z, ItemStack s) { this(EntityType.ITEM, l); m_6034_(x, y, z); item = s; }
    public ItemStack m_32055_() { return item; }
    public void m_7380_(CompoundTag t) { t.m_128365_("Item", item.save()); }
    public void m_7378_(CompoundTag t) { item = ItemStack.load(t.m_128469_("Item")); }
}
