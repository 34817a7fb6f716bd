/*
 * Stand-in for the game's status effect (the game is not served).
 */
package net.minecraft.world.effect;

public class MobEffect {
}
