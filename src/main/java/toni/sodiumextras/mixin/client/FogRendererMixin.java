/*
 * Adjusts the fog data returned by setupFog. After the original method finishes, the injected
 * handler passes the camera, level and returned FogData to a static helper. When the fog option is
 * off and the camera sees plain air without blindness or darkness, the helper pushes both
 * environmental and render-distance fog a million blocks out. It then scales the fog color by a
 * brightness factor from Darkness whenever that factor is not 1. Each change is counted in Stats
 * under its own key.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.feature.Darkness;
import toni.sodiumextras.feature.Stats;

@Mixin(value = FogRenderer.class, priority = 910)
public abstract class FogRendererMixin {
    /**
     * Injecting at RETURN means the vanilla values are already computed, so these field writes
     * replace them.
     */
    @Inject(method = "setupFog", at = @At("RETURN"))
    private void sodium_extras$fog(Camera camera, int viewDistance, DeltaTracker deltaTracker, float partialTicks, ClientLevel level, boolean fastFogEnabled, CallbackInfoReturnable<FogData> cir) {
        sodium_extras$fog(camera, level, cir.getReturnValue());
    }

    /**
     * Custom fog logic.
     * Air fog removal
     * Manipulate brightness
     */
    @Unique
    private static void sodium_extras$fog(Camera camera, ClientLevel level, FogData fog) {
        // A null return value leaves fog untouched, so the color step is skipped too.
        if (fog == null) return;

        if (!ExtrasConfig.fog.get() && sodium_extras$airFog(camera)) {
            // Push the fog far beyond any render distance
            final float dist = 1E06F;

            fog.environmentalStart = dist;
            // End stays 64 past start so the fog band keeps a positive width, e.g. start 1000000,
            // end 1000064.
            fog.environmentalEnd = dist + 64;

            fog.renderDistanceStart = dist;
            fog.renderDistanceEnd = dist + 64;

            Stats.count("fog");
        }

        double fogBrightness = Darkness.fogBrightness(level);
        // A factor of exactly 1 means no darkening; otherwise each RGB channel is rewritten
        // through darkFog.
        if (fogBrightness != 1 && fog.color != null) {
            fog.color.x = Darkness.darkFog(fog.color.x, fogBrightness);
            fog.color.y = Darkness.darkFog(fog.color.y, fogBrightness);
            fog.color.z = Darkness.darkFog(fog.color.z, fogBrightness);

            Stats.count("dark_fog");
        }
    }

    /**
     * Checks if the camera sees plain air fog: not inside a fluid or other fog type,
     * and not affected by blindness or darkness
     */
    @Unique
    private static boolean sodium_extras$airFog(Camera camera) {
        // Any fog type other than NONE, such as being inside a fluid, keeps vanilla fog.
        if (camera.getFogType() != FogType.NONE) return false;

        Entity entity = camera.entity();
        // Only living entities can carry effects; any other camera entity counts as plain air
        // here.
        if (entity instanceof LivingEntity livingEntity) {
            if (livingEntity.hasEffect(MobEffects.BLINDNESS)) return false;
            if (livingEntity.hasEffect(MobEffects.DARKNESS)) return false;
        }

        return true;
    }
}
