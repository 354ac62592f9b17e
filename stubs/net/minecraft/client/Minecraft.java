// Stand-in for Minecraft 1.20.1, not the game's code: the one client, with its host steps (start, tick, render, input).
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.imageio.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.network.*;
import org.joml.Vector3f;

public class Minecraft {
    static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    final RenderBuffers buffers = new RenderBuffers();
    final MinecraftServer server;
    final String name;
    ServerPlayer player;
    double mouseX = -1, mouseY = -1;

    Minecraft(MinecraftServer server, ServerPlayer p) {
        this.server = server;
        player = p;
        name = p.m_7755_().getString();
        f_91073_ = new ClientLevel(p.m_9236_().m_46472_());
        f_91074_ = new LocalPlayer(f_91073_, name, p.m_20148_());
        f_91073_.addWithoutEvent(f_91074_);
        f_91074_.mirror(p);
    }

    public static Minecraft m_91087_() { return instance; }

    public static Minecraft start(MinecraftServer server, ServerPlayer player) {
        ModLoader.loadMods();
        instance = new Minecraft(server, player);
        NetworkRegistry.connect(player);
        return instance;
    }

    // Follows the server player: a respawned one (same name) takes over, one back from logging out connects again, a change of dimension brings a new client level.
    public void tick() {
        ServerPlayer now = server.m_6846_().m_11255_(name);
        if (now != null && (now != player || NetworkRegistry.connected() != now)) NetworkRegistry.connect(player = now);
        if (!player.m_9236_().m_46472_().equals(f_91073_.m_46472_())) {
            f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
            f_91073_.addWithoutEvent(f_91074_);
        }
        f_91074_.mirror(player);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Sizes the screen to a fixed 427 x 240 and does nothing else. The game also calls removed()
     * on the old screen, and when given null it may show a title or death screen instead.
     */
    public void m_91152_(Screen s) {
        f_91080_ = s;
        if (s != null) s.m_6575_(this, 427, 240);
    }

    public RenderBuffers m_91269_() { return buffers; }

    // Camera-relative identity pose, camera at the player's eye; returns the vertices drawn.
    public List<Vector3f> renderLevel() {
        List<Vector3f> drawn = buffers.m_110104_().drawn;
        drawn.clear();
        LocalPlayer p = f_91074_;
        Camera c = new Camera(new Vec3(p.m_20185_(), p.m_20186_() + (p.m_6144_() ? 1.27 : 1.62), p.m_20189_()));
        for (RenderLevelStageEvent.Stage s : RenderLevelStageEvent.Stage.values()) MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(s, new PoseStack(), c));
        return List.copyOf(drawn);
    }

    public boolean mouseClick(double x, double y) { mouseX = x; mouseY = y; return f_91080_ != null && f_91080_.m_6375_(x, y, 0); }
    public boolean mouseDrag(double x, double y, double dx, double dy) { mouseX = x; mouseY = y; return f_91080_ != null && f_91080_.m_7979_(x, y, 0, dx, dy); }
    public boolean mouseScroll(double x, double y, double delta) { mouseX = x; mouseY = y; return f_91080_ != null && f_91080_.m_6050_(x, y, delta); }

    public boolean typeText(String text) {
        Screen s = f_91080_;
        if (s == null) return false;
        if (!(s.m_7222_() instanceof EditBox)) s.m_6702_().stream().filter(c -> c instanceof EditBox b && b.f_93624_).findFirst().ifPresent(s::m_7522_);
        boolean used = false;
        for (char c : text.toCharArray()) used |= s.m_5534_(c, 0);
        return used;
    }

    // The GUI is 427 x 240 at 2 image pixels a GUI pixel.
    public GuiGraphics renderScreen() {
        GuiGraphics g = new GuiGraphics(427, 240, 2);
        g.m_280509_(0, 0, 427, 240, 0xFF4F6F8F);
        if (f_91080_ != null) f_91080_.m_88315_(g, (int) Math.floor(mouseX), (int) Math.floor(mouseY), 0);
        return g;
    }

    public void saveScreen(Path png) throws IOException {
        Files.createDirectories(png.toAbsolutePath().getParent());
        ImageIO.write(renderScreen().image, "png", png.toFile());
    }
}
