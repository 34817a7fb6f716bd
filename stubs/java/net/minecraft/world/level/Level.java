/*
 * Stand-in for the game's level (the game is not served): its dimension, the time of day and the
 * moon phase and sky brightness that follow from it.
 */
package net.minecraft.world.level;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Identifier.withDefaultNamespace("the_end"));
    private static final float[] MOON_BRIGHTNESS_PER_PHASE = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    /** Ticks since the first noon; a day is 24000 ticks. */
    public long dayTime;

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    /** 0 is full moon, 4 new moon. */
    public int getMoonPhase() {
        return (int) (dayTime / 24000L % 8L);
    }

    public float getMoonBrightness() {
        return MOON_BRIGHTNESS_PER_PHASE[getMoonPhase()];
    }

    /** Sky brightness: 1 by day, 0.2 at midnight. */
    public float getSkyDarken() {
        double sun = Math.cos(dayTime % 24000L / 24000.0 * 2 * Math.PI) * 2 + 0.5;
        return (float) Math.max(0.2, Math.min(1.0, sun));
    }
}
