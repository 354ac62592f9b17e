// Stand-in for Minecraft 1.20.1, not the game's code: an item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.m_5456_(); count = n; }
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { if (this != EMPTY) count = n; }
    public void m_41774_(int n) { m_41764_(count - n); }
    public CompoundTag m_41737_(String k) { return tag != null && tag.m_128425_(k, 10) ? tag.m_128469_(k) : null; }
    public void m_41700_(String k, Tag t) { if (tag == null) tag = new CompoundTag(); tag.m_128365_(k, t); }
    public void m_41749_(String k) { if (tag != null) tag.m_128473_(k); }
    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.m_6426_();
        return c;
    }
    // Host steps for a restart: the stack as a tag (item id, count, tag), and back.
    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Written as an int here; the game stores Count as a byte.
        t.m_128405_("Count", m_41613_());
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public static ItemStack load(CompoundTag t) {
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id"))), t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag");
        return s;
    }
    /**
     * A custom name in the display tag is not used here, unlike the game.
     */
    public Component m_41786_() { return m_41720_().m_7626_(this); }
    /**
     * Only the name and hover text here; the game adds enchantments, attribute modifiers and more.
     */
    public List<Component> m_41651_(Player p, TooltipFlag f) {
        List<Component> l = new ArrayList<>();
        l.add(Component.m_237119_().m_7220_(m_41786_()).m_130940_(m_41720_().m_41460_(this).f_43022_));
        m_41720_().m_7373_(this, p == null ? null : p.m_9236_(), l, f);
        return l;
    }
}
