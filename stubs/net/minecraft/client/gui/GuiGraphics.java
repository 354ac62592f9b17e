// Stand-in for Minecraft 1.20.1, not the game's code: draws the GUI into an image and records the text drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.*;
import java.awt.*;
import java.awt.image.*;
import java.util.*;
import java.util.List;
import javax.imageio.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.util.*;

public class GuiGraphics {
    static final Map<String, BufferedImage> TEXTURES = new HashMap<>();
    public final BufferedImage image;
    public final List<String> drawnText = new ArrayList<>();
    final Graphics2D g;
    final Deque<Shape> clips = new LinkedList<>();

    public GuiGraphics(int w, int h, int scale) {
        image = new BufferedImage(w * scale, h * scale, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.scale(scale, scale);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawnText.add(text);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) glyphs(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        glyphs(text, x, y, color);
        return x + font.m_92895_(text);
    }

    void glyphs(String text, int x, int y, int color) {
        g.setColor(new Color(color, true));
        for (int i = 0; i < text.length(); i++) g.drawString(text.substring(i, i + 1), x + 6 * i, y + 7);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.text(), x, y, color, shadow); }
    public void m_280137_(Font font, String text, int x, int y, int color) { m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        int tw = 0, n = lines.size();
        for (Component c : lines) tw = Math.max(tw, font.m_92895_(c.getString()));
        // A single flat box, without the game's border or the shifting that keeps the tooltip on
        // screen.
        m_280509_(x + 9, y - 15, x + tw + 15, y + n * 10 - 11, 0xF0100010);
        for (int i = 0; i < n; i++) m_280056_(font, lines.get(i).getString(), x + 12, y - 12 + i * 10, -1, true);
    }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { m_280411_(tex, x, y, w, h, u, v, w, h, texW, texH); }

    public void m_280411_(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uw, int vh, int texW, int texH) {
        BufferedImage img = texture(tex);
        float sx = img.getWidth() / (float) texW, sy = img.getHeight() / (float) texH;
        img = new RescaleOp(RenderSystem.getShaderColor(), new float[4], null).filter(img, null);
        g.drawImage(img, x, y, x + w, y + h, Math.round(u * sx), Math.round(v * sy), Math.round((u + uw) * sx), Math.round((v + vh) * sy), null);
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
        clips.push(g.getClip());
        g.clipRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280618_() { g.setClip(clips.pop()); }

    public static BufferedImage texture(ResourceLocation loc) {
        return TEXTURES.computeIfAbsent(loc.toString(), k -> {
            try {
                BufferedImage raw = ImageIO.read(GuiGraphics.class.getResource("/assets/" + k.replace(':', '/'))), img = new BufferedImage(raw.getWidth(), raw.getHeight(), BufferedImage.TYPE_INT_ARGB);
                img.createGraphics().drawImage(raw, 0, 0, null);
                return img;
            } catch (Exception e) {
                // A missing texture throws here. The game draws its missing-texture pattern
                // instead.
                throw new IllegalStateException("Missing texture " + k, e);
            }
        });
    }
}
