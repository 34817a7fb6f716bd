/*
 * Stand-in for the game's camera (the game is not served): the entity it follows, its position
 * and the fog type it is in.
 */
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position;
    private FogType fogType = FogType.NONE;

    public void setup(Entity entity, FogType fogType) {
        this.entity = entity;
        this.position = new Vec3(entity.getX(), entity.getY(), entity.getZ());
        this.fogType = fogType;
    }

    public Entity entity() {
        return entity;
    }

    public Vec3 getPosition() {
        return position;
    }

    public FogType getFogType() {
        return fogType;
    }
}
