/*
 * Stand-in for the game's client level (the game is not served): one of the game's dimensions
 * with its sky light and effects, and the entities and block entities in it.
 */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<BlockEntity> blockEntities = new ArrayList<>();
    private final DimensionSpecialEffects effects;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, new DimensionType(dimension != NETHER && dimension != END));
        effects = dimension == NETHER ? new DimensionSpecialEffects(Float.NaN, 0x330808)
                : dimension == END ? new DimensionSpecialEffects(Float.NaN, 0x181318)
                : new DimensionSpecialEffects(192.0F, 0xC0D8FF);
    }

    public DimensionSpecialEffects effects() {
        return effects;
    }
}
