/*
 * Stand-in for the game's key handling (the game is not served): F3 shows the debug screen, F11
 * toggles fullscreen and stores the window's state in the options.
 */
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        if (action != GLFW.GLFW_PRESS) {
            return;
        }
        if (key == GLFW.GLFW_KEY_F3) {
            minecraft.getDebugOverlay().toggleOverlay();
        } else if (key == GLFW.GLFW_KEY_F11) {
            minecraft.getWindow().toggleFullScreen();
            minecraft.options.fullscreen().set(minecraft.getWindow().isFullscreen());
        }
    }
}
