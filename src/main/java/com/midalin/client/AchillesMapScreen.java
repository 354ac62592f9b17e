/*
 * Shows the statues from an OpenMapPacket as markers on a pannable, zoomable map, one dimension at
 * a time, and sends rename or travel requests back as MapActionPacket. apply rebuilds the entries
 * and the dimension list from each payload while keeping the shown dimension and the selection
 * where they still exist; refresh reuses it on an open screen without touching the view. The view
 * is a world centre plus a pixels-per-block scale, shared by drawing, hit-testing, dragging and
 * scrolling, and fitView sets it the first time init lays out the widgets.
 */
package com.midalin.client;

import com.midalin.network.MapActionPacket;
import com.midalin.network.NetworkHandler;
import com.midalin.network.OpenMapPacket;
import com.midalin.travel.TravelHelper;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

/**
 * Map of statues on a parchment plate: click a marker to select it, rename
 * or act from the bottom row. The map pans by dragging and zooms by scrolling.
 */
public class AchillesMapScreen extends Screen {
    private static final ResourceLocation PARCHMENT =
            new ResourceLocation("achilles", "textures/gui/map_parchment.png");
    private static final ResourceLocation MARKER =
            new ResourceLocation("achilles", "textures/gui/statue_marker.png");

    private static final int INK = 0x3B2410;
    private static final int INK_RED = 0x8B1A1A;

    /**
     * Compared with TravelHelper.MODE_EYE to pick the title, the action button label and the
     * action that act sends.
     */
    private int mode;
    private List<OpenMapPacket.Entry> entries = new ArrayList<>();
    /**
     * Distinct dimension ids in the order they first appear among the entries; dimIndex points
     * into it and is meaningful only while it is non-empty.
     */
    private final List<String> dims = new ArrayList<>();
    private int dimIndex;
    /**
     * The selection is stored as an id and looked up again each time, so it survives a payload
     * that brings new entry objects.
     */
    private UUID selected;

    /** View: world point at the map's centre, and blocks → pixels. */
    private double centerX;
    private double centerZ;
    private double scale = 1.0;
    /**
     * Set once fitView has run, so a repeated init, such as after a resize, keeps the current pan
     * and zoom.
     */
    private boolean viewReady;

    /**
     * Map rectangle in screen pixels, computed in init and used by every coordinate conversion and
     * hit test.
     */
    private int mapX;
    private int mapY;
    private int mapW;
    private int mapH;

    private EditBox nickBox;
    private Button renameButton;
    private Button actionButton;
    private Button dimButton;

    public AchillesMapScreen(OpenMapPacket data) {
        super(Component.m_237115_(data.mode == TravelHelper.MODE_EYE ? "screen.achilles.eye.title"
                : "screen.achilles.map.title"));
        apply(data);
    }

    /** Applies a new payload without resetting pan or zoom. */
    public void refresh(OpenMapPacket data) {
        apply(data);
        updateButtons();
    }

    private void apply(OpenMapPacket data) {
        mode = data.mode;
        entries = new ArrayList<>(data.entries);
        // A dimension that was already shown is kept if it still has statues, otherwise index 0 is
        // used. The server's current dimension is tried only when nothing was shown before,
        // falling back to index 0 if it has no statues.
        String keep = dims.isEmpty() ? null : dims.get(dimIndex);
        dims.clear();
        for (OpenMapPacket.Entry e : entries) {
            if (!dims.contains(e.dim())) dims.add(e.dim());
        }
        dimIndex = 0;
        int idx = dims.indexOf(keep != null ? keep : data.currentDim);
        if (idx >= 0) dimIndex = idx;
        // Drops the selection when its statue is no longer in the payload.
        if (selected != null && findSelected() == null) selected = null;
    }

    /**
     * Entries of the shown dimension; empty when there are no entries at all.
     */
    private List<OpenMapPacket.Entry> current() {
        List<OpenMapPacket.Entry> list = new ArrayList<>();
        if (dims.isEmpty()) return list;
        String dim = dims.get(dimIndex);
        for (OpenMapPacket.Entry e : entries) {
            if (e.dim().equals(dim)) list.add(e);
        }
        return list;
    }

