/*
 * Hooks into the client main class twice. Each tick start calls Fullscreen.onFirstTick. The first
 * isRecording check in renderFrame is redirected so GPU timing also runs while a level is loaded
 * and the FPS display mode asks for GPU data.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.profiling.metrics.profiling.MetricsRecorder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.feature.Fullscreen;

@Mixin(Minecraft.class)
public abstract class MinecraftExtrasMixin {

    /**
     * Runs on every tick; onFirstTick itself must decide whether it is the first.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void sodium_extras$firstTick(CallbackInfo ci) {
        Fullscreen.onFirstTick();
    }

    /**
     * Treats the metrics recorder as recording while in a world with the GPU
     * display mode enabled, so GPU timing gets measured.
     */
    @Redirect(method = "renderFrame", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/profiling/metrics/profiling/MetricsRecorder;isRecording()Z", ordinal = 0), require = 0)
    private boolean sodium_extras$measureGpu(MetricsRecorder recorder) {
        // && binds tighter than ||, so this is recording, or else in a level with GPU mode on.
        return recorder.isRecording() || ((Minecraft) (Object) this).level != null && ExtrasConfig.fpsDisplaySystemMode.get().gpu();
    }

}
