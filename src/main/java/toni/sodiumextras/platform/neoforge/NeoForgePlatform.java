/*
 * Answers the Platform questions from NeoForge's FML API.
 */
package toni.sodiumextras.platform.neoforge;

import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

import toni.sodiumextras.platform.Platform;

/** Platform on NeoForge. */
public final class NeoForgePlatform implements Platform {
	@Override
	public String loader() {
		// The name Platform.loader reports on NeoForge; the test expects it once ModList.loadMods
		// has run.
		return "neoforge";
	}

	@Override
	public boolean isClient() {
		return FMLEnvironment.dist == Dist.CLIENT;
	}

	@Override
	public Path gameDir() {
		return FMLPaths.GAMEDIR.get();
	}

	@Override
	public Path configDir() {
		// FML's config folder, under which ExtrasConfig.file places the mod's properties file.
		return FMLPaths.CONFIGDIR.get();
	}

	@Override
	public boolean isModLoaded(String modId) {
		return ModList.get().isLoaded(modId);
	}
}
