/*
 * Stand-in for the game's window (the game is not served). There is no real window or monitor:
 * the handles are made up and GLFW is never initialised, so each real GLFW call only reports an
 * error. setMode keeps the game's steps: it asks GLFW whether a monitor is attached, remembers the
 * windowed rectangle when leaving a window, and attaches or detaches the monitor.
 */
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private static final long MONITOR = 1L;
    private final long window = 1L;
    private boolean fullscreen;
    /** Set through the mod's WindowAccessor. */
    private boolean dirty;
    public int x = 100;
    public int y = 100;
    public int width = 854;
    public int height = 480;
    private int windowedX = x;
    private int windowedY = y;
    private int windowedWidth = width;
    private int windowedHeight = height;

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void toggleFullScreen() {
        fullscreen = !fullscreen;
        setMode();
    }

    private void setMode() {
        boolean wasFullscreen = GLFW.glfwGetWindowMonitor(window) != 0L;
        if (fullscreen) {
            if (!wasFullscreen) {
                windowedX = x;
                windowedY = y;
                windowedWidth = width;
                windowedHeight = height;
            }
            x = 0;
            y = 0;
            width = 1920;
            height = 1080;
            GLFW.glfwSetWindowMonitor(window, MONITOR, x, y, width, height, 60);
        } else {
            x = windowedX;
            y = windowedY;
            width = windowedWidth;
            height = windowedHeight;
            GLFW.glfwSetWindowMonitor(window, 0L, x, y, width, height, -1);
        }
    }
}
