/*
 * Client-only NeoForge entry point whose constructor runs the shared client initialization when
 * the mod is constructed.
 */
package toni.sodiumextras.platform.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

import toni.sodiumextras.SodiumExtras;
import toni.sodiumextras.SodiumExtrasClient;

@Mod(value = SodiumExtras.MOD_ID, dist = Dist.CLIENT)
public final class NeoForgeClientEntry {
	public NeoForgeClientEntry() {
		SodiumExtras.init(new NeoForgePlatform());
		SodiumExtrasClient.init();
	}
}
