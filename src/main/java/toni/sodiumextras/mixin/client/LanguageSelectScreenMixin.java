/*
 * With fast language reload on (ExtrasConfig.fastLanguageReload), choosing a language reloads only
 * the language instead of every resource.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import toni.sodiumextras.ExtrasConfig;

@Mixin(LanguageSelectScreen.class)
public abstract class LanguageSelectScreenMixin {

    /**
     * Replaces the full resource reload in onDone with a check of the setting, made each time a
     * language is chosen.
     */
    @Redirect(method = "onDone", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/Minecraft;reloadResourcePacks()V"))
    private void sodium_extras$fastReload(Minecraft minecraft) {
        if (ExtrasConfig.fastLanguageReload.get()) {
            // Only the language manager reloads, so the game's resource reload count does not
            // move, as the test checks.
            minecraft.getLanguageManager().onResourceManagerReload();
        } else {
            minecraft.reloadResourcePacks();
        }
    }
}
