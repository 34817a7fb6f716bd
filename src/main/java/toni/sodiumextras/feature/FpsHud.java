/*
 * Builds a one-line HUD string of frame rate and system load and draws it at a configured side or
 * the centre. Each call to text appends the current FPS to a 60-sample history, so the history
 * spans the last 60 HUD builds. ADVANCED mode also feeds a 14-slot ring of changed FPS values for
 * its average. The FPS part and the GPU/memory part are built separately and joined with a dash
 * only when both are non-empty. Rendering is skipped while the debug screen is open, and each
 * drawn string is stored in Stats without formatting codes.
 */
package toni.sodiumextras.feature;

import java.util.ArrayDeque;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import toni.sodiumextras.ExtrasConfig;

/**
 * Builds and renders the FPS/GPU/RAM HUD text.
 */
public final class FpsHud {
    private FpsHud() {
    }

    private static final int HISTORY = 60;
    private static final ArrayDeque<Integer> FPS_HISTORY = new ArrayDeque<>();
    /**
     * Ring of FPS samples; averageUsed is both the next slot to write and the number of slots in
     * the mean.
     */
    private static final int[] AVERAGE = new int[14];
    private static int averageUsed;
    private static int lastAverageFps = -1;
    private static int average = -1;

    private static String value(String id, String fallback) {
        return Component.translatableWithFallback("sodium.extras.options.displayfps." + id, fallback).getString();
    }

    private static ChatFormatting colorByLow(int fps) {
        // The -1 placeholder falls below 9, so it is shown in dark red.
        return fps < 9 ? ChatFormatting.DARK_RED
                : (fps < 16 ? ChatFormatting.RED
                : (fps < 30 ? ChatFormatting.GOLD : ChatFormatting.RESET));
    }

    private static ChatFormatting colorByPercent(int percent) {
        return percent >= 100 ? ChatFormatting.DARK_RED
                : (percent >= 90 ? ChatFormatting.RED
                : (percent >= 75 ? ChatFormatting.GOLD : ChatFormatting.RESET));
    }

    private static String fix(int value) {
        // -1 marks an unavailable value and prints as two dashes.
        return (value == -1) ? "--" : Integer.toString(value);
    }

    private static int minimum() {
        if (FPS_HISTORY.isEmpty()) {
            return -1;
        }
        int min = Integer.MAX_VALUE;
        long sum = 0L;

        for (int fps : FPS_HISTORY) {
            min = Math.min(min, fps);
            sum += fps;
        }
        // While fewer than 59 samples exist this returns their mean instead of the lowest value.
        // With 20 samples, ten at 40 and ten at 60, it gives 50; from 59 samples on it gives the
        // minimum, here 40.
        return (FPS_HISTORY.size() + 1 < HISTORY) ? (int) (sum / FPS_HISTORY.size()) : min;
    }

