/*
 * Stand-in for the game's language manager (the game is not served): a reload loads the selected
 * language.
 */
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class LanguageManager {
    private String selected;

    public LanguageManager(String selected) {
        this.selected = selected;
    }

    public void setSelected(String code) {
        selected = code;
    }

    public void onResourceManagerReload() {
        Language.load(selected);
    }
}