    @Nullable
    private OpenMapPacket.Entry findSelected() {
        if (selected == null) return null;
        for (OpenMapPacket.Entry e : entries) {
            if (e.id().equals(selected)) return e;
        }
        return null;
    }

    private String displayName(OpenMapPacket.Entry e) {
        // A nickname wins; otherwise a translated "statue of" phrase with the owner's name, or the
        // "nobody" text when the owner name is empty.
        if (!e.nick().isEmpty()) return e.nick();
        String owner = e.ownerName().isEmpty()
                ? Component.m_237115_("screen.achilles.map.nobody").getString()
                : e.ownerName();
        return Component.m_237110_("screen.achilles.map.statue_of", owner).getString();
    }

    private static String dimName(String dim) {
        // The three vanilla dimensions get translated names; any other id shows only the part
        // after the colon, e.g. "mymod:caves" becomes "caves".
        return switch (dim) {
            case "minecraft:overworld" -> Component.m_237115_("screen.achilles.dim.overworld").getString();
            case "minecraft:the_nether" -> Component.m_237115_("screen.achilles.dim.the_nether").getString();
            case "minecraft:the_end" -> Component.m_237115_("screen.achilles.dim.the_end").getString();
            default -> dim.contains(":") ? dim.substring(dim.indexOf(':') + 1) : dim;
        };
    }

    /** Frame every statue of the current dimension (and the player when here), with a little breathing room. */
    private void fitView() {
        List<OpenMapPacket.Entry> list = current();
        Minecraft mc = Minecraft.m_91087_();
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minZ = Double.MAX_VALUE;
        double maxZ = -Double.MAX_VALUE;
        for (OpenMapPacket.Entry e : list) {
            minX = Math.min(minX, e.pos().m_123341_());
            maxX = Math.max(maxX, e.pos().m_123341_());
            minZ = Math.min(minZ, e.pos().m_123343_());
            maxZ = Math.max(maxZ, e.pos().m_123343_());
        }
        boolean here = mc.f_91074_ != null && !dims.isEmpty()
                && mc.f_91074_.m_9236_().m_46472_().m_135782_().toString().equals(dims.get(dimIndex));
        // The player is included when standing in the shown dimension, and also when there are no
        // statues, so the bounds never stay at their infinite start values; with no player the
        // origin is used.
        if (here || list.isEmpty()) {
            double px = mc.f_91074_ != null ? mc.f_91074_.m_20185_() : 0;
            double pz = mc.f_91074_ != null ? mc.f_91074_.m_20189_() : 0;
            minX = Math.min(minX, px);
            maxX = Math.max(maxX, px);
            minZ = Math.min(minZ, pz);
            maxZ = Math.max(maxZ, pz);
        }
        centerX = (minX + maxX) / 2.0;
        centerZ = (minZ + maxZ) / 2.0;
        // Spans of at least 96 blocks keep a single statue from zooming in without limit, and 90
        // px across and 70 px down stay free for markers and labels. Example: a 380 x 230 map with
        // statues 580 blocks apart on X gives min(290/580, 160/96) = 0.5 pixels per block.
        double spanX = Math.max(maxX - minX, 96.0);
        double spanZ = Math.max(maxZ - minZ, 96.0);
        double fit = Math.min((mapW - 90.0) / spanX, (mapH - 70.0) / spanZ);
        scale = Mth.m_14008_(fit, 0.01, 4.0);
        viewReady = true;
    }

    private int toScreenX(double worldX) {
        // World X maps to screen X and world Z to screen Y around the map centre, so north is up.
        return (int) Math.round(mapX + mapW / 2.0 + (worldX - centerX) * scale);
    }

    private int toScreenY(double worldZ) {
        return (int) Math.round(mapY + mapH / 2.0 + (worldZ - centerZ) * scale);
    }

    private boolean inMap(double x, double y) {
        return x >= mapX && x <= mapX + mapW && y >= mapY && y <= mapY + mapH;
    }

