/*
 * Stand-in for the game's status effects (the game is not served).
 */
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect BLINDNESS = new MobEffect();
    public static final MobEffect DARKNESS = new MobEffect();

    private MobEffects() {
    }
}
