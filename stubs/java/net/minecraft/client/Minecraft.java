/*
 * Stand-in for the game's client (the game is not served): the one instance with its options,
 * window, font, HUD, renderer and level; a tick moves the level's time on, and a frame measures
 * the frame rate (and the GPU share while the metrics recorder records), renders the level and
 * draws the HUD.
 */
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.util.profiling.metrics.profiling.MetricsRecorder;

public class Minecraft {
    private static Minecraft instance;

    public final Window window = new Window();
    public final Options options;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MetricsRecorder metricsRecorder = new MetricsRecorder();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private final LanguageManager languageManager;
    public ClientLevel level;
    /** How often every resource was reloaded. */
    public int resourceReloads;
    /** What the last frame's HUD drew. */
    public GuiGraphicsExtractor lastFrame;
    private int fps;
    private double gpuUtilization;

    public Minecraft(File gameDirectory) {
        instance = this;
        options = new Options(this, gameDirectory);
        languageManager = new LanguageManager(options.languageCode);
        languageManager.onResourceManagerReload();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public int getFps() {
        return fps;
    }

    public double getGpuUtilization() {
        return gpuUtilization;
    }

    public void reloadResourcePacks() {
        resourceReloads++;
        languageManager.onResourceManagerReload();
    }

    public void tick() {
        if (level != null) {
            level.dayTime++;
        }
    }

    /** One frame that took frameNanos, gpuNanos of them on the GPU. */
    public void renderFrame(long frameNanos, long gpuNanos) {
        boolean timeGpu = metricsRecorder.isRecording();
        fps = (int) (1_000_000_000L / frameNanos);
        gpuUtilization = timeGpu ? gpuNanos * 100.0 / frameNanos : 0;
        if (level != null) {
            gameRenderer.renderLevel(DeltaTracker.ZERO);
        }
        lastFrame = new GuiGraphicsExtractor(window.width / options.guiScale().get(), window.height / options.guiScale().get());
        gui.render(lastFrame, DeltaTracker.ZERO);
    }
}
