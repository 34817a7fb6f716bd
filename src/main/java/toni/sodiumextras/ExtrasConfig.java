/*
 * Holds every setting of the mod as a named value with its default, kept in one properties file in
 * the loader's config folder. load reads the file at start-up and save writes it after each
 * change; an entry that is missing or can't be read keeps its default. revision moves on with
 * every load and save, so caches built from the values know to refresh.
 */
package toni.sodiumextras;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import toni.sodiumextras.platform.Platform;

/** The mod's settings. */
public final class ExtrasConfig {
    /**
     * Only static members are used; no instance is ever made.
     */
    private ExtrasConfig() {
    }

    /** Every value in declaration order; each adds itself when created. */
    private static final List<Value<?>> VALUES = new ArrayList<>();
    /**
     * Raised by one on every load and save, even when the file could not be read or written. A
     * cache keeps the number it was built at and rebuilds when this differs. A plain set does not
     * raise it.
     */
    public static int revision;

    /**
     * Each value below adds itself to VALUES from its constructor, so all of them must stay
     * declared after VALUES, or the static initialiser would add to a list that is still null. The
     * string is the key in the properties file: renaming it leaves an existing entry unread, and
     * the value falls back to its default.
     */
    public static final BoolValue fog = new BoolValue("fog", true);
    /** 192 keeps the dimension's own cloud height. */
    public static final IntValue cloudsHeight = new IntValue("cloudsHeight", 192);
    /** The last fullscreen-style mode chosen; WINDOWED is never stored. */
    public static final EnumValue<FullScreenMode> fullScreen = new EnumValue<>("fullScreen", FullScreenMode.FULLSCREEN);
    /**
     * Default ATTACH puts borderless into the F11 cycle, so from windowed the first F11 goes to
     * borderless.
     */
    public static final EnumValue<AttachMode> borderlessAttachModeF11 = new EnumValue<>("borderlessAttachModeF11", AttachMode.ATTACH);
    public static final EnumValue<FPSDisplayMode> fpsDisplayMode = new EnumValue<>("fpsDisplayMode", FPSDisplayMode.OFF);
    public static final EnumValue<FPSDisplaySystemMode> fpsDisplaySystemMode = new EnumValue<>("fpsDisplaySystemMode", FPSDisplaySystemMode.OFF);
    public static final EnumValue<FPSDisplayGravity> fpsDisplayGravity = new EnumValue<>("fpsDisplayGravity", FPSDisplayGravity.LEFT);
    public static final IntValue fpsDisplayMargin = new IntValue("fpsDisplayMargin", 12);
    public static final BoolValue fpsDisplayShadow = new BoolValue("fpsDisplayShadow", false);
    public static final BoolValue fontShadows = new BoolValue("fontShadows", true);
    public static final BoolValue fastLanguageReload = new BoolValue("fastLanguageReload", true);

    /**
     * Darkness is off by default: with OFF, Darkness.enabled returns false before any dimension
     * switch is looked at.
     */
    public static final EnumValue<DarknessMode> darknessMode = new EnumValue<>("darknessMode", DarknessMode.OFF);
    public static final BoolValue darknessOnNoSkyLight = new BoolValue("darknessOnNoSkyLight", false);
    public static final BoolValue darknessByDefault = new BoolValue("darknessByDefault", false);
    public static final BoolValue darknessOnOverworld = new BoolValue("darknessOnOverworld", true);
    public static final BoolValue darknessOnNether = new BoolValue("darknessOnNether", false);
    /**
     * A factor on each Nether fog colour channel, used only while darkness is on there: 0.5 halves
     * each channel and 1 leaves the fog as it is.
     */
    public static final DoubleValue darknessNetherFogBright = new DoubleValue("darknessNetherFogBright", 0.5);
    public static final BoolValue darknessOnEnd = new BoolValue("darknessOnEnd", false);
    public static final DoubleValue darknessEndFogBright = new DoubleValue("darknessEndFogBright", 0.5);
    public static final BoolValue darknessBlockLightOnly = new BoolValue("darknessBlockLightOnly", false);
    public static final BoolValue darknessAffectedByMoonPhase = new BoolValue("darknessAffectedByMoonPhase", true);
    /**
     * With moon phase on, the sky share is scaled by newMoon + (fullMoon - newMoon) * moon
     * brightness. With these defaults a moon brightness of 0.5 gives 0.25 + 0.75 * 0.5 = 0.625.
     */
    public static final DoubleValue darknessNewMoonBright = new DoubleValue("darknessNewMoonBright", 0.25);
    public static final DoubleValue darknessFullMoonBright = new DoubleValue("darknessFullMoonBright", 1.0);

