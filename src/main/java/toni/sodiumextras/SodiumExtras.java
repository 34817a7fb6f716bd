/*
 * Holds the mod's id, display name and shared logger, builds identifiers in the mod's namespace,
 * and runs the shared startup, which installs the loader's Platform and then logs which loader is
 * in use.
 */
package toni.sodiumextras;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import toni.sodiumextras.platform.Platform;

/**
 * Loader-neutral mod identity and entry point. Loader entrypoints call {@link #init} with the
 * {@link Platform} for that loader.
 */
public final class SodiumExtras {
    public static final String MOD_ID = "sodium_extras";
    public static final String NAME = "Sodium Extras";
    /**
     * Named after the display name rather than MOD_ID, so log lines are tagged "Sodium Extras".
     */
    public static final Logger LOG = LoggerFactory.getLogger(NAME);

    private SodiumExtras() {
    }

    /** A namespaced identifier under {@code sodium_extras}. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Shared, loader-neutral startup: installs the platform and logs the loader. */
    public static void init(Platform platform) {
        Platform.set(platform);
        LOG.info("{} loaded on {}", NAME, platform.loader());
    }
}
