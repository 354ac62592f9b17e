/*
 * Holds one statue's saved state (id, owner, trusted map, three upgrade levels) and keeps two
 * shared server structures in step with it: the live StatueRegistry while the block entity is
 * loaded, and the saved StatueIndexData entry under its id. onLoad, or a load into an already
 * joined entity, calls join; unload and removal call leave, and only onDestroyed also drops the
 * index entry. Every edit goes through changed, which marks the entity for saving and rewrites the
 * index entry. Interact, upgrade and trust run on the server, check ownership and points in
 * PointsData, and answer with a fresh OpenStatuePacket; serverTick heals players and keeps a guard
 * posted.
 */
package com.midalin.block;

import com.midalin.data.PointsData;
import com.midalin.data.StatueIndexData;
import com.midalin.data.StatueRegistry;
import com.midalin.data.StatueStats;
import com.midalin.entity.AchillesEntity;
import com.midalin.network.NetworkHandler;
import com.midalin.network.OpenStatuePacket;
import com.midalin.network.UpgradePacket;
import com.midalin.registry.ModBlockEntities;
import com.midalin.registry.ModEntities;
import com.midalin.registry.ModItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/** The lower half's data: id, owner, trusted players and the three upgrade levels. */
public class StatueBlockEntity extends BlockEntity {
    /**
     * Random for a new statue; load replaces it with the saved one, and join rolls a new one if
     * another live statue already has it.
     */
    private UUID statueId = UUID.randomUUID();
    /**
     * Null means ownerless: anyone is allowed in the zone and may carry it, and the next player to
     * place it becomes owner.
     */
    @Nullable private UUID owner;
    /**
     * Kept beside the id so the screen can name the owner while that player is offline.
     */
    private String ownerName = "";
    /**
     * The three levels stay in 0..MAX_LEVEL: load clamps them and upgrade raises one only when it
     * is below MAX_LEVEL.
     */
    private int radiusLevel;
    private int healLevel;
    private int guardLevel;
    /** Trusted player id -> name, in the order added. */
    private final Map<UUID, String> trusted = new LinkedHashMap<>();

    /** True while this statue is in StatueRegistry (server side, between onLoad and removal). */
    private boolean joined;
    /** The id the index entry was last put under, so an id replaced later leaves no stale entry. */
    @Nullable private UUID indexedId;

