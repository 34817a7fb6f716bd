/*
 * Adds the FPS HUD drawing to the end of the hooked render method, using the current client
 * instance and the same graphics context.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.FpsHud;

@Mixin(class_329.class)
public abstract class GuiMixin {

    /**
     * Injecting at TAIL runs after the original body, so the counter draws after the rest of that
     * call's output.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void sodium_extras$fpsCounter(class_332 graphics, class_9779 delta, CallbackInfo ci) {
        FpsHud.render(class_310.method_1551(), graphics);
    }
}
