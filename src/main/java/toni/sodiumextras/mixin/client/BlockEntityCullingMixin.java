/*
 * Hooks the start of the block entity render dispatcher's render method. It cancels drawing of a
 * block entity when Culling.cullBlockEntity finds it out of range of the dispatcher's camera.
 */
package toni.sodiumextras.mixin.client;

import net.minecraft.class_2586;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.Culling;

/** Distance-culls block entities: skip rendering far ones (set.extras.tileEntityCullingDistanceX/Y). */
@Mixin(class_824.class)
public abstract class BlockEntityCullingMixin {

    @Shadow
    public class_4184 field_4344;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void sodium_extras$distanceCulling(class_2586 blockEntity, float partialTick, class_4587 poseStack,
                                               class_4597 bufferSource, CallbackInfo ci) {
        // With no camera yet, nothing is culled. Cancelling at HEAD skips the whole render call
        // for that block entity.
        if (field_4344 != null && Culling.cullBlockEntity(blockEntity, field_4344.method_19326())) {
            ci.cancel();
        }
    }

}
