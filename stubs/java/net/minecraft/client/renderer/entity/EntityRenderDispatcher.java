/*
 * Stand-in for the game's entity render dispatcher (the game is not served). With no view
 * frustum here, every entity is in view.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public boolean shouldRender(Entity entity, double camX, double camY, double camZ) {
        return true;
    }
}
