/*
 * After the lightmap render state is extracted, hands it with the client, the main camera and the
 * partial tick to Darkness.apply for the true-darkness adjustment.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.Darkness;

/** Applies the true-darkness adjustment to the extracted lightmap state. */
@Mixin(LightmapRenderStateExtractor.class)
public abstract class LightmapMixin {

    /**
     * Shadowed fields of the target class, giving access to the main camera and the client.
     */
    @Shadow @Final private GameRenderer renderer;
    @Shadow @Final private Minecraft minecraft;

    @Inject(method = "extract", at = @At("RETURN"))
    private void sodium_extras$trueDarkness(LightmapRenderState state, float partialTick, CallbackInfo ci) {
        Darkness.apply(state, minecraft, renderer.getMainCamera(), partialTick);
    }
}
