/*
 * Stand-in for the game's metrics recorder (the game is not served): records only while a
 * profiling run is started.
 */
package net.minecraft.util.profiling.metrics.profiling;

public class MetricsRecorder {
    public boolean recording;

    public boolean isRecording() {
        return recording;
    }
}
