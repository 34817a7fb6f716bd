/*
 * Builds the Extras settings screen by registering one mod entry with Sodium Options, whose four
 * pages (general, quality, darkness, culling) are assembled in a single chain of builder calls
 * inside register. Most options come from small helpers that bind a widget to an ExtrasConfig
 * value's getter and setter, take its default and persist through ExtrasConfig::save. Integer
 * sliders pass what they read through snap so the shown number lies on the slider's range and
 * step. squared and percent also convert between the stored form and the edited form. Nothing
 * appears on the screen until register is called.
 */
package toni.sodiumextras.compat;

import java.util.Locale;
import java.util.function.Function;
import java.util.function.IntFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.SodiumExtras;
import toni.sodiumextras.feature.Fullscreen;
import toni.sodiumoptionsapi.api.options.BooleanOptionBuilder;
import toni.sodiumoptionsapi.api.options.EnumOptionBuilder;
import toni.sodiumoptionsapi.api.options.IntegerOptionBuilder;
import toni.sodiumoptionsapi.api.options.ModOptionsBuilder;
import toni.sodiumoptionsapi.api.options.OptionBuilder;
import toni.sodiumoptionsapi.api.options.OptionImpact;
import toni.sodiumoptionsapi.api.options.SodiumOptions;

/** The Extras option pages, registered into Sodium Options through its options API. */
public final class OptionsPage {
    /**
     * The private constructor means the class is only ever used through its static members.
     */
    private OptionsPage() {
    }

    /**
     * Every id here goes through SodiumExtras.id, so the icon, pages, groups and options share the
     * mod's namespace. Renaming a path changes the id an option is registered under.
     */
    private static Identifier id(String path) {
        return SodiumExtras.id(path);
    }

    /**
     * All labels share one translation prefix; for example text("fog.title") resolves the key
     * "sodium.extras.options.fog.title".
     */
    private static Component text(String key) {
        return Component.translatable("sodium.extras.options." + key);
    }

    /**
     * The slider value is passed as a translation argument, so 96 renders through the
     * "sodium.extras.options.blocks" key with 96 filled in. It is shared by cloud height, both
     * vertical culling distances and every squared option.
     */
    private static final IntFunction<Component> BLOCKS =
            value -> Component.translatable("sodium.extras.options.blocks", value);
    /**
     * Built as a literal rather than a translated key, so 40 always shows as "40%" in any
     * language.
     */
    private static final IntFunction<Component> PERCENT = value -> Component.literal(value + "%");

