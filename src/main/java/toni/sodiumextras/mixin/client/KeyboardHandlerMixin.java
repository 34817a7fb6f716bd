/*
 * Hands the F11 key to Fullscreen.onFullscreenKey before the game toggles fullscreen; when the
 * key was handled there, the rest of the game's key handling is skipped.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.KeyboardHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.Fullscreen;

@Mixin(KeyboardHandler.class)
public abstract class KeyboardHandlerMixin {

    @Inject(method = "keyPress", cancellable = true, at = @At(value = "INVOKE",
            target = "Lcom/mojang/blaze3d/platform/Window;toggleFullScreen()V"))
    private void sodium_extras$fullscreenKey(CallbackInfo ci) {
        if (Fullscreen.onFullscreenKey()) {
            ci.cancel();
        }
    }
}
