/*
 * Stand-in for the game's end gateway (the game is not served).
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class TheEndGatewayBlockEntity extends BlockEntity {
    public TheEndGatewayBlockEntity(BlockPos pos) {
        super(BlockEntityType.END_GATEWAY, pos);
    }
}
