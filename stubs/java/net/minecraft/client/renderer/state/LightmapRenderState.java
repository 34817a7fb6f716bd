/*
 * Stand-in for the game's lightmap state (the game is not served): how bright sky light and block
 * light are this frame.
 */
package net.minecraft.client.renderer.state;

public class LightmapRenderState {
    public float skyFactor;
    public float blockFactor;
}
