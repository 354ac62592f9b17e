// Stand-in for Minecraft 1.20.1, not the game's code: a player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import static net.minecraft.world.entity.EquipmentSlot.*;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inv = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level l, String name, UUID id) { super(EntityType.PLAYER, l); this.name = name; m_20084_(id); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * Always false here; the game's Player leaves this abstract for subclasses.
     */
    public boolean m_7500_() { return false; }
    public String m_6302_() { return name; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public void m_5661_(Component c, boolean actionBar) {}
    public ItemStack m_6844_(EquipmentSlot s) { return inv == null ? ItemStack.EMPTY : s == MAINHAND ? inv.m_36056_() : s == OFFHAND ? inv.f_35976_.get(0) : super.m_6844_(s); }
    public void m_8061_(EquipmentSlot s, ItemStack i) {
        if (s == MAINHAND) inv.f_35974_.set(inv.f_35977_, i);
        else if (s == OFFHAND) inv.f_35976_.set(0, i);
        else super.m_8061_(s, i);
    }
    public boolean m_36356_(ItemStack s) { return inv.m_36054_(s); }
    public ItemEntity m_36176_(ItemStack s, boolean thrower) { return m_19983_(s); }
    /**
     * Creative and spectator players are immune here; the game grants that through abilities in
     * hurt and checks damage game rules here.
     */
    public boolean m_6673_(DamageSource s) { return super.m_6673_(s) || (m_7500_() || m_5833_()) && !s.m_269533_(DamageTypeTags.f_268738_); }
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