    @Nullable
    private OpenMapPacket.Entry entryAt(double mx, double my) {
        if (!inMap(mx, my)) return null;
        OpenMapPacket.Entry best = null;
        // Holds a squared distance, so 100 means a 10 px radius; on equal distance the later entry
        // wins.
        double bestDist = 100.0; // 10 px click radius
        for (OpenMapPacket.Entry e : current()) {
            // The +0.5 aims at the block centre, where the marker is drawn.
            double dx = toScreenX(e.pos().m_123341_() + 0.5) - mx;
            double dy = toScreenY(e.pos().m_123343_() + 0.5) - my;
            double d = dx * dx + dy * dy;
            if (d <= bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    @Override
    protected void m_7856_() {
        // The map is at most 380 px wide with 15 px margins on each side, and between 90 and 230
        // px high, leaving room below for the button row and status line.
        mapW = Math.min(f_96543_ - 30, 380);
        mapH = Math.max(90, Math.min(f_96544_ - 90, 230));
        mapX = (f_96543_ - mapW) / 2;
        mapY = 30;

        int py = mapY + mapH + 12;
        // The row splits the map width 31/19/28 percent and gives the dimension button the rest
        // after three 4 px gaps; a 380 px map gives 117, 72, 106 and 73 px.
        int nickW = (int) (mapW * 0.31);
        int renameW = (int) (mapW * 0.19);
        int actionW = (int) (mapW * 0.28);
        int dimW = mapW - nickW - renameW - actionW - 12;

        nickBox = new EditBox(f_96547_, mapX, py, nickW, 20, Component.m_237119_());
        nickBox.m_94199_(TravelHelper.NICK_MAX);
        nickBox.m_257771_(Component.m_237115_("screen.achilles.map.nick_hint"));
        m_142416_(nickBox);

        renameButton = m_142416_(Button.m_253074_(
                        Component.m_237115_("screen.achilles.map.rename"), b -> rename())
                .m_252987_(mapX + nickW + 4, py, renameW, 20).m_253136_());

        actionButton = m_142416_(Button.m_253074_(Component.m_237115_(
                        mode == TravelHelper.MODE_EYE ? "screen.achilles.map.action_eye" : "screen.achilles.map.action_teleport"),
                        b -> act())
                .m_252987_(mapX + nickW + renameW + 8, py, actionW, 20).m_253136_());

        dimButton = m_142416_(Button.m_253074_(Component.m_237119_(), b -> cycleDimension())
                .m_252987_(mapX + nickW + renameW + actionW + 12, py, dimW, 20).m_253136_());

        // Fits only once; later calls to init keep the pan and zoom.
        if (!viewReady) fitView();

        // Rebuilt widgets start empty, so the selected statue's nickname is put back into the box.
        OpenMapPacket.Entry sel = findSelected();
        if (sel != null) nickBox.m_94144_(sel.nick());
        updateButtons();
    }

    private void updateButtons() {
        // Guards against calls made before init has created the buttons.
        if (actionButton == null) return;
        OpenMapPacket.Entry sel = findSelected();
        // Statues that are not allowed stay selectable, but the action is disabled.
        actionButton.f_93623_ = sel != null && sel.allowed();
        renameButton.f_93623_ = sel != null;
        // Hidden unless there are at least two dimensions; the label is cut to fit inside the
        // button with 8 px of padding.
        dimButton.f_93624_ = dims.size() > 1;
        if (!dims.isEmpty()) {
            dimButton.m_93666_(Component.m_237113_(
                    f_96547_.m_92834_(dimName(dims.get(dimIndex)), dimButton.m_5711_() - 8)));
        }
    }

    @Override
    public void m_86600_() {
        updateButtons(); // keeps button state in sync every tick
    }

    /**
     * Replaces or clears the nickname box text, discarding any unsent edit.
     */
    private void select(@Nullable OpenMapPacket.Entry entry) {
        selected = entry == null ? null : entry.id();
        nickBox.m_94144_(entry == null ? "" : entry.nick());
        updateButtons();
    }

    /**
     * Sends the box text as the selected statue's new nickname; the screen stays open.
     */
    private void rename() {
        if (selected == null) return;
        // The text may be empty and is at most 24 characters, as limited by the box.
        NetworkHandler.CHANNEL.sendToServer(
                new MapActionPacket(TravelHelper.ACTION_RENAME, mode, selected, nickBox.m_94155_()));
    }

    private void act() {
        // The allowed check is repeated here besides the button state; the screen closes after
        // sending.
        OpenMapPacket.Entry sel = findSelected();
        if (sel == null || !sel.allowed()) return;
        // The action matches the button label chosen in init.
        NetworkHandler.CHANNEL.sendToServer(new MapActionPacket(
                mode == TravelHelper.MODE_EYE ? TravelHelper.ACTION_EYE : TravelHelper.ACTION_TELEPORT, mode, sel.id(), ""));
        m_7379_();
    }

    private void cycleDimension() {
        // Switching dimension clears the selection and refits the view to the new dimension's
        // statues.
        if (dims.size() < 2) return;
        dimIndex = (dimIndex + 1) % dims.size();
        select(null);
        fitView();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Widgets get the click first; inside the map, a left click is always consumed.
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        if (button == 0 && inMap(mouseX, mouseY)) {
            OpenMapPacket.Entry hit = entryAt(mouseX, mouseY);
            if (hit != null) select(hit); // a miss keeps the current selection
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (super.m_7979_(mouseX, mouseY, button, dragX, dragY)) return true;
        if (button == 0 && inMap(mouseX, mouseY)) {
            // Drag deltas are in pixels, so dividing by scale gives blocks, and subtracting makes
            // the map follow the mouse; at scale 0.5, a 10 px drag to the right moves the centre
            // 20 blocks west.
            centerX -= dragX / scale;
            centerZ -= dragY / scale;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (inMap(mouseX, mouseY)) {
            // Zooming keeps the world point under the cursor fixed: it is found before the scale
            // changes, then the centre is moved so that point lands under the cursor again. Each
            // notch multiplies the scale by 1.25 or 0.8, limited to 0.01–12, a wider upper limit
            // than the 4 that fitView uses.
            double worldX = centerX + (mouseX - (mapX + mapW / 2.0)) / scale;
            double worldZ = centerZ + (mouseY - (mapY + mapH / 2.0)) / scale;
            scale = Mth.m_14008_(scale * (delta > 0 ? 1.25 : 0.8), 0.01, 12.0);
            centerX = worldX - (mouseX - (mapX + mapW / 2.0)) / scale;
            centerZ = worldZ - (mouseY - (mapY + mapH / 2.0)) / scale;
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFD27F);

        // The parchment plate behind the map.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The plate reaches 14 px past the map on each side and 16 px above and below, stretching
        // the 384 x 240 texture.
        graphics.m_280411_(PARCHMENT, mapX - 14, mapY - 16, mapW + 28, mapH + 32,
                0, 0, 384, 240, 384, 240);

        List<OpenMapPacket.Entry> list = current();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        OpenMapPacket.Entry hovered = null;

        // Clips markers, labels and the player dot to the map rectangle until the clip is removed
        // after the player marker.
        graphics.m_280588_(mapX, mapY, mapX + mapW, mapY + mapH);
        if (list.isEmpty()) {
            List<FormattedCharSequence> lines = f_96547_.m_92923_(
                    Component.m_237115_("screen.achilles.map.none"), mapW - 40);
            int y = mapY + mapH / 2 - lines.size() * 5;
            for (FormattedCharSequence line : lines) {
                graphics.m_280649_(f_96547_, line, mapX + (mapW - f_96547_.m_92724_(line)) / 2, y, INK, false);
                y += 10;
            }
        }
        for (OpenMapPacket.Entry e : list) {
            int sx = toScreenX(e.pos().m_123341_() + 0.5);
            int sy = toScreenY(e.pos().m_123343_() + 0.5);
            boolean isSelected = e.id().equals(selected);
            // Hover uses the same nearest-marker test as clicks, so at most one marker is hovered.
            boolean isHovered = entryAt(mouseX, mouseY) == e;
            if (isHovered) hovered = e;

            // The selected marker gets a translucent 22 px square with a 1 px red border.
            if (isSelected) {
                graphics.m_280509_(sx - 11, sy - 11, sx + 11, sy + 11, 0x66C8963C);
                graphics.m_280509_(sx - 11, sy - 11, sx + 11, sy - 10, 0xFF8B1A1A);
                graphics.m_280509_(sx - 11, sy + 10, sx + 11, sy + 11, 0xFF8B1A1A);
                graphics.m_280509_(sx - 11, sy - 11, sx - 10, sy + 11, 0xFF8B1A1A);
                graphics.m_280509_(sx + 10, sy - 11, sx + 11, sy + 11, 0xFF8B1A1A);
            }
            // Statues that are not allowed are drawn dimmed.
            float tint = e.allowed() ? 1.0f : 0.45f;
            RenderSystem.setShaderColor(tint, tint, tint, 1.0f);
            RenderSystem.enableBlend();
            graphics.m_280163_(MARKER, sx - 8, sy - 8, 0f, 0f, 16, 16, 16, 16);
            // Resets the shader colour so the dimming does not carry over to labels or later
            // drawing.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            String label = displayName(e);
            int w = f_96547_.m_92895_(label);
            graphics.m_280056_(f_96547_, label, sx - w / 2, sy + 11,
                    isSelected ? INK_RED : INK, false);
        }
        // Player position marker, only when the player is in the shown dimension.
        if (player != null && !dims.isEmpty()
                && player.m_9236_().m_46472_().m_135782_().toString().equals(dims.get(dimIndex))) {
            int px = toScreenX(player.m_20185_());
            int py = toScreenY(player.m_20189_());
            // A 7 px dark square behind a 5 px red one gives the dot an outline.
            graphics.m_280509_(px - 3, py - 3, px + 4, py + 4, 0xFF3B2410);
            graphics.m_280509_(px - 2, py - 2, px + 3, py + 3, 0xFFD02828);
        }

        graphics.m_280618_();
        RenderSystem.disableBlend();

        // Quiet status line beneath the map.
        OpenMapPacket.Entry sel = findSelected();
        // Sits below the button row, is skipped when it would run off the bottom of the screen,
        // and is cut to the screen width minus 20 px.
        int infoY = mapY + mapH + 36;
        if (infoY + 9 < f_96544_) {
            Component info = sel == null
                    ? Component.m_237115_("screen.achilles.map.select_hint")
                    : Component.m_237110_("screen.achilles.map.info",
                            displayName(sel),
                            sel.pos().m_123341_(), sel.pos().m_123342_(), sel.pos().m_123343_(),
                            sel.allowed()
                                    ? Component.m_237119_()
                                    : Component.m_237115_("screen.achilles.map.locked"));
            graphics.m_280137_(f_96547_,
                    f_96547_.m_92834_(info.getString(), f_96543_ - 20), f_96543_ / 2, infoY,
                    sel == null || sel.allowed() ? 0xDDDDDD : 0xFF7777);
        }

        // Widgets are drawn after the map, and the tooltip last so it covers them.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        if (hovered != null) {
            List<Component> tip = new ArrayList<>();
            tip.add(Component.m_237113_(displayName(hovered)).m_130940_(ChatFormatting.GOLD));
            tip.add(Component.m_237110_("screen.achilles.map.owner",
                    hovered.ownerName().isEmpty()
                            ? Component.m_237115_("screen.achilles.map.nobody").getString()
                            : hovered.ownerName()).m_130940_(ChatFormatting.GRAY));
            tip.add(Component.m_237110_("screen.achilles.map.coords",
                    hovered.pos().m_123341_(), hovered.pos().m_123342_(), hovered.pos().m_123343_())
                    .m_130940_(ChatFormatting.GRAY));
            tip.add(Component.m_237110_("screen.achilles.map.radius",
                    String.format(Locale.ROOT, "%.0f", hovered.radius())).m_130940_(ChatFormatting.GRAY));
            // Distance is shown only when the player is in the statue's dimension, measured to the
            // block's centre at its base height.
            if (player != null && player.m_9236_().m_46472_().m_135782_().toString().equals(hovered.dim())) {
                double d = Math.sqrt(player.m_20275_(hovered.pos().m_123341_() + 0.5,
                        hovered.pos().m_123342_(), hovered.pos().m_123343_() + 0.5));
                tip.add(Component.m_237110_("screen.achilles.map.distance",
                        String.format(Locale.ROOT, "%.0f", d)).m_130940_(ChatFormatting.GRAY));
            }
            if (!hovered.allowed()) {
                tip.add(Component.m_237115_("screen.achilles.map.locked").m_130940_(ChatFormatting.RED));
            }
            graphics.m_280666_(f_96547_, tip, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
