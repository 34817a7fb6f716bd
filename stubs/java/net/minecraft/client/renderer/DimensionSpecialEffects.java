/*
 * Stand-in for the game's dimension effects (the game is not served): cloud level and fog colour.
 */
package net.minecraft.client.renderer;

public class DimensionSpecialEffects {
    private final float cloudLevel;
    public final int fogColor;

    public DimensionSpecialEffects(float cloudLevel, int fogColor) {
        this.cloudLevel = cloudLevel;
        this.fogColor = fogColor;
    }

    public float getCloudHeight() {
        return cloudLevel;
    }
}
