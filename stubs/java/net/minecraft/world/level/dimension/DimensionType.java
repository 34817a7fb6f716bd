/*
 * Stand-in for the game's dimension type (the game is not served).
 */
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {
}