    public static void register() {
        SodiumOptions.register(SodiumExtras.MOD_ID, options -> options
                .setName("Extras")
                .setNonTintedIcon(id("icon.png"))
                .setColorTheme(0x97E060)
                .addPage(options.createOptionPage(id("general"))
                        .setName(text("general.page"))
                        .addOptionGroup(options.createOptionGroup(id("screen"))
                                .addOption(options.createEnumOption(id("fullscreen"), ExtrasConfig.FullScreenMode.class)
                                        .setName(text("screen.title"))
                                        .setTooltip(text("screen.desc"))
                                        .setElementNameProvider(mode -> switch (mode) {
                                            // The fullscreen option is built inline rather than
                                            // through enumOption: its binding goes to
                                            // Fullscreen::set and Fullscreen::current, not to an
                                            // ExtrasConfig value, and no storage handler is set on
                                            // it. The switch covers every constant, and FULLSCREEN
                                            // reuses the game's own "options.fullscreen" key.
                                            case WINDOWED -> text("screen.windowed");
                                            case BORDERLESS -> text("screen.borderless");
                                            case FULLSCREEN -> Component.translatable("options.fullscreen");
                                        })
                                        .setDefaultValue(ExtrasConfig.FullScreenMode.WINDOWED)
                                        .setBinding(Fullscreen::set, Fullscreen::current))
                                .addOption(enumOption(options, "f11", "others.borderless.attachmode",
                                        ExtrasConfig.AttachMode.class, ExtrasConfig.borderlessAttachModeF11,
                                        mode -> text("common." + mode.name().toLowerCase(Locale.ROOT)))))
                        .addOptionGroup(options.createOptionGroup(id("fps"))
                                .addOption(enumOption(options, "fps_display", "displayfps",
                                        ExtrasConfig.FPSDisplayMode.class, ExtrasConfig.fpsDisplayMode,
                                        mode -> text("common." + mode.name().toLowerCase(Locale.ROOT)))
                                        .setImpact(OptionImpact.LOW))
                                .addOption(enumOption(options, "fps_system", "displayfps.system",
                                        ExtrasConfig.FPSDisplaySystemMode.class, ExtrasConfig.fpsDisplaySystemMode,
                                        mode -> switch (mode) {
                                            // OFF and ON reuse the shared "common" keys, while GPU
                                            // and RAM get keys under displayfps.system. A switch
                                            // expression with no default must name every constant,
                                            // so a new constant needs a case here.
                                            case OFF -> text("common.off");
                                            case ON -> text("common.on");
                                            case GPU -> text("displayfps.system.gpu");
                                            case RAM -> text("displayfps.system.ram");
                                        }))
                                .addOption(enumOption(options, "fps_gravity", "displayfps.gravity",
                                        ExtrasConfig.FPSDisplayGravity.class, ExtrasConfig.fpsDisplayGravity,
                                        gravity -> text("displayfps.gravity." + gravity.name().toLowerCase(Locale.ROOT))))
                                .addOption(intOption(options, "fps_margin", "displayfps.margin",
                                        ExtrasConfig.fpsDisplayMargin, 0, 48, 1,
                                        value -> Component.literal(value + "px")))
                                .addOption(toggle(options, "fps_shadow", "displayfps.shadow", ExtrasConfig.fpsDisplayShadow))))
                .addPage(options.createOptionPage(id("quality"))
                        .setName(text("quality.page"))
                        .addOptionGroup(options.createOptionGroup(id("world"))
                                .addOption(toggle(options, "fog", "fog", ExtrasConfig.fog)
                                        .setImpact(OptionImpact.LOW))
                                .addOption(intOption(options, "cloud_height", "clouds.height",
                                        ExtrasConfig.cloudsHeight, 64, 364, 4, BLOCKS)))
                        .addOptionGroup(options.createOptionGroup(id("text"))
                                .addOption(toggle(options, "font_shadows", "fontshadow", ExtrasConfig.fontShadows)
                                        .setImpact(OptionImpact.VARIES))
                                .addOption(toggle(options, "fast_language_reload",
                                        "others.languagescreen.fastreload", ExtrasConfig.fastLanguageReload))))
                .addPage(options.createOptionPage(id("darkness"))
                        .setName(text("darkness.page"))
                        .addOptionGroup(options.createOptionGroup(id("mode"))
                                .addOption(enumOption(options, "darkness_mode", "darkness.mode",
                                        ExtrasConfig.DarknessMode.class, ExtrasConfig.darknessMode, mode -> switch (mode) {
                                            // TOTAL_DARKNESS maps to the "reallydark" key, and OFF
                                            // uses the game's own "options.off" key instead of the
                                            // mod prefix.
                                            case PITCH_BLACK -> text("darkness.mode.pitchblack");
                                            case TOTAL_DARKNESS -> text("darkness.mode.reallydark");
                                            case DARK -> text("darkness.mode.dark");
                                            case DIM -> text("darkness.mode.dim");
                                            case OFF -> Component.translatable("options.off");
                                        }))
                                .addOption(toggle(options, "darkness_no_skylight", "darkness.noskylight",
                                        ExtrasConfig.darknessOnNoSkyLight)))
                        .addOptionGroup(options.createOptionGroup(id("dimensions"))
                                .addOption(toggle(options, "darkness_others", "darkness.others",
                                        ExtrasConfig.darknessByDefault))
                                .addOption(toggle(options, "darkness_overworld", "darkness.overworld",
                                        ExtrasConfig.darknessOnOverworld)))
                        .addOptionGroup(options.createOptionGroup(id("nether"))
                                .addOption(toggle(options, "darkness_nether", "darkness.nether",
                                        ExtrasConfig.darknessOnNether))
                                .addOption(percent(options, "darkness_nether_fog", "darkness.nether.brightness",
                                        ExtrasConfig.darknessNetherFogBright)))
                        .addOptionGroup(options.createOptionGroup(id("end"))
                                .addOption(toggle(options, "darkness_end", "darkness.end",
                                        ExtrasConfig.darknessOnEnd))
                                .addOption(percent(options, "darkness_end_fog", "darkness.end.brightness",
                                        ExtrasConfig.darknessEndFogBright)))
                        .addOptionGroup(options.createOptionGroup(id("moon"))
                                .addOption(toggle(options, "darkness_block_light_only", "darkness.blocklightonly",
                                        ExtrasConfig.darknessBlockLightOnly))
                                .addOption(toggle(options, "darkness_moon_phase", "darkness.moonphase",
                                        ExtrasConfig.darknessAffectedByMoonPhase))
                                .addOption(percent(options, "darkness_new_moon", "darkness.moonphase.fresh",
                                        ExtrasConfig.darknessNewMoonBright))
                                .addOption(percent(options, "darkness_full_moon", "darkness.moonphase.full",
                                        ExtrasConfig.darknessFullMoonBright))))
                .addPage(options.createOptionPage(id("culling"))
                        .setName(text("culling.page"))
                        .addOptionGroup(options.createOptionGroup(id("entities"))
                                .addOption(toggle(options, "entity_culling", "culling.entity",
                                        ExtrasConfig.entityDistanceCulling)
                                        .setImpact(OptionImpact.HIGH))
                                .addOption(squared(options, "entity_distance", "culling.entity.distance.horizontal",
                                        ExtrasConfig.entityCullingDistanceX, 16, 192, 8))
                                .addOption(intOption(options, "entity_distance_vertical",
                                        "culling.entity.distance.vertical", ExtrasConfig.entityCullingDistanceY,
                                        16, 64, 4, BLOCKS)))
                        .addOptionGroup(options.createOptionGroup(id("block_entities"))
                                .addOption(toggle(options, "block_entity_culling", "culling.tiles",
                                        ExtrasConfig.tileEntityDistanceCulling)
                                        .setImpact(OptionImpact.HIGH))
                                .addOption(squared(options, "block_entity_distance", "culling.tile.distance.horizontal",
                                        ExtrasConfig.tileEntityCullingDistanceX, 16, 256, 8))
                                .addOption(intOption(options, "block_entity_distance_vertical",
                                        "culling.tile.distance.vertical", ExtrasConfig.tileEntityCullingDistanceY,
                                        16, 64, 4, BLOCKS)))));
    }

