/*
 * Keeps named event counters in a concurrent map, plus the last HUD text without formatting codes.
 */
package toni.sodiumextras.feature;

/**
 * Rendering-event counters.
 */
public final class Stats {
    private Stats() {
    }

    private static final java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.atomic.AtomicLong> COUNTS = new java.util.concurrent.ConcurrentHashMap<>();
    public static volatile String lastHudText = "";

    /** Thread-safe counter increment. */
    public static void count(String key) {
        // computeIfAbsent creates each counter once, so concurrent first increments are not lost.
        COUNTS.computeIfAbsent(key, k -> new java.util.concurrent.atomic.AtomicLong()).incrementAndGet();
    }

    public static long get(String key) {
        java.util.concurrent.atomic.AtomicLong v = COUNTS.get(key);
        // Keys never counted read as 0.
        return v == null ? 0L : v.get();
    }

    public static void reset() {
        COUNTS.clear();
    }
}
