/*
 * Stand-in for the game's entity types (the game is not served), each registered under its name.
 */
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PLAYER = register("player");
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie");
    public static final EntityType<LivingEntity> ARMOR_STAND = register("armor_stand");

    private EntityType() {
    }

    private static <T extends Entity> EntityType<T> register(String name) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), new EntityType<>());
    }
}
