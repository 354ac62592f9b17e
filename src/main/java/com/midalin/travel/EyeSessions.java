/*
 * Runs a remote-viewing session for a statue. start saves the player's dimension, position,
 * rotation and game mode in a persistent tag, switches them to spectator and moves them above the
 * statue. Each player's tick then advances the session, which is kept in a concurrent map keyed by
 * UUID. The session ends after a 30-tick held m_6144_, after 6000 ticks, or when the statue entry
 * vanishes or denies the player; until then tick keeps the viewer in the statue's dimension and
 * radius. stop and restore undo the view from the saved tag, so the tag and the map entry must
 * stay in step.
 */
package com.midalin.travel;

import com.midalin.data.StatueIndexData;
import com.midalin.registry.ModItems;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public final class EyeSessions {
    /**
     * Key in the player's persistent data for the saved origin; while it exists, start refuses to
     * run.
     */
    private static final String TAG = "AchillesEye";
    /**
     * Session length in ticks; tick converts it to seconds by dividing by 20.
     */
    private static final int MAX_TICKS = 6000;
    /**
     * Number of consecutive ticks m_6144_ must hold before the session ends.
     */
    private static final int EXIT_SHIFT_TICKS = 30;
    private static final int COOLDOWN_TICKS = 200;

    /**
     * Lives only in memory, so a restart empties it while the persistent tag survives; tick's null
     * branch handles that case.
     */
    private static final Map<UUID, Session> SESSIONS = new ConcurrentHashMap<>();

    private EyeSessions() {}

    /**
     * dim, pos and radius are refreshed from the index every 20 ticks, so a moved or resized
     * statue is followed; age counts ticks since start, shift counts consecutive m_6144_ ticks.
     */
    private static final class Session {
        final UUID statueId;
        String dim;
        BlockPos pos;
        double radius;

        int age;
        int shift;

        Session(UUID statueId, String dim, BlockPos pos, double radius) {
            this.statueId = statueId;
            this.dim = dim;
            this.pos = pos;
            this.radius = radius;
        }
    }

    public static boolean isViewing(ServerPlayer player) {
        return SESSIONS.containsKey(player.m_20148_());
    }

    public static void start(ServerPlayer player, StatueIndexData.Entry entry) {
        // A leftover origin tag also blocks start, so a second start can never overwrite the first
        // saved origin.
        if (isViewing(player) || player.m_5833_() || player.getPersistentData().m_128441_(TAG)) {
            return;
        }
        // The target is resolved before anything is saved, so a missing level leaves the player
        // untouched.
        ServerLevel target = TravelHelper.levelOf(player.f_8924_, entry.dim());
        if (target == null) {
            player.m_5661_(Component.m_237115_("message.achilles.statue_missing"), true);
            return;
        }

        // Remember where the player was so the view can be undone later
        CompoundTag origin = new CompoundTag();
        origin.m_128359_("Dim", player.m_9236_().m_46472_().m_135782_().toString());
        origin.m_128347_("X", player.m_20185_());
        origin.m_128347_("Y", player.m_20186_());
        origin.m_128347_("Z", player.m_20189_());
        origin.m_128350_("Yaw", player.m_146908_());
        origin.m_128350_("Pitch", player.m_146909_());
        // Mode is stored as an id; restore falls back to survival when this key is absent.
        origin.m_128405_("Mode", player.f_8941_.m_9290_().m_46392_());
        player.getPersistentData().m_128365_(TAG, origin);

        Vec3 spawn = Vec3.m_82512_(entry.blockPos()).m_82520_(0, 3, 0);
        player.m_8127_();
        player.m_143403_(GameType.SPECTATOR);
        player.m_8999_(target, spawn.f_82479_, spawn.f_82480_, spawn.f_82481_, player.m_146908_(), 25.0F);

        // Registered only after the move, so isViewing turns true only once the player is in
        // place.
        SESSIONS.put(player.m_20148_(), new Session(entry.id(), entry.dim(), entry.blockPos(), entry.radius()));
        player.m_5661_(Component.m_237115_("message.achilles.eye_start"), false);
    }

    public static void tick(ServerPlayer player) {
        Session s = SESSIONS.get(player.m_20148_());
        if (s == null) {
            // Leftover state from a session that no longer exists (e.g. after a restart)
            if (player.getPersistentData().m_128441_(TAG)) {
                restore(player);
            }
            return;
        }

        // Any tick without m_6144_ resets shift, so only an unbroken 30-tick hold ends the view.
        s.age++;

        if (player.m_6144_()) {
            s.shift++;
        } else {
            s.shift = 0;
        }
        if (s.shift >= EXIT_SHIFT_TICKS) {
            stop(player, "message.achilles.eye_end");
            return;
        }

        if (s.age >= MAX_TICKS) {
            stop(player, "message.achilles.eye_timeout");
            return;
        }

        // Leaving the state m_5833_ checks ends the view with no message, but the cooldown still
        // applies.
        if (!player.m_5833_()) {
            stop(player, null);
            return;
        }

        // Once a second the statue is re-read; the hint shows whole seconds left, e.g. age 1000
        // gives (6000-1000)/20 = 250.
        if (s.age % 20 == 0) {
            StatueIndexData.Entry entry = StatueIndexData.get(player.f_8924_).get(s.statueId);
            if (entry == null || !entry.isAllowed(player.m_20148_())) {
                stop(player, "message.achilles.eye_lost");
                return;
            }
            s.dim = entry.dim();
            s.pos = entry.blockPos();
            s.radius = entry.radius();

            int left = (MAX_TICKS - s.age) / 20;
            player.m_5661_(Component.m_237110_("message.achilles.eye_hint", left), true);
        }

        ServerLevel target = TravelHelper.levelOf(player.f_8924_, s.dim);
        if (target == null) {
            stop(player, "message.achilles.eye_lost");
            return;
        }
        Vec3 center = Vec3.m_82512_(s.pos).m_82520_(0, 0.5, 0);

        // In the wrong level, the viewer is put back above the centre, and the radius check waits
        // until the next tick.
        if (player.m_9236_() != target) {
            Vec3 back = center.m_82520_(0, 3, 0);
            player.m_8999_(target, back.f_82479_, back.f_82480_, back.f_82481_, player.m_146908_(), player.m_146909_());
            return;
        }

        // Keep the viewer within the statue's radius, pulling them back inside when they stray
        double limit = Math.max(2.0, s.radius - 0.75);
        Vec3 offset = player.m_20182_().m_82546_(center);
        if (offset.m_82556_() > limit * limit) {
            Vec3 dir = offset.m_82556_() < 1.0E-6 ? new Vec3(0, 1, 0) : offset.m_82541_();
            Vec3 back = center.m_82549_(dir.m_82490_(Math.max(1.0, limit - 1.5)));
            player.m_9213_(player);
            player.m_8999_(target, back.f_82479_, back.f_82480_, back.f_82481_, player.m_146908_(), player.m_146909_());
        }
    }

    /**
     * Removal comes before restore, so isViewing is already false while the player is moved back.
     */
    private static void stop(ServerPlayer player, @Nullable String messageKey) {
        SESSIONS.remove(player.m_20148_());
        restore(player);
        if (messageKey != null) {
            player.m_5661_(Component.m_237115_(messageKey), true);
        }
        player.m_36335_().m_41524_(ModItems.EYE.get(), COOLDOWN_TICKS);
    }

    /**
     * The tag is removed before the move; without an "X" key the player only gets their mode back,
     * and an unknown saved dimension falls back to m_284548_'s level.
     */
    private static void restore(ServerPlayer player) {
        CompoundTag origin = player.getPersistentData().m_128469_(TAG);
        player.getPersistentData().m_128473_(TAG);

        player.m_9213_(player);
        GameType mode = GameType.m_46393_(origin.m_128451_("Mode"));
        if (!origin.m_128441_("Mode")) {
            mode = GameType.SURVIVAL;
        }
        player.m_143403_(mode);
        if (origin.m_128441_("X")) {
            ServerLevel level = TravelHelper.levelOf(player.f_8924_, origin.m_128461_("Dim"));
            if (level == null) {
                level = player.m_284548_();
            }
            player.m_8999_(level, origin.m_128459_("X"), origin.m_128459_("Y"), origin.m_128459_("Z"),
                    origin.m_128457_("Yaw"), origin.m_128457_("Pitch"));
        }
        player.f_19789_ = 0;
    }

    /**
     * Leaves the origin tag in place, so the next tick's null branch restores the player.
     */
    public static void forget(ServerPlayer player) {
        SESSIONS.remove(player.m_20148_());
    }

    /**
     * Drops both the session and the origin, so no restore follows and the player keeps their
     * current place and mode.
     */
    public static void clear(ServerPlayer player) {
        SESSIONS.remove(player.m_20148_());
        player.getPersistentData().m_128473_(TAG);
    }
}
