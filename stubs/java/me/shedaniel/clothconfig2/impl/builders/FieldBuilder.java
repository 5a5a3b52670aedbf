// Stand-in for Cloth Config's entry builders.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

/**
 * build returns one shared entry each call; Cloth Config makes a new one.
 */
public class FieldBuilder<T> {
    private final AbstractConfigListEntry<T> entry;

    public FieldBuilder(AbstractConfigListEntry<T> entry) {
        this.entry = entry;
    }

    public FieldBuilder<T> setDefaultValue(T value) {
        entry.defaultValue = value;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561... tooltip) {
        entry.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> consumer) {
        entry.saveConsumer = consumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return entry;
    }
}
