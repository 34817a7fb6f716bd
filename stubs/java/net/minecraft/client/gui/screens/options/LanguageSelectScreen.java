/*
 * Stand-in for the game's language screen (the game is not served): choosing a language stores it
 * and reloads the resources.
 */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;

public class LanguageSelectScreen {
    private final Minecraft minecraft;

    public LanguageSelectScreen(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void onDone(String code) {
        minecraft.options.languageCode = code;
        minecraft.getLanguageManager().setSelected(code);
        minecraft.options.save();
        minecraft.reloadResourcePacks();
    }
}