    public static final BoolValue entityDistanceCulling = new BoolValue("entityDistanceCulling", true);
    /** Horizontal distances are stored squared: 4096 is 64 blocks. */
    public static final IntValue entityCullingDistanceX = new IntValue("entityCullingDistanceX", 64 * 64);
    /**
     * Unlike the X limits, this default is not squared.
     */
    public static final IntValue entityCullingDistanceY = new IntValue("entityCullingDistanceY", 32);
    public static final BoolValue tileEntityDistanceCulling = new BoolValue("tileEntityDistanceCulling", true);
    public static final IntValue tileEntityCullingDistanceX = new IntValue("tileEntityCullingDistanceX", 64 * 64);
    public static final IntValue tileEntityCullingDistanceY = new IntValue("tileEntityCullingDistanceY", 32);
    /**
     * Both whitelists start empty; they are written as an empty string and read back as an empty
     * list.
     */
    public static final ListValue entityWhitelist = new ListValue("entityWhitelist");
    public static final ListValue tileEntityWhitelist = new ListValue("tileEntityWhitelist");

    /**
     * Resolved anew on each call, so it follows Platform.get().configDir(). The file name is the
     * mod id plus .properties.
     */
    public static Path file() {
        return Platform.get().configDir().resolve(SodiumExtras.MOD_ID + ".properties");
    }

