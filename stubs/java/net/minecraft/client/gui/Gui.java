/*
 * Stand-in for the game's HUD (the game is not served): draws the hotbar's item count.
 */
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

public class Gui {
    public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        graphics.text(minecraft.font, "64", graphics.guiWidth() / 2, graphics.guiHeight() - 20, 0xFFFFFFFF, true);
    }
}
