/*
 * Stand-in for the game's fog setup (the game is not served): render-distance fog closing the last
 * tenth of the view, water fog under water, in the dimension's fog colour.
 */
package net.minecraft.client.renderer.fog;

import org.joml.Vector4f;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    public FogData setupFog(Camera camera, int viewDistance, DeltaTracker deltaTracker, float partialTicks,
            ClientLevel level, boolean fastFogEnabled) {
        FogData fog = new FogData();
        fog.renderDistanceEnd = viewDistance * 16;
        fog.renderDistanceStart = fastFogEnabled ? 0 : fog.renderDistanceEnd * 0.9F;
        boolean water = camera.getFogType() == FogType.WATER;
        fog.environmentalStart = water ? -8 : fog.renderDistanceStart;
        fog.environmentalEnd = water ? 96 : fog.renderDistanceEnd;
        int rgb = level.effects().fogColor;
        fog.color = new Vector4f((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F, 1F);
        return fog;
    }
}
