/*
 * Stand-in for the game's text formatting codes (the game is not served).
 */
package net.minecraft;

import java.util.regex.Pattern;

public enum ChatFormatting {
    DARK_RED('4'), RED('c'), GOLD('6'), RESET('r');

    private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");
    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripFormatting(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }
}
