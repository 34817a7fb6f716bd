/*
 * Stand-in for the game's entity (the game is not served): its type and position.
 */
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;
    private final double x;
    private final double y;
    private final double z;

    public Entity(EntityType<?> type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EntityType<?> getType() {
        return type;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
