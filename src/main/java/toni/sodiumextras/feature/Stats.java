/*
 * Keeps named event counters in a concurrent map, plus the last HUD text without formatting codes.
 */
package toni.sodiumextras.feature;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rendering-event counters.
 */
public final class Stats {
    private Stats() {
    }

    private static final ConcurrentHashMap<String, AtomicLong> COUNTS = new ConcurrentHashMap<>();
    public static volatile String lastHudText = "";

    /** Thread-safe counter increment. */
    public static void count(String key) {
        // computeIfAbsent creates each counter once, so concurrent first increments are not lost.
        COUNTS.computeIfAbsent(key, k -> new AtomicLong()).incrementAndGet();
    }

    public static long get(String key) {
        AtomicLong v = COUNTS.get(key);
        // Keys never counted read as 0.
        return v == null ? 0L : v.get();
    }

    public static void reset() {
        COUNTS.clear();
    }
}
