/*
 * Stand-in for the game's lightmap extraction (the game is not served): sky light follows the
 * time of day where the dimension has sky light; block light is full.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.LightmapRenderState;

public class LightmapRenderStateExtractor {
    private final GameRenderer renderer;
    private final Minecraft minecraft;

    public LightmapRenderStateExtractor(GameRenderer renderer, Minecraft minecraft) {
        this.renderer = renderer;
        this.minecraft = minecraft;
    }

    public void extract(LightmapRenderState state, float partialTick) {
        ClientLevel level = minecraft.level;
        state.skyFactor = level.dimensionType().hasSkyLight() ? level.getSkyDarken() : 0F;
        state.blockFactor = 1F;
    }
}
