/*
 * Stand-in for the options API's option builder (not served). set does what the options screen
 * does when a value is picked: the binding's setter, then the storage handler; get reads the
 * binding back and text is the value as the screen shows it.
 */
package toni.sodiumoptionsapi.api.options;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public abstract class OptionBuilder<T> {
    public final Identifier id;
    public Component name;
    public Component tooltip;
    public OptionImpact impact;
    public T defaultValue;
    Function<T, Component> names = value -> Component.literal(String.valueOf(value));
    private Consumer<T> setter;
    private Supplier<T> getter;
    private Runnable storage = () -> {
    };

    OptionBuilder(Identifier id) {
        this.id = id;
    }

    /** The value the screen's widget gives for this text; throws when the widget can't give it. */
    abstract T parse(String text);

    public OptionBuilder<T> setName(Component name) {
        this.name = name;
        return this;
    }

    public OptionBuilder<T> setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public OptionBuilder<T> setImpact(OptionImpact impact) {
        this.impact = impact;
        return this;
    }

    public OptionBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public OptionBuilder<T> setBinding(Consumer<T> setter, Supplier<T> getter) {
        this.setter = setter;
        this.getter = getter;
        return this;
    }

    public OptionBuilder<T> setStorageHandler(Runnable storage) {
        this.storage = storage;
        return this;
    }

    public void set(String text) {
        setter.accept(parse(text));
        storage.run();
    }

    public T get() {
        return getter.get();
    }

    public String text() {
        return names.apply(get()).getString();
    }
}
