/*
 * Adds the FPS HUD drawing to the end of the hooked render method, using the current client
 * instance and the same graphics context.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.FpsHud;

@Mixin(Gui.class)
public abstract class GuiMixin {

    /**
     * Injecting at TAIL runs after the original body, so the counter draws after the rest of that
     * call's output.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void sodium_extras$fpsCounter(GuiGraphicsExtractor graphics, DeltaTracker delta, CallbackInfo ci) {
        FpsHud.render(Minecraft.getInstance(), graphics);
    }
}
