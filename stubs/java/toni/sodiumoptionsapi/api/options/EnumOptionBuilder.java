/*
 * Stand-in for the options API's choice option (not served): one of the enum's constants, each
 * shown through the element name provider.
 */
package toni.sodiumoptionsapi.api.options;

import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class EnumOptionBuilder<E extends Enum<E>> extends OptionBuilder<E> {
    private final Class<E> type;

    EnumOptionBuilder(Identifier id, Class<E> type) {
        super(id);
        this.type = type;
    }

    @Override
    public EnumOptionBuilder<E> setName(Component name) {
        super.setName(name);
        return this;
    }

    @Override
    public EnumOptionBuilder<E> setTooltip(Component tooltip) {
        super.setTooltip(tooltip);
        return this;
    }

    public EnumOptionBuilder<E> setElementNameProvider(Function<E, Component> names) {
        this.names = names;
        return this;
    }

    @Override
    E parse(String text) {
        return Enum.valueOf(type, text);
    }
}
