/*
 * Client screen built from an OpenStatuePacket snapshot: it draws the owner, the viewer's points,
 * one row per level and the trusted names, and sends UpgradePacket and TrustPacket when buttons
 * are pressed. It never changes a level or a name by itself; the server answers each request with
 * a new packet, which refresh applies. updateButtons sets each button's label and whether it can
 * be pressed from the current snapshot, and runs both after m_7856_ builds the widgets and after
 * every refresh.
 */
package com.midalin.client;

import com.midalin.data.StatueStats;
import com.midalin.network.NetworkHandler;
import com.midalin.network.OpenStatuePacket;
import com.midalin.network.TrustPacket;
import com.midalin.network.UpgradePacket;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** A statue's levels with upgrade buttons, and its trusted players; changes are the owner's only. */
public class StatueScreen extends Screen {
    /**
     * Not final because refresh replaces it; the button lambdas read it at click time, so they
     * always use the latest snapshot.
     */
    private OpenStatuePacket data;

    private final Button[] upgradeButtons = new Button[3];
    private EditBox nameBox;
    private Button trustButton;
    private Button untrustButton;

    public StatueScreen(OpenStatuePacket data) {
        super(Component.m_237115_("screen.achilles.statue.title"));
        this.data = data;
    }

    public BlockPos getPos() {
        return data.pos;
    }

    /** Applies a new payload; the widgets and the typed name stay. */
    public void refresh(OpenStatuePacket data) {
        this.data = data;
        updateButtons();
    }

    private int left() {
        // A 300-pixel column centred on the screen: at width 400 it runs from x 50 to 350.
        return f_96543_ / 2 - 150;
    }

    private int rowY(int row) {
        // Rows 0 to 2 sit at y 62, 86 and 110; row 3 (134) is the base of the name row, drawn 8
        // lower at 142.
        return 62 + row * 24;
    }

    @Override
    protected void m_7856_() {
        for (int i = 0; i < 3; i++) {
            // Copied because the lambda cannot capture the changing loop variable.
            int kind = i; // UpgradePacket.RADIUS, HEAL, GUARD in row order
            // Created with an empty label; updateButtons writes the cost or max text.
            upgradeButtons[i] = m_142416_(Button.m_253074_(Component.m_237119_(),
                            b -> NetworkHandler.CHANNEL.sendToServer(new UpgradePacket(data.pos, kind)))
                    .m_252987_(left() + 190, rowY(i), 110, 20).m_253136_());
        }
        int y = rowY(3) + 8;
        nameBox = new EditBox(f_96547_, left(), y, 140, 20, Component.m_237119_());
        // Capped at TrustPacket.NAME_MAX so the box never holds a longer name than the packet
        // takes.
        nameBox.m_94199_(TrustPacket.NAME_MAX);
        nameBox.m_257771_(Component.m_237115_("screen.achilles.statue.name_hint"));
        m_142416_(nameBox);
        trustButton = m_142416_(Button.m_253074_(Component.m_237115_("screen.achilles.statue.trust"),
                        b -> sendTrust(true))
                .m_252987_(left() + 146, y, 74, 20).m_253136_());
        untrustButton = m_142416_(Button.m_253074_(Component.m_237115_("screen.achilles.statue.untrust"),
                        b -> sendTrust(false))
                .m_252987_(left() + 226, y, 74, 20).m_253136_());
        // Also runs again when m_7856_ rebuilds the widgets, so rebuilt buttons get their labels
        // at once.
        updateButtons();
    }

    private int level(int kind) {
        // The same kind-to-level mapping as StatueBlockEntity.upgrade.
        return kind == UpgradePacket.RADIUS ? data.radiusLevel : kind == UpgradePacket.HEAL ? data.healLevel : data.guardLevel;
    }

