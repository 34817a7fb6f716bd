/*
 * Stand-in for the game's option value (the game is not served): a value that tells its listener
 * when it changes.
 */
package net.minecraft.client;

import java.util.Objects;
import java.util.function.Consumer;

public class OptionInstance<T> {
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(T value, Consumer<T> onValueUpdate) {
        this.value = value;
        this.onValueUpdate = onValueUpdate;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            onValueUpdate.accept(value);
        }
    }
}
