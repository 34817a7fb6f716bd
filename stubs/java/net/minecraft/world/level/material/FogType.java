/*
 * Stand-in for the game's camera fog types (the game is not served).
 */
package net.minecraft.world.level.material;

public enum FogType {
    WATER, NONE
}