    public StatueBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STATUE.get(), pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without StatueId keeps the current id; a tag without Owner clears the owner to
        // null.
        if (tag.m_128403_("StatueId")) statueId = tag.m_128342_("StatueId");
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        ownerName = tag.m_128461_("OwnerName");
        // A saved level outside the range is pulled back, so 250 loads as 100 and -3 as 0.
        radiusLevel = Mth.m_14045_(tag.m_128451_("RadiusLevel"), 0, StatueStats.MAX_LEVEL);
        healLevel = Mth.m_14045_(tag.m_128451_("HealLevel"), 0, StatueStats.MAX_LEVEL);
        guardLevel = Mth.m_14045_(tag.m_128451_("GuardLevel"), 0, StatueStats.MAX_LEVEL);
        // Cleared first so load replaces the trusted set rather than adding to it.
        trusted.clear();
        ListTag list = tag.m_128437_("Trusted", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            // Entries without an Id are skipped.
            if (t.m_128403_("Id")) trusted.put(t.m_128342_("Id"), t.m_128461_("Name"));
        }
        // Data loaded into a statue already in the world (a carried statue being placed) replaces
        // its fresh random id: the id is checked again and the index moves to it. On a restart the
        // data comes before the level, and onLoad does this instead.
        if (joined) join();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128362_("StatueId", statueId);
        // Nothing is written for a null owner, which load reads back as null.
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128359_("OwnerName", ownerName);
        tag.m_128405_("RadiusLevel", radiusLevel);
        tag.m_128405_("HealLevel", healLevel);
        tag.m_128405_("GuardLevel", guardLevel);
        ListTag list = new ListTag();
        // The LinkedHashMap keeps the order players were added, so the saved list and the screen's
        // list keep it too.
        for (Map.Entry<UUID, String> e : trusted.entrySet()) {
            CompoundTag t = new CompoundTag();
            t.m_128362_("Id", e.getKey());
            t.m_128359_("Name", e.getValue());
            list.add(t);
        }
        tag.m_128365_("Trusted", list);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        Level level = m_58904_();
        // Joins only where f_46443_ is false, the same test server() uses, so the client never
        // touches the registry or the index.
        if (level != null && !level.f_46443_) join();
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        // Removal also only leaves the registry; the index entry goes only through onDestroyed.
        leave(); // unloaded, not destroyed: the index entry stays
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        leave();
    }

    /** The lower half is really gone (broken or carried away): its index entry goes too. */
    public void onDestroyed() {
        MinecraftServer server = server();
        if (server != null) {
            StatueIndexData index = StatueIndexData.get(server);
            index.remove(statueId);
            // Both ids are removed in case the last indexed id is not the current one.
            if (indexedId != null) index.remove(indexedId);
        }
        indexedId = null;
        leave();
    }

    private void join() {
        // Two live statues never share an id; a copy placed beside its original gets a new one.
        if (StatueRegistry.isIdUsedByOther(statueId, this)) {
            // A copy placed beside its original carries the same StatueId; it gets a new id here
            // and m_6596_ marks it for saving so the new id persists.
            statueId = UUID.randomUUID();
            m_6596_();
        }
        // joined is set before syncIndex, which does nothing while it is false.
        StatueRegistry.add(this);
        joined = true;
        syncIndex();
    }

    private void leave() {
        StatueRegistry.remove(this);
        // The index entry is left alone, so a statue in an unloaded chunk still counts in the
        // index.
        joined = false;
    }

    @Nullable
    private MinecraftServer server() {
        Level level = m_58904_();
        // Null on the client or without a level; every caller takes null as nothing to do.
        return level == null || level.f_46443_ ? null : level.m_7654_();
    }

    /**
     * Needs a level; called only from paths that already checked server() or that run in a level.
     */
    private String dim() {
        return m_58904_().m_46472_().m_135782_().toString();
    }

    /** What discoveries were keyed by before statues had ids: dimension and position. */
    private String legacyKey() {
        BlockPos pos = m_58899_();
        // For example "minecraft:overworld@10,64,-3" for a statue at 10,64,-3 in the overworld.
        return dim() + "@" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    /** Puts this statue's index entry, dropping the one of an id it no longer has. */
    private void syncIndex() {
        MinecraftServer server = server();
        if (!joined || server == null) return;
        StatueIndexData index = StatueIndexData.get(server);
        // If the id changed since the last put, the old entry is removed first, so one statue
        // never has two entries.
        if (indexedId != null && !indexedId.equals(statueId)) index.remove(indexedId);
        // Set.copyOf takes a snapshot of the trusted ids; later trust edits reach the index only
        // through the next syncIndex.
        index.put(new StatueIndexData.Entry(statueId, dim(), m_58899_().m_121878_(), owner, ownerName,
                legacyKey(), getRadius(), Set.copyOf(trusted.keySet())));
        indexedId = statueId;
    }

    /**
     * Every change to saved state goes through here, so the save flag and the index entry move
     * together.
     */
    private void changed() {
        m_6596_();
        syncIndex();
    }

    /** Called from the block's m_6402_: whoever places a statue without an owner becomes its owner. */
    public void onPlaced(@Nullable LivingEntity placer) {
        // Returns early for a statue that already has an owner (a carried statue keeps its owner),
        // on the client, or for a placer that is not a player.
        if (owner != null || server() == null || !(placer instanceof Player player)) return;
        owner = player.m_20148_();
        ownerName = player.m_7755_().getString();
        changed();
    }

    public UUID getStatueId() {
        return statueId;
    }

    public double getRadius() {
        return StatueStats.radius(radiusLevel);
    }

    public boolean isAllowed(Player player) {
        return isAllowed(player.m_20148_());
    }

    /** The rule of StatueIndexData.Entry.isAllowed: no owner, the owner, or trusted. */
    public boolean isAllowed(UUID player) {
        // Used by serverTick for healing; an ownerless statue lets everyone in.
        return owner == null || owner.equals(player) || trusted.containsKey(player);
    }

    private boolean isOwner(Player player) {
        return owner != null && owner.equals(player.m_20148_());
    }

    /** The flat circle of the zone: horizontal distance from the block's centre, any height. */
    public boolean contains(Vec3 pos) {
        BlockPos p = m_58899_();
        double dx = pos.f_82479_ - (p.m_123341_() + 0.5);
        double dz = pos.f_82481_ - (p.m_123343_() + 0.5);
        double r = getRadius();
        // Compares squared distances, so no square root is taken. At level 0 (radius 8), for a
        // block at 0,?,0 the centre is 0.5,0.5, and a player at x 8.5, z 0.5 gives 64 <= 64, still
        // inside.
        return dx * dx + dz * dz <= r * r;
    }

    public boolean canBeCarriedBy(Player player) {
        // Anyone may carry an ownerless statue; otherwise only the owner.
        return owner == null || isOwner(player);
    }

    /** Gives the player the statue item carrying this statue's data; the block is removed next. */
    public void pickUp(ServerPlayer player) {
        ItemStack stack = new ItemStack(ModItems.STATUE.get());
        // m_187476_ writes this block entity's data into the stack, so placing it again runs load
        // with the same id, owner, trust and levels.
        m_187476_(stack);
        // When the inventory cannot take the stack, it is dropped at the player instead.
        if (!player.m_36356_(stack)) player.m_36176_(stack, false);
    }

    public void interact(ServerPlayer player) {
        MinecraftServer server = server();
        if (server == null) return;
        // discover gets both the id and the legacy position key; the reward message is shown only
        // when it returns true, and the screen is sent every time.
        if (PointsData.get(server).discover(player.m_20148_(), statueId.toString(), legacyKey(),
                StatueStats.DISCOVERY_REWARD)) {
            player.m_5661_(Component.m_237110_("message.achilles.statue_discovered",
                    StatueStats.DISCOVERY_REWARD), true);
        }
        sendScreen(player);
    }

    public void sendScreen(ServerPlayer player) {
        // The points and isOwner fields are computed for this viewer, so two players get different
        // packets for the same statue.
        OpenStatuePacket packet = new OpenStatuePacket(m_58899_(), ownerName, radiusLevel, healLevel,
                guardLevel, PointsData.get(player.f_8924_).available(player.m_20148_()), isOwner(player),
                new ArrayList<>(trusted.values()));
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /** UpgradePacket: the owner spends points on one level step, within 100 and the room left. */
    public void upgrade(ServerPlayer player, int kind) {
        MinecraftServer server = server();
        // A kind outside RADIUS..GUARD is ignored without a message; the check assumes the three
        // constants form an unbroken range.
        if (server == null || kind < UpgradePacket.RADIUS || kind > UpgradePacket.GUARD) return;
        if (!isOwner(player)) {
            player.m_5661_(Component.m_237115_("message.achilles.not_owner"), true);
            return;
        }
        // Checks run in this order (owner, maximum, points, room), and points are spent only after
        // all of them pass. For example at level 25 the step costs 1 + 25 / 10 = 3 points.
        int current = kind == UpgradePacket.RADIUS ? radiusLevel : kind == UpgradePacket.HEAL ? healLevel : guardLevel;
        if (current >= StatueStats.MAX_LEVEL) {
            player.m_5661_(Component.m_237115_("message.achilles.max_level"), true);
            return;
        }
        int cost = StatueStats.upgradeCost(current);
        PointsData points = PointsData.get(server);
        if (points.available(player.m_20148_()) < cost) {
            player.m_5661_(Component.m_237110_("message.achilles.not_enough_points", cost), true);
            return;
        }
        // A wider zone must still keep clear of the other statues, as at placement.
        if (kind == UpgradePacket.RADIUS && StatueIndexData.get(server).maxRadiusFor(statueId, dim(),
                m_58899_()) < StatueStats.radius(current + 1)) {
            player.m_5661_(Component.m_237115_("message.achilles.too_close"), true);
            return;
        }
        points.spend(player.m_20148_(), cost);
        if (kind == UpgradePacket.RADIUS) radiusLevel++;
        else if (kind == UpgradePacket.HEAL) healLevel++;
        else guardLevel++;
        changed();
        // The screen is resent so the owner sees the new level and the lowered points.
        sendScreen(player);
    }

    /** TrustPacket: the owner adds an online player by name, or removes a trusted name. */
    public void trust(ServerPlayer player, String name, boolean add) {
        MinecraftServer server = server();
        if (server == null) return;
        if (!isOwner(player)) {
            player.m_5661_(Component.m_237115_("message.achilles.not_owner"), true);
            return;
        }
        // Trimmed the same way the screen trims it before sending.
        String wanted = name.trim();
        if (add) {
            // Only online players can be found by name here; an offline name gets the not-found
            // message.
            ServerPlayer target = server.m_6846_().m_11255_(wanted);
            if (target == null) {
                player.m_5661_(Component.m_237110_("message.achilles.player_not_found", wanted), true);
                return;
            }
            // The owner is always allowed and never listed.
            if (!isOwner(target)) {
                // Trusting someone already listed overwrites the stored name with their current
                // one.
                trusted.put(target.m_20148_(), target.m_7755_().getString());
                player.m_5661_(Component.m_237110_("message.achilles.trusted", target.m_7755_().getString()), true);
            }
        } else {
            UUID found = null;
            for (Map.Entry<UUID, String> e : trusted.entrySet()) {
                // The name match ignores case; if several names match, the last one found is
                // removed.
                if (e.getValue().equalsIgnoreCase(wanted)) found = e.getKey();
            }
            if (found == null) {
                player.m_5661_(Component.m_237110_("message.achilles.not_trusted", wanted), true);
                return;
            }
            player.m_5661_(Component.m_237110_("message.achilles.untrusted", trusted.remove(found)), true);
        }
        // Reached also when the owner named themself, so the screen is still refreshed.
        changed();
        sendScreen(player);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, StatueBlockEntity statue) {
        // m_46467_ is the level's game time, so this runs on every tick whose time is a multiple
        // of 20.
        if (level.m_46467_() % 20L != 0L) return; // about once a second

        float heal = StatueStats.healAmount(statue.healLevel);
        if (heal > 0) {
            // Players are skipped when dead, flagged by m_5833_, already at full health, outside
            // the flat zone, or not allowed.
            for (Player player : level.m_6907_()) {
                if (player.m_6084_() && !player.m_5833_() && player.m_21223_() < player.m_21233_()
                        && statue.contains(player.m_20182_()) && statue.isAllowed(player)) {
                    player.m_5634_(heal);
                }
            }
        }

        // A statue with no guard level spawns no guard.
        if (statue.guardLevel <= 0) return;
        Vec3 centre = Vec3.m_82512_(pos);
        // Searches a box 48 blocks out from the block centre for living Achilles whose guard post
        // is this position, then updates their stats to the current level, keeping each guard's
        // tier.
        List<AchillesEntity> guards = level.m_6443_(AchillesEntity.class, new AABB(centre, centre).m_82400_(48.0),
                guard -> guard.m_6084_() && pos.equals(guard.getGuardPost()));
        for (AchillesEntity guard : guards) {
            guard.setGuardStats(guard.getGuardTier(), statue.guardLevel);
        }
        if (guards.isEmpty()) {
            // m_20615_ can return null, in which case no guard is spawned this second and the next
            // check tries again.
            AchillesEntity guard = ModEntities.ACHILLES.get().m_20615_(level);
            if (guard == null) return;
            // Posted in front of the statue.
            BlockPos spot = pos.m_121945_(state.m_61143_(AchillesStatueBlock.FACING));
            guard.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5, 0.0f, 0.0f);
            guard.setGuardPost(pos);
            // A new guard starts at tier 0 with the statue's guard level.
            guard.setGuardStats(0, statue.guardLevel);
            level.m_7967_(guard);
        }
    }
}