    /** The HUD string to render, or null when disabled. */
    public static String text(Minecraft mc) {
        ExtrasConfig.FPSDisplayMode fpsMode = ExtrasConfig.fpsDisplayMode.get();
        ExtrasConfig.FPSDisplaySystemMode sysMode = ExtrasConfig.fpsDisplaySystemMode.get();
        if (fpsMode.off() && sysMode.off()) {
            return null;
        }
        int fps = mc.getFps();
        FPS_HISTORY.addLast(fps);
        if (FPS_HISTORY.size() > HISTORY) {
            FPS_HISTORY.removeFirst();
        }

        StringBuilder fpsText = new StringBuilder();
        if (fpsMode == ExtrasConfig.FPSDisplayMode.SIMPLE) {
            fpsText.append(colorByLow(fps)).append(fix(fps)).append(' ')
                    .append(value("fps", "FPS")).append(ChatFormatting.RESET);
        } else if (fpsMode == ExtrasConfig.FPSDisplayMode.ADVANCED) {
            // Only sample the average when the FPS value changes.
            if (fps != lastAverageFps) {
                // Once all 14 slots are filled the index wraps to 0. Because the mean covers only
                // slots below averageUsed, it then restarts from the newest sample.
                if (averageUsed == AVERAGE.length) {
                    averageUsed = 0;
                }
                AVERAGE[averageUsed++] = fps;
                lastAverageFps = fps;
                int sum = 0;
                for (int i = 0; i < averageUsed; i++) {
                    sum += AVERAGE[i];
                }
                average = sum / averageUsed;
            }
            int min = minimum();
            fpsText.append(colorByLow(fps)).append(fix(fps)).append(ChatFormatting.RESET).append(" | ")
                    .append(colorByLow(min)).append(value("min", "MIN")).append(' ').append(fix(min))
                    .append(ChatFormatting.RESET).append(" | ")
                    .append(colorByLow(average)).append(value("avg", "AVG")).append(' ').append(fix(average))
                    .append(ChatFormatting.RESET);
        }

        StringBuilder sysText = new StringBuilder();
        if (sysMode.gpu()) {
            int gpu = (int) mc.getGpuUtilization();
            // Readings of zero or below become -1 and print as --; higher readings are capped at
            // 100.
            gpu = gpu > 0 ? Math.min(gpu, 100) : -1;
            sysText.append(colorByPercent(gpu)).append(value("gpu", "GPU")).append(' ').append(fix(gpu))
                    .append('%').append(ChatFormatting.RESET);
        }
        if (sysMode.ram()) {
            Runtime runtime = Runtime.getRuntime();
            // Memory in use as a percentage of the maximum heap, so 512 MB used of 2048 MB gives
            // 25.
            int ram = (int) ((runtime.totalMemory() - runtime.freeMemory()) * 100L / runtime.maxMemory());
            if (sysText.length() > 0) {
                sysText.append(" | ");
            }
            sysText.append(colorByPercent(ram)).append(value("mem", "MEM")).append(' ').append(fix(ram))
                    .append('%').append(ChatFormatting.RESET);
        }

        if (fpsText.length() > 0 && sysText.length() > 0) {
            fpsText.append(" - ");
        }
        return fpsText.append(sysText).toString();
    }

    private static boolean debugScreenOpen(Minecraft mc) {
        return mc.getDebugOverlay().showDebugScreen();
    }

    public static void render(Minecraft mc, GuiGraphicsExtractor graphics) {
        if (mc.font == null || debugScreenOpen(mc)) {
            return; // F3 open
        }
        String text = text(mc);
        if (text == null) {
            return;
        }
        // margins are divided by the GUI scale
        int guiScale = mc.options.guiScale().get();
        int rawMargin = ExtrasConfig.fpsDisplayMargin.get();
        // A GUI scale of 0 leaves the margin unscaled; margin 8 at scale 2 gives 4.
        float margin = guiScale > 0 ? (float) rawMargin / guiScale : rawMargin;
        int screenW = graphics.guiWidth();
        int textW = mc.font.width(text);
        int x;
        switch (ExtrasConfig.fpsDisplayGravity.get()) {
            case LEFT -> x = (int) margin;
            case CENTER -> x = (int) ((screenW - textW) / 2.0F);
            // The right edge mirrors the left margin: with screen width 320, text width 60 and
            // margin 4, x is 256.
            case RIGHT -> x = (int) (screenW - textW - margin);
            default -> throw new IllegalStateException();
        }
        int y = (int) margin;
        if (ExtrasConfig.fpsDisplayShadow.get()) {
            // The backdrop pads the text by 2 pixels on the left, right and top, and by 1 below
            // the line height.
            graphics.fill(x - 2, y - 2, x + textW + 2,
                    y + mc.font.lineHeight + 1, 0x90505050);
        }
        graphics.text(mc.font, text, x, y, 0xFFFFFFFF, true);
        Stats.lastHudText = ChatFormatting.stripFormatting(text);
        Stats.count("hud");
    }
}
