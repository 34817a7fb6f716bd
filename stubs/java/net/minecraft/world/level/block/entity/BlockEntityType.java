/*
 * Stand-in for the game's block entity types (the game is not served), each registered under its
 * name.
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BlockEntity> CHEST = register("chest");
    public static final BlockEntityType<BeaconBlockEntity> BEACON = register("beacon");
    public static final BlockEntityType<TheEndGatewayBlockEntity> END_GATEWAY = register("end_gateway");

    private BlockEntityType() {
    }

    private static <T extends BlockEntity> BlockEntityType<T> register(String name) {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), new BlockEntityType<>());
    }
}
