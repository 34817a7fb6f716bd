/*
 * Stand-in for the game's debug screen (the game is not served): shown or hidden by F3.
 */
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }

    public void toggleOverlay() {
        shown = !shown;
    }
}
