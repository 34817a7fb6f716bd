/*
 * Stand-in for the options API's per-mod builder (not served): holds the mod's name, icon, colour
 * and pages, each page its groups, each group its options.
 */
package toni.sodiumoptionsapi.api.options;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ModOptionsBuilder {
    public final List<Page> pages = new ArrayList<>();
    public String name;
    public Identifier icon;
    public int colorTheme;

    public ModOptionsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ModOptionsBuilder setNonTintedIcon(Identifier icon) {
        this.icon = icon;
        return this;
    }

    public ModOptionsBuilder setColorTheme(int colorTheme) {
        this.colorTheme = colorTheme;
        return this;
    }

    public ModOptionsBuilder addPage(Page page) {
        pages.add(page);
        return this;
    }

    public Page createOptionPage(Identifier id) {
        return new Page(id);
    }

    public Group createOptionGroup(Identifier id) {
        return new Group(id);
    }

    public BooleanOptionBuilder createBooleanOption(Identifier id) {
        return new BooleanOptionBuilder(id);
    }

    public IntegerOptionBuilder createIntegerOption(Identifier id) {
        return new IntegerOptionBuilder(id);
    }

    public <E extends Enum<E>> EnumOptionBuilder<E> createEnumOption(Identifier id, Class<E> type) {
        return new EnumOptionBuilder<>(id, type);
    }

    public static final class Page {
        public final Identifier id;
        public final List<Group> groups = new ArrayList<>();
        public Component name;

        Page(Identifier id) {
            this.id = id;
        }

        public Page setName(Component name) {
            this.name = name;
            return this;
        }

        public Page addOptionGroup(Group group) {
            groups.add(group);
            return this;
        }
    }

    public static final class Group {
        public final Identifier id;
        public final List<OptionBuilder<?>> options = new ArrayList<>();

        Group(Identifier id) {
            this.id = id;
        }

        public Group addOption(OptionBuilder<?> option) {
            options.add(option);
            return this;
        }
    }
}
