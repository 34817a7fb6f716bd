/*
 * Holds one process-wide loader abstraction: set installs it and common code reads it through get,
 * which returns null before any set.
 */
package toni.sodiumextras.platform;

import java.nio.file.Path;

/**
 * Loader abstraction used from common code.
 */
public interface Platform {
    /** Id of the running mod loader. */
    String loader();

    boolean isClient();

    Path gameDir();

    Path configDir();

    boolean isModLoaded(String modId);

    static Platform get() {
        return Holder.current;
    }

    static void set(Platform platform) {
        Holder.current = platform;
    }

    final class Holder {
        /**
         * volatile so a platform set on one thread is seen by get on other threads.
         */
        private static volatile Platform current;

        private Holder() {
        }
    }
}
