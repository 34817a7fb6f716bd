/*
 * Exposes a setter for the window's private dirty flag so other code can mark the window dirty.
 */
package toni.sodiumextras.mixin.client;

import com.mojang.blaze3d.platform.Window;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Window.class)
public interface WindowAccessor {

    @Accessor("dirty")
    void sodium_extras$setDirty(boolean dirty);

}
