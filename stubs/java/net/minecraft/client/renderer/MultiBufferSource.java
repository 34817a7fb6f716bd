/*
 * Stand-in for the game's vertex buffer source (the game is not served; nothing is drawn here).
 */
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
