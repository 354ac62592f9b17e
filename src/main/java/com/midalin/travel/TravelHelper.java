/*
 * Serves the statue map to one player and carries out the actions they send back. openMap builds a
 * packet of every indexed statue the player owns or has unlocked, with their nickname and the
 * isAllowed result. handleAction checks on the server that the player is not viewing, holds the
 * map or eye, and can see the statue. It then teleports them, starts an eye session, or saves a
 * cleaned nickname and reopens the map. levelOf, shared with EyeSessions, turns a dimension string
 * into a server level.
 */
package com.midalin.travel;

import com.midalin.data.PointsData;
import com.midalin.data.StatueIndexData;
import com.midalin.network.NetworkHandler;
import com.midalin.network.OpenMapPacket;
import com.midalin.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public final class TravelHelper {
    /**
     * Mode values are sent in the packet and chosen again when the map reopens after a rename.
     */
    public static final int MODE_MAP = 0;
    public static final int MODE_EYE = 1;

    /**
     * Action codes from the client; any other value reaches the empty default branch.
     */
    public static final int ACTION_TELEPORT = 0;
    public static final int ACTION_EYE = 1;
    public static final int ACTION_RENAME = 2;

    /**
     * Map cooldown in ticks, applied only after a teleport succeeds.
     */
    public static final int TELEPORT_COOLDOWN = 100;
    public static final int NICK_MAX = 24;

    private TravelHelper() {}


    public static void openMap(ServerPlayer player, int mode) {
        if (EyeSessions.isViewing(player)) {
            return;
        }
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), buildPacket(player, mode));
    }

    private static OpenMapPacket buildPacket(ServerPlayer player, int mode) {
        MinecraftServer server = player.f_8924_;
        PointsData points = PointsData.get(server);

        // Only statues the player owns or has unlocked are sent
        List<OpenMapPacket.Entry> list = new ArrayList<>();
        for (StatueIndexData.Entry e : StatueIndexData.get(server).all()) {
            // An ownerless statue counts as not owned, so it is listed only if unlocked, either by
            // id or by its legacy key.
            boolean mine = e.owner() != null && e.owner().equals(player.m_20148_());
            if (!mine && !points.isUnlocked(player.m_20148_(), e.id(), e.legacyKey())) {
                continue;
            }
            // A missing nickname is sent as an empty string; the allowed flag lets a listed statue
            // still be marked as not reachable.
            String nick = points.getNick(player.m_20148_(), e.id());
            list.add(new OpenMapPacket.Entry(
                    e.id(), e.dim(), e.blockPos(),
                    e.ownerName(), nick == null ? "" : nick, (float) e.radius(),
                    e.isAllowed(player.m_20148_())));
        }
        return new OpenMapPacket(mode, player.m_9236_().m_46472_().m_135782_().toString(), list);
    }


    private static boolean isHolding(ServerPlayer player, Item item) {
        return player.m_21205_().m_150930_(item) || player.m_21206_().m_150930_(item);
    }

    /**
     * Strips control characters and the section sign, then trims; e.g. "  Home§ Base " becomes
     * "Home Base", and null becomes "".
     */
    private static String cleanNick(String raw) {
        String clean = raw == null ? "" : raw.replaceAll("[\\p{Cntrl}§]", "").trim();
        // The cut at 24 characters is trimmed again, so a result can end up shorter than 24.
        return clean.length() > NICK_MAX ? clean.substring(0, NICK_MAX).trim() : clean;
    }

    public static void handleAction(ServerPlayer player, int action, int mode, UUID statueId, String text) {
        // Client requests are rechecked here, since the client can send actions while a view is
        // active.
        if (EyeSessions.isViewing(player)) {
            return;
        }

        MinecraftServer server = player.f_8924_;
        StatueIndexData.Entry entry = StatueIndexData.get(server).get(statueId);
        PointsData points = PointsData.get(server);

        boolean holdsMap = isHolding(player, ModItems.MAP.get());
        boolean holdsEye = isHolding(player, ModItems.EYE.get());
        if (!holdsMap && !holdsEye) {
            player.m_5661_(Component.m_237115_("message.achilles.not_holding"), true);
            return;
        }

        boolean mine = entry != null && entry.owner() != null && entry.owner().equals(player.m_20148_());
        // An unknown id and a statue the player cannot see give the same message.
        if (entry == null || (!mine && !points.isUnlocked(player.m_20148_(), statueId, entry.legacyKey()))) {
            player.m_5661_(Component.m_237115_("message.achilles.statue_missing"), true);
            return;
        }

        switch (action) {
            case ACTION_TELEPORT -> {
                if (!holdsMap) {
                    return;
                }
                // A cooling map ignores the request silently, without a message.
                if (player.m_36335_().m_41519_(ModItems.MAP.get())) {
                    return;
                }
                if (!entry.isAllowed(player.m_20148_())) {
                    player.m_5661_(Component.m_237115_("message.achilles.teleport_denied"), true);
                    return;
                }
                String nick = points.getNick(player.m_20148_(), statueId);
                // An empty nickname is treated the same as none, so the default statue name is
                // used.
                teleportTo(player, entry, nick == null || nick.isEmpty() ? null : nick);
            }
            case ACTION_EYE -> {
                if (!holdsEye) {
                    return;
                }
                if (player.m_36335_().m_41519_(ModItems.EYE.get())) {
                    return;
                }
                if (!entry.isAllowed(player.m_20148_())) {
                    player.m_5661_(Component.m_237115_("message.achilles.teleport_denied"), true);
                    return;
                }
                EyeSessions.start(player, entry);
            }
            case ACTION_RENAME -> {
                // Renaming needs only a visible statue and either item, not isAllowed; a nickname
                // that is empty after cleaning is stored as-is.
                points.setNick(player.m_20148_(), statueId, cleanNick(text));
                player.m_5661_(Component.m_237115_("message.achilles.nick_saved"), true);
                // Map mode is kept only when the map is held and map mode was asked for; e.g.
                // holding both items with mode 1 reopens in MODE_EYE.
                openMap(player, holdsMap && mode == MODE_MAP ? MODE_MAP : (holdsEye ? MODE_EYE : MODE_MAP));
            }
            default -> {}
        }
    }


    /**
     * Returns null when the string does not parse; otherwise it returns whatever the server gives
     * for that dimension key, which every caller checks for null.
     */
    static ServerLevel levelOf(MinecraftServer server, String dim) {
        ResourceLocation id = ResourceLocation.m_135820_(dim);
        if (id == null) {
            return null;
        }
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id));
    }

    private static void teleportTo(ServerPlayer player, StatueIndexData.Entry entry, String nick) {
        ServerLevel target = levelOf(player.f_8924_, entry.dim());
        if (target == null) {
            player.m_5661_(Component.m_237115_("message.achilles.statue_missing"), true);
            return;
        }

        // Land next to the statue, facing it
        BlockPos statuePos = entry.blockPos();
        Vec3 dest = findLanding(target, statuePos);
        // dx and dz run from the landing point to the statue block's centre, and the angle is
        // converted from radians to degrees.
        double dx = (statuePos.m_123341_() + 0.5) - dest.f_82479_;
        double dz = (statuePos.m_123343_() + 0.5) - dest.f_82481_;
        float yaw = (float) (Mth.m_14136_(-dx, dz) * (180.0 / Math.PI));

        ServerLevel from = player.m_284548_();
        // Departure effects play at the old spot before the move, and arrival effects play at the
        // destination afterwards.
        from.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20227_(1.0), player.m_20189_(),
                40, 0.4, 0.8, 0.4, 0.2);
        from.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 1.2F);

        player.m_8127_();
        player.m_8999_(target, dest.f_82479_, dest.f_82480_, dest.f_82481_, yaw, 0.0F);
        player.f_19789_ = 0;

        target.m_8767_(ParticleTypes.f_123767_, dest.f_82479_, dest.f_82480_ + 1.0, dest.f_82481_,
                30, 0.4, 0.8, 0.4, 0.2);
        target.m_5594_(null, BlockPos.m_274446_(dest), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 1.0F);

        player.m_36335_().m_41524_(ModItems.MAP.get(), TELEPORT_COOLDOWN);

        // The message shows the nickname if set; otherwise "statue of" the owner, or the "nobody"
        // text when the owner name is empty.
        Component name = nick != null
                ? Component.m_237113_(nick)
                : Component.m_237110_("screen.achilles.map.statue_of",
                        entry.ownerName().isEmpty() ? Component.m_237115_("screen.achilles.map.nobody").getString() : entry.ownerName());
        player.m_5661_(Component.m_237110_("message.achilles.teleported", name), true);
    }

    /**
     * Tries four axis and four diagonal spots at distance 2, then four axis spots at distance 3;
     * each is tried at heights 0, +1, -1, +2, -2, and the first safe block out of 60 wins.
     */
    private static Vec3 findLanding(ServerLevel level, BlockPos statue) {
        int[][] offsets = {
                {2, 0}, {-2, 0}, {0, 2}, {0, -2},
                {2, 2}, {-2, 2}, {2, -2}, {-2, -2},
                {3, 0}, {-3, 0}, {0, 3}, {0, -3}
        };
        int[] dys = {0, 1, -1, 2, -2};
        for (int[] o : offsets) {
            for (int dy : dys) {
                BlockPos feet = statue.m_7918_(o[0], dy, o[1]);
                if (isSafe(level, feet)) {
                    return Vec3.m_82539_(feet);
                }
            }
        }
        // No safe spot found: fall back to above the statue
        return Vec3.m_82539_(statue.m_6630_(2));
    }

    /**
     * Feet and head blocks must each pass the m_83281_ shape check and the m_76178_ fluid check,
     * and the block below must pass m_60783_ for its top face.
     */
    private static boolean isSafe(ServerLevel level, BlockPos feet) {
        BlockPos head = feet.m_7494_();
        BlockPos floor = feet.m_7495_();
        return level.m_8055_(feet).m_60812_(level, feet).m_83281_()
                && level.m_8055_(head).m_60812_(level, head).m_83281_()
                && level.m_6425_(feet).m_76178_()
                && level.m_6425_(head).m_76178_()
                && level.m_8055_(floor).m_60783_(level, floor, Direction.UP);
    }
}