    /**
     * Derives both label keys from one stem: key "fog" gives "fog.title" and "fog.desc". The
     * default shown on reset is the config value's own default, and the widget reads and writes
     * the live value through get and set.
     */
    private static BooleanOptionBuilder toggle(ModOptionsBuilder options, String path, String key,
            ExtrasConfig.BoolValue value) {
        // The chain's result is cast back to the declared builder type so callers can keep
        // chaining, as register does with setImpact. A ClassCastException here would mean the
        // chain returned a different builder type.
        return (BooleanOptionBuilder) options.createBooleanOption(id(path))
                .setName(text(key + ".title"))
                .setTooltip(text(key + ".desc"))
                .setDefaultValue(value.getDefault())
                .setBinding(value::set, value::get)
                .setStorageHandler(ExtrasConfig::save);
    }

    /**
     * Same pattern as toggle, but the caller supplies the enum class and the function that names
     * each constant. Callers either switch over the constants or lower-case the constant name into
     * a key.
     */
    private static <E extends Enum<E>> EnumOptionBuilder<E> enumOption(ModOptionsBuilder options,
            String path, String key, Class<E> type, ExtrasConfig.EnumValue<E> value,
            Function<E, Component> names) {
        return (EnumOptionBuilder<E>) options.createEnumOption(id(path), type)
                .setName(text(key + ".title"))
                .setTooltip(text(key + ".desc"))
                .setElementNameProvider(names)
                .setDefaultValue(value.getDefault())
                .setBinding(value::set, value::get)
                .setStorageHandler(ExtrasConfig::save);
    }

