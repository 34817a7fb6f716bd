/*
 * Stand-in for the game's resource key (the game is not served): one instance per location, so
 * keys compare by identity as in the game.
 */
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final Identifier location;

    private ResourceKey(Identifier location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(Identifier location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(location.toString(), name -> new ResourceKey<>(location));
    }

    public Identifier location() {
        return location;
    }
}
