/*
 * Stand-in for the game's font (the game is not served): every character is 6 pixels wide and
 * formatting codes take no room.
 */
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return ChatFormatting.stripFormatting(text).length() * 6;
    }
}
