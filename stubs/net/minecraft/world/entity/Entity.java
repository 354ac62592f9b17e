// Stand-in for Minecraft 1.20.1, not the game's code: an entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public abstract class Entity {
    protected final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = Vec3.f_82478_;
    private boolean removed, shift;
    private UUID uuid = UUID.randomUUID();
    private Component name;
    private CompoundTag data;
    public int f_19797_, f_19802_;
    public float f_19789_;
    public boolean f_19812_, f_19864_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);

    public Entity(EntityType<?> t, Level l) { type = t; level = l; m_8097_(); }
    protected void m_8097_() {}
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level l) { level = l; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return DamageSources.INSTANCE; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID id) { uuid = id; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double s) { return y + type.height * s; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yr, float xr) { m_6034_(x, y, z); yRot = yr; xRot = xr; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float v) { xRot = v; }
    public Vec3 m_20154_() { return view(xRot, yRot); }
    static Vec3 view(float xr, float yr) { double p = Math.toRadians(xr), w = Math.toRadians(-yr); return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p)); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double m_20275_(double px, double py, double pz) { double a = x - px, b = y - py, c = z - pz; return a * a + b * b + c * c; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    /**
     * Drops the vertical part and checks no collisions; the game's move takes a MoverType and
     * collides with blocks.
     */
    public void move(Vec3 d) { m_6034_(x + d.f_82479_, y, z + d.f_82481_); }
    public void m_8119_() { m_6075_(); }
    public void m_6075_() { f_19797_++; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public boolean m_6469_(DamageSource s, float a) { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_6144_() { return shift; }
    public void m_20260_(boolean b) { shift = b; }
    public void setShiftKeyDown(boolean b) { shift = b; }
    public void m_8127_() {}
    public InteractionResult m_6096_(Player p, InteractionHand h) { return InteractionResult.PASS; }
    /**
     * This always uses NEUTRAL and never checks silence; the game plays the sound in the entity's
     * own sound source and not at all when the entity is silent.
     */
    public void m_5496_(SoundEvent s, float v, float p) { level.m_6263_(null, x, y, z, s, SoundSource.NEUTRAL, v, p); }
    protected void m_7355_(BlockPos p, BlockState s) {}
    public void m_6457_(ServerPlayer p) {}
    public void m_6452_(ServerPlayer p) {}
    public void onAddedToLevel() { seen(true); }
    public void onRemovedFromLevel() { seen(false); }
    /**
     * Every player in the level starts or stops seeing the entity at once, with no range; the
     * game's chunk tracking makes these calls by distance.
     */
    private void seen(boolean on) {
        for (Player p : level.m_6907_()) if (p != this && p instanceof ServerPlayer sp) { if (on) m_6457_(sp); else m_6452_(sp); }
        if (this instanceof ServerPlayer me) for (Entity e : List.copyOf(level.getEntities())) if (e != this) { if (on) e.m_6457_(me); else e.m_6452_(me); }
    }
    public Component m_7755_() { return name != null ? name : Component.m_237115_(type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(Component n) { name = n; }
    public ItemEntity m_19983_(ItemStack s) {
        if (s.m_41619_() || level.f_46443_) return null;
        ItemEntity e = new ItemEntity(level, x, y, z, s);
        level.m_7967_(e);
        return e;
    }
    public CompoundTag getPersistentData() { return data == null ? data = new CompoundTag() : data; }
    public void m_7380_(CompoundTag t) {}
    public void m_7378_(CompoundTag t) {}
    // Host steps for a restart: the type's id, the place and the entity's own data; and an entity made again from them.
    public CompoundTag save() {
        // No UUID, motion, custom name or persistent data is saved, so a reloaded entity gets a
        // new random UUID; the game's save keeps all of these.
        CompoundTag t = new CompoundTag();
        m_7380_(t);
        t.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(type).toString());
        t.m_128347_("X", x); t.m_128347_("Y", y); t.m_128347_("Z", z); t.m_128350_("YRot", yRot); t.m_128350_("XRot", xRot);
        return t;
    }
    public static Entity load(CompoundTag t, Level l) {
        Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(t.m_128461_("id"))).m_20615_(l);
        e.m_7678_(t.m_128459_("X"), t.m_128459_("Y"), t.m_128459_("Z"), t.m_128457_("YRot"), t.m_128457_("XRot"));
        e.m_7378_(t);
        return e;
    }
}
