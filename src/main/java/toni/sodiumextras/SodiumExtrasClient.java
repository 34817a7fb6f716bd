/*
 * Client start-up shared by both loaders: loads the config, then registers the option pages when
 * the options API mod is loaded.
 */
package toni.sodiumextras;

import toni.sodiumextras.compat.OptionsPage;
import toni.sodiumextras.platform.Platform;

/** Called by each loader's client entry after SodiumExtras.init. */
public final class SodiumExtrasClient {
    private SodiumExtrasClient() {
    }

    public static void init() {
        ExtrasConfig.load();
        if (Platform.get().isModLoaded("sodiumoptionsapi")) {
            OptionsPage.register();
        }
    }
}
