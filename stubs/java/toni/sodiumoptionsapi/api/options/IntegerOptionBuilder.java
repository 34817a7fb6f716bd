/*
 * Stand-in for the options API's slider option (not served): the slider gives only whole steps
 * from min to max, shown through the value formatter.
 */
package toni.sodiumoptionsapi.api.options;

import java.util.function.IntFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class IntegerOptionBuilder extends OptionBuilder<Integer> {
    private int min;
    private int max;
    private int step = 1;

    IntegerOptionBuilder(Identifier id) {
        super(id);
    }

    @Override
    public IntegerOptionBuilder setName(Component name) {
        super.setName(name);
        return this;
    }

    @Override
    public IntegerOptionBuilder setTooltip(Component tooltip) {
        super.setTooltip(tooltip);
        return this;
    }

    public IntegerOptionBuilder setRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        return this;
    }

    public IntegerOptionBuilder setValueFormatter(IntFunction<Component> formatter) {
        names = formatter::apply;
        return this;
    }

    @Override
    Integer parse(String text) {
        int value = Integer.parseInt(text);
        if (value < min || value > max || (value - min) % step != 0) {
            throw new IllegalArgumentException(id + " slider has no position " + value);
        }
        return value;
    }
}
