/*
 * True darkness. Where its dimension's switch is on (or the dimension has no sky light and that
 * switch is on), the extracted lightmap keeps only the darkness mode's share of its light, the sky
 * part further scaled between the new-moon and full-moon brightness by the moon phase, and the
 * Nether and End fog colour is scaled by their fog brightness. Each darkened lightmap is counted
 * in Stats.
 */
package toni.sodiumextras.feature;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import toni.sodiumextras.ExtrasConfig;

/**
 * Darkens the lightmap and the fog of the dimensions it is switched on for.
 */
public final class Darkness {
    private Darkness() {
    }

    private static boolean enabled(ClientLevel level) {
        if (level == null || ExtrasConfig.darknessMode.get() == ExtrasConfig.DarknessMode.OFF) {
            return false;
        }
        ResourceKey<Level> dimension = level.dimension();
        boolean on = dimension == Level.OVERWORLD ? ExtrasConfig.darknessOnOverworld.get()
                : dimension == Level.NETHER ? ExtrasConfig.darknessOnNether.get()
                : dimension == Level.END ? ExtrasConfig.darknessOnEnd.get()
                : ExtrasConfig.darknessByDefault.get();
        return on || !level.dimensionType().hasSkyLight() && ExtrasConfig.darknessOnNoSkyLight.get();
    }

    /** The factor for the fog colour: 1 leaves it as it is. */
    public static double fogBrightness(ClientLevel level) {
        if (!enabled(level)) {
            return 1;
        }
        ResourceKey<Level> dimension = level.dimension();
        return dimension == Level.NETHER ? ExtrasConfig.darknessNetherFogBright.get()
                : dimension == Level.END ? ExtrasConfig.darknessEndFogBright.get() : 1;
    }

    /** One fog colour channel darkened by the brightness factor. */
    public static float darkFog(float channel, double brightness) {
        return (float) (channel * brightness);
    }

    public static void apply(LightmapRenderState state, Minecraft mc, Camera camera, float partialTick) {
        ClientLevel level = mc.level;
        if (!enabled(level)) {
            return;
        }
        float brightness = ExtrasConfig.darknessMode.get().brightness;
        state.blockFactor *= brightness;
        if (!ExtrasConfig.darknessBlockLightOnly.get()) {
            if (ExtrasConfig.darknessAffectedByMoonPhase.get()) {
                // Moon brightness runs from 0 at new moon to 1 at full moon.
                double newMoon = ExtrasConfig.darknessNewMoonBright.get();
                brightness *= (float) (newMoon + (ExtrasConfig.darknessFullMoonBright.get() - newMoon) * level.getMoonBrightness());
            }
            state.skyFactor *= brightness;
        }
        Stats.count("darkness");
    }
}
