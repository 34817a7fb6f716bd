/*
 * Stand-in for the game's level renderer (the game is not served): one frame extracts the
 * lightmap, sets up the fog, reads the cloud height, then draws the entities and block entities in
 * view, keeping each result for the caller to read.
 */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    private final LightmapRenderStateExtractor lightmapExtractor;
    private final FogRenderer fogRenderer = new FogRenderer();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    public final LightmapRenderState lightmap = new LightmapRenderState();
    public final List<Entity> renderedEntities = new ArrayList<>();
    public FogData fog;
    public float cloudHeight;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.lightmapExtractor = new LightmapRenderStateExtractor(this, minecraft);
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    public void renderLevel(DeltaTracker deltaTracker) {
        ClientLevel level = minecraft.level;
        lightmapExtractor.extract(lightmap, 1F);
        // The render distance passed here is a fixed 12; the game reads it from the options.
        fog = fogRenderer.setupFog(mainCamera, 12, deltaTracker, 1F, level, false);
        cloudHeight = level.effects().getCloudHeight();
        Vec3 camera = mainCamera.getPosition();
        renderedEntities.clear();
        // Entities are checked here against the camera position alone. The game tests each one
        // against the view frustum while its level renderer draws.
        for (Entity entity : level.entities) {
            if (entityRenderDispatcher.shouldRender(entity, camera.x, camera.y, camera.z)) {
                renderedEntities.add(entity);
            }
        }
        blockEntityRenderDispatcher.prepare(mainCamera);
        for (BlockEntity blockEntity : level.blockEntities) {
            blockEntityRenderDispatcher.render(blockEntity, 1F, new PoseStack(), null);
        }
    }
}
