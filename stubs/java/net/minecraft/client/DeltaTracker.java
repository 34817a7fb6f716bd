/*
 * Stand-in for the game's frame timing handle (the game is not served).
 */
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
