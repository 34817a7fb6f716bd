/*
 * Answers the Platform questions from the Fabric loader's own API.
 */
package toni.sodiumextras.platform.fabric;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import toni.sodiumextras.platform.Platform;

/** Platform on Fabric. */
public final class FabricPlatform implements Platform {
	@Override
	public String loader() {
		// The name Platform.loader reports on Fabric; the test expects exactly this string.
		return "fabric";
	}

	@Override
	public boolean isClient() {
		return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
	}

	@Override
	public Path gameDir() {
		return FabricLoader.getInstance().getGameDir();
	}

	@Override
	public Path configDir() {
		// The loader's config folder, under which ExtrasConfig.file places the mod's properties
		// file.
		return FabricLoader.getInstance().getConfigDir();
	}

	@Override
	public boolean isModLoaded(String modId) {
		return FabricLoader.getInstance().isModLoaded(modId);
	}
}
