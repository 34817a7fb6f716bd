/*
 * Stand-in for the game's language table (the game is not served): load reads every
 * assets/<namespace>/lang/<code>.json in the folders on the class path, as the game reads them
 * from its resource packs.
 */
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class Language {
    private static Map<String, String> table = Map.of();

    private Language() {
    }

    public static void load(String code) {
        Map<String, String> loaded = new HashMap<>();
        try {
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                // Class path entries inside jars are skipped, so only folder resources load here,
                // while the game reads language files from every resource pack, zipped or not.
                if (!assets.getProtocol().equals("file")) {
                    continue;
                }
                for (File namespace : new File(assets.toURI()).listFiles()) {
                    File file = new File(namespace, "lang/" + code + ".json");
                    if (file.isFile()) {
                        try (Reader in = Files.newBufferedReader(file.toPath())) {
                            JsonParser.parseReader(in).getAsJsonObject().entrySet()
                                    .forEach(entry -> loaded.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load language " + code, e);
        }
        table = loaded;
    }

    public static String getOrDefault(String key, String fallback) {
        return table.getOrDefault(key, fallback);
    }
}
