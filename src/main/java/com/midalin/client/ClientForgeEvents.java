/*
 * Drives a repeating zone preview on the client and draws it in the world. A tick handler counts
 * ticks and, every INTERVAL_TICKS counted ticks, sends a ZonePreviewRequestPacket and opens a
 * SHOW_TICKS-long display window. A render handler draws a pulsing ring only while that window is
 * open. The ring's centre and radius come from the state kept in ClientHooks. The two handlers
 * share the static previewTimer and visibleTicks counters. When the window ends, or when the
 * client state checks fail, the preview is cleared.
 */
package com.midalin.client;

import com.midalin.network.NetworkHandler;
import com.midalin.network.ZonePreviewRequestPacket;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "achilles", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEvents {
    private static final int SHOW_TICKS = 60;
    private static final int INTERVAL_TICKS = 200;
    /**
     * Starts one below the interval, so the first qualifying tick sends a request at once; after
     * that the period is 260 ticks (60 shown, then 200 counted).
     */
    private static int previewTimer = INTERVAL_TICKS - 1;
    private static int visibleTicks = 0;

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Only visibleTicks is reset here; previewTimer keeps its count and resumes where it
        // stopped.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) {
            ClientHooks.clearZonePreview();
            visibleTicks = 0;
            return;
        }
        // The interval timer is frozen while the ring is showing, so the wait starts only after
        // the window closes.
        if (visibleTicks > 0) {
            visibleTicks--;
            if (visibleTicks == 0) {
                ClientHooks.clearZonePreview();
            }
            return;
        }
        // Periodically ask the server for the zone to preview
        previewTimer++;
        if (previewTimer >= INTERVAL_TICKS) {
            previewTimer = 0;
            visibleTicks = SHOW_TICKS;
            NetworkHandler.CHANNEL.sendToServer(new ZonePreviewRequestPacket());
        }
    }

    @SubscribeEvent
    public static void renderZone(RenderLevelStageEvent event) {
        // Restricting drawing to one stage keeps the ring from being drawn several times per
        // frame.
        if (visibleTicks <= 0 || event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        BlockPos pos = ClientHooks.getZonePos();
        double radius = ClientHooks.getZoneRadius();
        Minecraft mc = Minecraft.m_91087_();
        if (pos == null || radius <= 0 || mc.f_91074_ == null) {
            return;
        }
        // The cutoff grows with the zone, for example radius 16 gives 48, compared as 48*48 =
        // 2304.
        double maxDistance = radius + 32.0;
        if (mc.f_91074_.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) > maxDistance * maxDistance) {
            return;
        }
        PoseStack pose = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 cam = camera.m_90583_();
        // This must stay paired with the pop at the end, or the translation leaks into later
        // rendering.
        pose.m_85836_();
        // Moves the origin to the block centre relative to the camera, lifted 0.06 above the
        // block's base y.
        pose.m_85837_(pos.m_123341_() + 0.5 - cam.f_82479_, pos.m_123342_() + 0.06 - cam.f_82480_, pos.m_123343_() + 0.5 - cam.f_82481_);
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110504_());
        Matrix3f normal = pose.m_85850_().m_252943_();
        Matrix4f matrix = pose.m_85850_().m_252922_();
        int segments = 96;
        // Elapsed ticks drive the pulse, which ranges 0.44 to 1.0; at elapsed 0 it is 0.72, so
        // alpha is 108, peaking at 150.
        float pulse = 0.72F + 0.28F * (float) Math.sin((SHOW_TICKS - visibleTicks) * 0.22);
        int alpha = (int) (150 * pulse);
        // Draw the zone border as a flat ring of line segments
        for (int i = 0; i < segments; i++) {
            // Each of the 96 segments spans 3.75 degrees, and at i = 95 a1 reaches 2π, which
            // closes the ring.
            double a0 = i * (Math.PI * 2.0 / segments);
            double a1 = (i + 1) * (Math.PI * 2.0 / segments);
            float x0 = (float) (Math.cos(a0) * radius);
            float z0 = (float) (Math.sin(a0) * radius);
            float x1 = (float) (Math.cos(a1) * radius);
            float z1 = (float) (Math.sin(a1) * radius);
            // Each segment adds two vertices sharing an upward normal, so the ring lies flat in
            // the y = 0 plane of the translated pose.
            vc.m_252986_(matrix, x0, 0.0F, z0).m_6122_(110, 220, 255, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(matrix, x1, 0.0F, z1).m_6122_(110, 220, 255, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        }
        buffers.m_109912_(RenderType.m_110504_());
        pose.m_85849_();
    }
}
