/*
 * Stand-in for the game's options (the game is not served): fullscreen, exclusive fullscreen,
 * GUI scale and language, saved as name:value lines to options.txt in the game folder. As in the
 * game, a fullscreen change toggles the window when it differs.
 */
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import com.mojang.blaze3d.platform.Window;

public class Options {
    private final OptionInstance<Boolean> fullscreen;
    private final OptionInstance<Boolean> exclusiveFullscreen = new OptionInstance<>(true, value -> {
    });
    private final OptionInstance<Integer> guiScale = new OptionInstance<>(2, value -> {
    });
    public String languageCode = "en_us";
    private final File optionsFile;

    public Options(Minecraft minecraft, File gameDirectory) {
        optionsFile = new File(gameDirectory, "options.txt");
        fullscreen = new OptionInstance<>(false, value -> {
            Window window = minecraft.getWindow();
            if (window.isFullscreen() != value) {
                window.toggleFullScreen();
            }
        });
    }

    public OptionInstance<Boolean> fullscreen() {
        return fullscreen;
    }

    public OptionInstance<Boolean> exclusiveFullscreen() {
        return exclusiveFullscreen;
    }

    public OptionInstance<Integer> guiScale() {
        return guiScale;
    }

    public void save() {
        try {
            Files.createDirectories(optionsFile.toPath().getParent());
            Files.writeString(optionsFile.toPath(), "fullscreen:" + fullscreen.get() + "\nexclusiveFullscreen:"
                    + exclusiveFullscreen.get() + "\nguiScale:" + guiScale.get() + "\nlang:" + languageCode + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
