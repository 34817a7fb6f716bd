/*
 * Hooks the start of the block entity render dispatcher's render method. It cancels drawing of a
 * block entity when Culling.cullBlockEntity finds it out of range of the dispatcher's camera.
 */
package toni.sodiumextras.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import toni.sodiumextras.feature.Culling;

/** Distance-culls block entities: skip rendering far ones (ExtrasConfig.tileEntityCullingDistanceX/Y). */
@Mixin(BlockEntityRenderDispatcher.class)
public abstract class BlockEntityCullingMixin {

    @Shadow
    public Camera camera;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void sodium_extras$distanceCulling(BlockEntity blockEntity, float partialTick, PoseStack poseStack,
                                               MultiBufferSource bufferSource, CallbackInfo ci) {
        // With no camera yet, nothing is culled. Cancelling at HEAD skips the whole render call
        // for that block entity.
        if (camera != null && Culling.cullBlockEntity(blockEntity, camera.getPosition())) {
            ci.cancel();
        }
    }

}
