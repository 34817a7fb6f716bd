/*
 * Reads and switches the window mode through Minecraft's fullscreen and exclusiveFullscreen
 * options. F11 cycles modes according to the configured attach mode. Setting a mode saves both the
 * mod config and the game options, and counts the switch in Stats.
 */
package toni.sodiumextras.feature;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

import toni.sodiumextras.ExtrasConfig;

/**
 * Fullscreen mode switching between windowed, exclusive fullscreen and borderless.
 */
public final class Fullscreen {
    private Fullscreen() {
    }

    public static boolean borderlessActive;
    private static boolean startupDone;

    /** The mode Minecraft's options describe right now (windowed/fullscreen/borderless). */
    public static ExtrasConfig.FullScreenMode current() {
        Minecraft mc = Minecraft.getInstance();
        // Windowed whenever fullscreen is off, regardless of the exclusive flag.
        if (!mc.options.fullscreen().get()) {
            return ExtrasConfig.FullScreenMode.WINDOWED;
        }
        return mc.options.exclusiveFullscreen().get() ? ExtrasConfig.FullScreenMode.FULLSCREEN : ExtrasConfig.FullScreenMode.BORDERLESS;
    }

    /**
     * Apply a fullscreen mode through Minecraft's own options, and persist.
     */
    public static void set(ExtrasConfig.FullScreenMode mode) {
        Options options = Minecraft.getInstance().options;
        if (mode != ExtrasConfig.FullScreenMode.WINDOWED) {
            // WINDOWED is never stored, so the config keeps the last fullscreen-style mode.
            ExtrasConfig.fullScreen.set(mode);
        }
        ExtrasConfig.save();
        options.exclusiveFullscreen().set(mode == ExtrasConfig.FullScreenMode.FULLSCREEN);
        options.fullscreen().set(mode != ExtrasConfig.FullScreenMode.WINDOWED);
        options.save();
        Stats.count("fullscreen_set");
    }

    /** F11 handler. Returns true when the key was handled. */
    public static boolean onFullscreenKey() {
        ExtrasConfig.FullScreenMode now = current();
        switch (ExtrasConfig.borderlessAttachModeF11.get()) {
            case ATTACH -> set(ExtrasConfig.FullScreenMode.nextOf(now));
            case REPLACE -> set(ExtrasConfig.FullScreenMode.nextBorderless(now));
            // Any other attach mode leaves the key unhandled and changes nothing.
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Marks startup as done; only the first call has any effect. */
    public static void onFirstTick() {
        // Later calls return here, so the flag flips only once.
        if (startupDone) {
            return;
        }
        startupDone = true;
    }
}
