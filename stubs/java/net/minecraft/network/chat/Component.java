/*
 * Stand-in for the game's text component (the game is not served): a literal, or a translation
 * key looked up in the loaded language with its arguments filled in.
 */
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final String fallback;
    private final Object[] args;

    private Component(String key, String fallback, Object... args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(null, text);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, key, args);
    }

    public static Component translatableWithFallback(String key, String fallback) {
        return new Component(key, fallback);
    }

    public String getString() {
        String format = key == null ? fallback : Language.getOrDefault(key, fallback);
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return shown.length == 0 ? format : String.format(format, shown);
    }
}
