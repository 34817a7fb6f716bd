/*
 * Stand-in for the game's living entity (the game is not served): an entity with effects.
 */
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;

public class LivingEntity extends Entity {
    private final Set<MobEffect> effects = new HashSet<>();

    public LivingEntity(EntityType<?> type, double x, double y, double z) {
        super(type, x, y, z);
    }

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }
}