    // Clamps the value into [min, max] and rounds it to the nearest step from min.
    private static int snap(int value, int min, int max, int step) {
        // Clamps first, so the step rounding below never starts from a value outside the range.
        // For example, 500 in [64, 364] becomes 364.
        int clamped = Math.max(min, Math.min(max, value));
        // The offset from min is divided as a float and rounded half up to a whole number of
        // steps. For example, 70 with min 64 and step 4 gives 6 / 4 = 1.5, which rounds to 2, so
        // the result is 64 + 8 = 72. Every range in register is a whole number of steps wide, so
        // rounding up never passes max.
        return min + Math.round((float) (clamped - min) / step) * step;
    }

    private static OptionBuilder<?> intOption(ModOptionsBuilder options, String path, String key,
            ExtrasConfig.IntValue value, int min, int max, int step,
            IntFunction<Component> formatter) {
        // Only the default and the value read back are snapped. A stored value outside the range
        // or off the step still shows at a valid slider position. The setter writes the slider's
        // number unchanged, so a stored off-step value is kept until the slider is moved.
        return options.createIntegerOption(id(path))
                .setName(text(key + ".title"))
                .setTooltip(text(key + ".desc"))
                .setRange(min, max, step)
                .setValueFormatter(formatter)
                .setDefaultValue(snap(value.getDefault(), min, max, step))
                .setBinding(value::set, () -> snap(value.get(), min, max, step))
                .setStorageHandler(ExtrasConfig::save);
    }

    /**
     * A distance stored as a square but edited in blocks.
     */
    private static OptionBuilder<?> squared(ModOptionsBuilder options, String path, String key,
            ExtrasConfig.IntValue value, int min, int max, int step) {
        // The config keeps the squared distance while the slider edits blocks. Reading takes the
        // square root, rounds it and snaps it: stored 4096 gives 64, and stored 5000 gives a root
        // near 70.71, which rounds to 71; (71 - 16) / 8 = 6.875 then rounds to 7 steps, so the
        // slider shows 72. Moving the slider to 72 stores 72 * 72 = 5184. Math.round of a double
        // returns a long, hence the int cast. These options are always marked HIGH impact.
        return options.createIntegerOption(id(path))
                .setName(text(key + ".title"))
                .setTooltip(text(key + ".desc"))
                .setRange(min, max, step)
                .setValueFormatter(BLOCKS)
                .setImpact(OptionImpact.HIGH)
                .setDefaultValue(snap((int) Math.round(Math.sqrt(value.getDefault())), min, max, step))
                .setBinding(blocks -> value.set(blocks * blocks),
                        () -> snap((int) Math.round(Math.sqrt(value.get())), min, max, step))
                .setStorageHandler(ExtrasConfig::save);
    }

    private static OptionBuilder<?> percent(ModOptionsBuilder options, String path, String key,
            ExtrasConfig.DoubleValue value) {
        // The config keeps a fraction while the slider edits whole percent from 0 to 100. Reading
        // multiplies by 100 and rounds, so 0.35 shows as 35. Writing divides by 100.0, not 100, so
        // 42 stores 0.42 rather than integer division's 0. The value read back is rounded but not
        // snapped or clamped to the slider's range.
        return options.createIntegerOption(id(path))
                .setName(text(key + ".title"))
                .setTooltip(text(key + ".desc"))
                .setRange(0, 100, 1)
                .setValueFormatter(PERCENT)
                .setDefaultValue((int) Math.round(value.getDefault() * 100))
                .setBinding(percent -> value.set(percent / 100.0),
                        () -> (int) Math.round(value.get() * 100))
                .setStorageHandler(ExtrasConfig::save);
    }
}
