/*
 * Stand-in for the options API mod (not served): keeps each registered mod's option pages and lets
 * a caller find an option by its id, as the options screen does.
 */
package toni.sodiumoptionsapi.api.options;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class SodiumOptions {
    private static final Map<String, ModOptionsBuilder> MODS = new LinkedHashMap<>();

    private SodiumOptions() {
    }

    public static void register(String modId, Consumer<ModOptionsBuilder> builder) {
        ModOptionsBuilder options = new ModOptionsBuilder();
        builder.accept(options);
        MODS.put(modId, options);
    }

    public static ModOptionsBuilder get(String modId) {
        return MODS.get(modId);
    }

    /** The registered option with this id ("namespace:path"), or null. */
    public static OptionBuilder<?> option(String id) {
        return MODS.values().stream().flatMap(mod -> mod.pages.stream()).flatMap(page -> page.groups.stream())
                .flatMap(group -> group.options.stream()).filter(option -> option.id.toString().equals(id))
                .findFirst().orElse(null);
    }
}
