// Stand-in for Minecraft 1.20.1, not the game's code: a creative tab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    Component title;
    Supplier<ItemStack> icon;
    DisplayItemsGenerator gen;

    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return title; }
    public ItemStack m_40787_() { return icon.get(); }
    /**
     * Reruns the generator with null parameters on each call; the game caches contents built once.
     */
    public List<ItemStack> getDisplayItems() { List<ItemStack> l = new ArrayList<>(); gen.m_257865_(null, l::add); return l; }

    public record ItemDisplayParameters() {}
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters p, Output o); }
    public interface Output {
        void m_246342_(ItemStack s);
        default void m_246326_(ItemLike i) { m_246342_(new ItemStack(i)); }
    }

    public static class Builder extends CreativeModeTab {
        public Builder m_257941_(Component t) { title = t; return this; }
        public Builder m_257737_(Supplier<ItemStack> i) { icon = i; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { gen = g; return this; }
        public CreativeModeTab m_257652_() { return this; }
    }
}
