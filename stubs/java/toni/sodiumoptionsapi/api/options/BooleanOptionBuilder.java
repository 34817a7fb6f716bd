/*
 * Stand-in for the options API's on/off option (not served).
 */
package toni.sodiumoptionsapi.api.options;

import net.minecraft.resources.Identifier;

public final class BooleanOptionBuilder extends OptionBuilder<Boolean> {
    BooleanOptionBuilder(Identifier id) {
        super(id);
    }

    @Override
    Boolean parse(String text) {
        return Boolean.valueOf(text);
    }
}
