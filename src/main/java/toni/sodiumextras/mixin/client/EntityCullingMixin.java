/*
 * Hooks the start of the entity render dispatcher's visibility check. It answers false for an
 * entity that Culling.cullEntity finds out of range of the camera.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import toni.sodiumextras.feature.Culling;

/** Distance-culls entities: skip rendering far ones (ExtrasConfig.entityCullingDistanceX/Y). */
@Mixin(EntityRenderDispatcher.class)
public abstract class EntityCullingMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void sodium_extras$distanceCulling(Entity entity, double camX, double camY, double camZ,
                                               CallbackInfoReturnable<Boolean> cir) {
        if (Culling.cullEntity(entity, camX, camY, camZ)) {
            cir.setReturnValue(false);
        }
    }

}
