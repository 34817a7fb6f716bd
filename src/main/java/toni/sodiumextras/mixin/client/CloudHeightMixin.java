/*
 * Replaces the dimension's cloud height with the configured one by returning early from
 * getCloudHeight.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.feature.Stats;

/**
 * Adjust the cloud plane height (ExtrasConfig.cloudsHeight): when the dimension's cloud height is exactly 192
 * and the configured height differs, return the configured height instead.
 */
@Mixin(DimensionSpecialEffects.class)
public abstract class CloudHeightMixin {

    @Shadow
    @Final
    private float cloudLevel;

    @Inject(method = "getCloudHeight", at = @At("HEAD"), cancellable = true)
    private void sodium_extras$cloudHeight(CallbackInfoReturnable<Float> cir) {
        int configured = ExtrasConfig.cloudsHeight.get();
        // Both conditions are needed. A configured 192 keeps vanilla behaviour, and dimensions
        // with any other cloud height are left untouched. For example, configured 256 with a
        // dimension value of 192 returns 256.0. When skipped, the original method runs.
        if (configured != 192 && this.cloudLevel == 192.0F) {
            Stats.count("cloud_height");
            cir.setReturnValue((float) configured);
        }
    }

}
