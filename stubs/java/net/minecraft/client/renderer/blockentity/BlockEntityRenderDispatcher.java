/*
 * Stand-in for the game's block entity render dispatcher (the game is not served): keeps the
 * camera of the frame and every block entity it draws.
 */
package net.minecraft.client.renderer.blockentity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderDispatcher {
    public Camera camera;
    public final List<BlockEntity> rendered = new ArrayList<>();

    public void prepare(Camera camera) {
        this.camera = camera;
        rendered.clear();
    }

    public void render(BlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        rendered.add(blockEntity);
    }
}
