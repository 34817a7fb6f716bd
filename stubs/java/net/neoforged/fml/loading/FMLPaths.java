/*
 * Stand-in for NeoForge's folders (NeoForge is not served): the game folder is the game.dir
 * system property or the working directory, the config folder lies in it.
 */
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Path.of(System.getProperty("game.dir", "")).toAbsolutePath().resolve(relative);
    }
}
