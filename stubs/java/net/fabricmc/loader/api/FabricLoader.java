/*
 * Stand-in for the Fabric loader (the loader is not served). It reads each fabric.mod.json on the
 * class path for the mod's id, client entrypoints and mixin configs; the game, the loader and the
 * options API, stood in beside it, count as loaded too. The game folder is the game.dir system
 * property or the working directory.
 */
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>(Set.of("minecraft", "fabricloader", "sodiumoptionsapi"));
    private final List<String> clientEntrypoints = new ArrayList<>();
    private final List<String> mixinConfigs = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream())) {
                    JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                    mods.add(mod.get("id").getAsString());
                    mod.getAsJsonObject("entrypoints").getAsJsonArray("client")
                            .forEach(entry -> clientEntrypoints.add(entry.getAsString()));
                    mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return EnvType.CLIENT;
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("game.dir", "")).toAbsolutePath();
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    /** The mixin configs the mods name, for the mixin host. */
    public List<String> getMixinConfigs() {
        return mixinConfigs;
    }

    /** Runs every client entrypoint, as the loader does once the game starts. */
    public void launchClient() throws ReflectiveOperationException {
        for (String entrypoint : clientEntrypoints) {
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
