/*
 * Replaces two GLFW calls inside Window.setMode. A fullscreen request with the borderless style
 * configured detaches the window from the monitor, removes decorations, caps its size to the given
 * rectangle and sets Fullscreen.borderlessActive; any other request first undoes those borderless
 * changes and then makes the call the game asked for. While borderless, the monitor query reports
 * a non-zero handle so setMode treats the window as fullscreen.
 */
package toni.sodiumextras.mixin.client;

import com.mojang.blaze3d.platform.Window;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.feature.Fullscreen;
import toni.sodiumextras.feature.Stats;

/** Borderless fullscreen through GLFW window attributes instead of an exclusive monitor. */
@Mixin(Window.class)
public abstract class WindowMixin {

    @Redirect(
            method = "setMode",
            at = @At(
                    value = "INVOKE",
                    remap = false,
                    target = "Lorg/lwjgl/glfw/GLFW;glfwSetWindowMonitor(JJIIIII)V"))
    private void sodium_extras$setWindowMonitor(long window, long monitor, int x, int y, int width, int height, int refreshRate) {
        // A zero monitor means windowed, so only fullscreen requests become borderless.
        if (monitor != 0L && ExtrasConfig.fullScreen.get() == ExtrasConfig.FullScreenMode.BORDERLESS) {
            /*
             * Borderless fullscreen: an undecorated window at the monitor's position and size,
             * with no monitor attached.
             */
            GLFW.glfwSetWindowAttrib(window, GLFW.GLFW_DECORATED, GLFW.GLFW_FALSE);
            // Caps the window at the monitor rectangle so it cannot be resized past it.
            GLFW.glfwSetWindowSizeLimits(window, 0, 0, width, height);
            GLFW.glfwSetWindowMonitor(window, 0L, x, y, width, height, GLFW.GLFW_DONT_CARE);
            // Position is set again after detaching, pinning the window at x, y.
            GLFW.glfwSetWindowPos(window, x, y);
            Fullscreen.borderlessActive = true;
            Stats.count("borderless");
            // The original call is skipped, so no exclusive video mode is taken.
            return;
        }

        /*
         * Leaving borderless: restore the window decorations and lift the size limits before
         * applying the requested mode.
         */
        if (Fullscreen.borderlessActive) {
            GLFW.glfwSetWindowAttrib(window, GLFW.GLFW_DECORATED, GLFW.GLFW_TRUE);
            GLFW.glfwSetWindowSizeLimits(window, GLFW.GLFW_DONT_CARE, GLFW.GLFW_DONT_CARE, GLFW.GLFW_DONT_CARE, GLFW.GLFW_DONT_CARE);
        }
        // Cleared on every non-borderless call, so the monitor query below returns the real GLFW
        // value again.
        Fullscreen.borderlessActive = false;

        GLFW.glfwSetWindowMonitor(window, monitor, x, y, width, height, refreshRate);
    }

    @Redirect(
            method = "setMode",
            at = @At(
                    value = "INVOKE",
                    remap = false,
                    target = "Lorg/lwjgl/glfw/GLFW;glfwGetWindowMonitor(J)J"))
    private long sodium_extras$getWindowMonitor(long window) {
        // While borderless, report a non-null monitor so the window counts as fullscreen.
        return Fullscreen.borderlessActive ? 1L : GLFW.glfwGetWindowMonitor(window);
    }
}
