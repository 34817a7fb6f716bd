/*
 * Connects Fabric's client startup hook to the shared client setup in SodiumExtrasClient.
 */
package toni.sodiumextras.platform.fabric;

import net.fabricmc.api.ClientModInitializer;

import toni.sodiumextras.SodiumExtras;
import toni.sodiumextras.SodiumExtrasClient;

/**
 * Fabric client initializer.
 */
public final class FabricClientEntry implements ClientModInitializer
{

	@Override
	public void onInitializeClient()
	{
		// Fabric invokes this once during client startup.
		SodiumExtras.init(new FabricPlatform());
		SodiumExtrasClient.init();
	}
}
