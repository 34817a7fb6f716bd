/*
 * Drops the shadow from every text draw while font shadows are off (ExtrasConfig.fontShadows).
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import toni.sodiumextras.ExtrasConfig;

@Mixin(GuiGraphicsExtractor.class)
public abstract class FontShadowMixin {

    @ModifyVariable(method = "text", at = @At("HEAD"), argsOnly = true)
    private boolean sodium_extras$fontShadow(boolean shadow) {
        return shadow && ExtrasConfig.fontShadows.get();
    }
}