    /**
     * Each call starts from an empty Properties and sets every value again. A missing file
     * therefore puts every value back to its default rather than keeping the in-memory values.
     */
    public static void load() {
        Properties properties = new Properties();
        Path file = file();
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                properties.load(in);
            } catch (IOException e) {
                SodiumExtras.LOG.warn("Could not read {}, using the defaults", file, e);
            }
        }
        for (Value<?> value : VALUES) {
            // getProperty gives null for an absent key, which read turns into the default.
            value.read(properties.getProperty(value.name));
        }
        revision++;
    }

    /**
     * Writes every value, not only changed ones, after turning each into text through its own
     * write.
     */
    public static void save() {
        Properties properties = new Properties();
        for (Value<?> value : VALUES) {
            properties.setProperty(value.name, value.write());
        }
        Path file = file();
        try {
            // Creates the config folder when needed, so the first save works where the folder does
            // not exist yet.
            Files.createDirectories(file.getParent());
            try (Writer out = Files.newBufferedWriter(file)) {
                properties.store(out, SodiumExtras.NAME);
            }
        } catch (IOException e) {
            // A failed write is only logged. The in-memory values keep their changes, and revision
            // is still raised below.
            SodiumExtras.LOG.error("Could not save {}", file, e);
        }
        revision++;
    }

    /** A named setting with its default; parser turns the file's text back into a value. */
    public static class Value<T> {
        private final String name;
        private final T defaultValue;
        private final Function<String, T> parser;
        private T value;

        Value(String name, T defaultValue, Function<String, T> parser) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.value = defaultValue;
            // Adds itself to VALUES while still being constructed; this is how load and save reach
            // every setting without a list kept by hand.
            VALUES.add(this);
        }

        public T get() {
            return value;
        }

        /**
         * Changes only the in-memory value: it neither writes the file nor raises revision, so
         * call save for that.
         */
        public void set(T value) {
            this.value = value;
        }

        public T getDefault() {
            return defaultValue;
        }

        String write() {
            // Booleans, numbers and enum constants print in the form their parsers read back, e.g.
            // true, 192, 0.5 or DIM. An enum prints its name because none of these enums override
            // toString.
            return String.valueOf(value);
        }

        private void read(String text) {
            try {
                // Surrounding spaces are trimmed before parsing, so "false " still reads as false.
                value = text == null ? defaultValue : parser.apply(text.trim());
            } catch (RuntimeException e) {
                SodiumExtras.LOG.warn("Bad config entry {}={}, using the default", name, text);
                value = defaultValue;
            }
        }
    }

    public static final class BoolValue extends Value<Boolean> {
        BoolValue(String name, boolean defaultValue) {
            // Accepts only lower-case true or false. Anything else, such as True or yes, throws,
            // and read falls back to the default.
            super(name, defaultValue, text -> switch (text) {
                case "true" -> true;
                case "false" -> false;
                default -> throw new IllegalArgumentException(text);
            });
        }
    }

    public static final class IntValue extends Value<Integer> {
        IntValue(String name, int defaultValue) {
            // There is no range check: any int text is accepted, while a decimal such as 12.5
            // throws and falls back.
            super(name, defaultValue, Integer::valueOf);
        }
    }

    public static final class DoubleValue extends Value<Double> {
        DoubleValue(String name, double defaultValue) {
            super(name, defaultValue, Double::valueOf);
        }
    }

    public static final class EnumValue<E extends Enum<E>> extends Value<E> {
        EnumValue(String name, E defaultValue) {
            // The constant name must match exactly, case included: dim is not DIM and falls back.
            super(name, defaultValue, text -> Enum.valueOf(defaultValue.getDeclaringClass(), text));
        }
    }

    /** Comma-separated "namespace:path" or "namespace:*" entries, empty by default. */
    public static final class ListValue extends Value<List<String>> {
        ListValue(String name) {
            // Entries are not trimmed, so "a, b" keeps " b". An empty string gives an empty list,
            // and split drops trailing empties, so "a,b," gives [a, b]. The list is immutable, so
            // change it through set with a new list.
            super(name, List.of(), text -> text.isEmpty() ? List.of() : List.of(text.split(",")));
        }

        @Override
        String write() {
            // Joins with commas so the parser above reads the same list back, as long as no entry
            // holds a comma.
            return String.join(",", get());
        }
    }

    /**
     * The constant order is the cycle nextOf walks; reordering the constants changes that cycle.
     */
    public enum FullScreenMode {
        WINDOWED, BORDERLESS, FULLSCREEN;

        /** F11 with ATTACH: windowed, borderless, fullscreen, then windowed again. */
        public static FullScreenMode nextOf(FullScreenMode mode) {
            // For example, FULLSCREEN has ordinal 2, and (2 + 1) % 3 = 0 gives WINDOWED.
            return values()[(mode.ordinal() + 1) % values().length];
        }

        /** F11 with REPLACE: borderless takes the place of fullscreen. */
        public static FullScreenMode nextBorderless(FullScreenMode mode) {
            // Both BORDERLESS and FULLSCREEN lead back to WINDOWED.
            return mode == WINDOWED ? BORDERLESS : WINDOWED;
        }
    }

    /** How F11 treats borderless: in its cycle, instead of fullscreen, or OFF to leave F11 to the game. */
    public enum AttachMode {
        ATTACH, REPLACE, OFF
    }

    public enum FPSDisplayMode {
        OFF, SIMPLE, ADVANCED;

        public boolean off() {
            return this == OFF;
        }
    }

    public enum FPSDisplaySystemMode {
        OFF, ON, GPU, RAM;

        public boolean off() {
            return this == OFF;
        }

        public boolean gpu() {
            // ON shows both GPU and RAM, GPU or RAM shows that one alone, and OFF shows neither.
            return this == ON || this == GPU;
        }

        public boolean ram() {
            return this == ON || this == RAM;
        }
    }

    public enum FPSDisplayGravity {
        LEFT, CENTER, RIGHT
    }

    /** From pitch black to off; brightness is the share of the light each keeps. */
    public enum DarknessMode {
        /**
         * OFF's 1 would leave the light unchanged, though Darkness.enabled stops before it is
         * applied.
         */
        PITCH_BLACK(0F), TOTAL_DARKNESS(0.05F), DARK(0.15F), DIM(0.3F), OFF(1F);

        /**
         * Multiplied into the lightmap's block and sky factors by Darkness.apply; DIM keeps 30%.
         */
        public final float brightness;

        DarknessMode(float brightness) {
            this.brightness = brightness;
        }
    }
}