    private void updateButtons() {
        // refresh can arrive before the widgets exist.
        if (trustButton == null) return;
        for (int i = 0; i < 3; i++) {
            int level = level(i);
            boolean maxed = level >= StatueStats.MAX_LEVEL;
            upgradeButtons[i].m_93666_(maxed
                    ? Component.m_237115_("screen.achilles.statue.max")
                    : Component.m_237110_("screen.achilles.statue.upgrade", StatueStats.upgradeCost(level)));
            // Enabled only for the owner, below the maximum and with enough points; e.g. at level
            // 25 with 2 points the cost is 3 and the button stays off. The server checks all of
            // this again.
            upgradeButtons[i].f_93623_ = data.isOwner && !maxed && data.points >= StatueStats.upgradeCost(level);
        }
        // Only the owner gets working trust buttons, matching the server's own check.
        trustButton.f_93623_ = data.isOwner;
        untrustButton.f_93623_ = data.isOwner;
    }

    private void sendTrust(boolean add) {
        String name = nameBox.m_94155_().trim();
        // Blank names are never sent; the box is cleared only after a send.
        if (name.isEmpty()) return;
        NetworkHandler.CHANNEL.sendToServer(new TrustPacket(data.pos, name, add));
        nameBox.m_94144_("");
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int cx = f_96543_ / 2;
        graphics.m_280653_(f_96547_, f_96539_, cx, 12, 0xFFAA00);
        String owner = data.ownerName.isEmpty()
                ? Component.m_237115_("screen.achilles.statue.nobody").getString() : data.ownerName;
        graphics.m_280137_(f_96547_, Component.m_237110_("screen.achilles.statue.owner", owner).getString(), cx, 28, 0xFFFFFF);
        graphics.m_280137_(f_96547_, Component.m_237110_("screen.achilles.statue.points", data.points).getString(), cx, 42, 0xFFFFFF);

        Component[] rows = {
                Component.m_237110_("screen.achilles.statue.radius", data.radiusLevel,
                        String.format(Locale.ROOT, "%.0f", StatueStats.radius(data.radiusLevel))),
                Component.m_237110_("screen.achilles.statue.heal", data.healLevel,
                        String.format(Locale.ROOT, "%.1f", StatueStats.healAmount(data.healLevel))),
                data.guardLevel == 0
                        ? Component.m_237115_("screen.achilles.statue.guard_none")
                        : Component.m_237110_("screen.achilles.statue.guard", data.guardLevel,
                        String.format(Locale.ROOT, "%.0f", StatueStats.guardHealth(data.guardLevel)),
                        String.format(Locale.ROOT, "%.1f", StatueStats.guardDamage(data.guardLevel)))
        };
        for (int i = 0; i < rows.length; i++) {
            // Each row is cut to 184 pixels so its text ends before the buttons that start at
            // left() + 190.
            graphics.m_280056_(f_96547_, f_96547_.m_92834_(rows[i].getString(), 184), left(), rowY(i) + 6, 0xE0E0E0, false);
        }

        // 62 + 3 * 24 + 38 = 172, below the name row that ends at 162.
        int ty = rowY(3) + 38;
        if (!data.isOwner) {
            graphics.m_280137_(f_96547_, Component.m_237115_("screen.achilles.statue.not_owner").getString(), cx, ty, 0xFF7777);
            ty += 14;
        }
        Component trusted = data.trusted.isEmpty()
                ? Component.m_237115_("screen.achilles.statue.trusted_none")
                : Component.m_237110_("screen.achilles.statue.trusted", String.join(", ", data.trusted));
        // Long lists wrap, and only the lines that fit above the bottom edge are drawn.
        List<FormattedCharSequence> lines = f_96547_.m_92923_(trusted, 300);
        for (FormattedCharSequence line : lines) {
            // A line is drawn only if its 9 pixels still fit above the screen's height; lines are
            // spaced 10 apart.
            if (ty + 9 > f_96544_) break;
            graphics.m_280649_(f_96547_, line, left(), ty, 0xAAAAAA, false);
            ty += 10;
        }
        // Called last so the widgets are drawn over the text.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running while the screen is open.
        return false;
    }
}
