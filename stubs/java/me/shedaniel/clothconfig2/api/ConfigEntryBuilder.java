// Stand-in for Cloth Config's entry builder: toggles take true or false, fields and sliders whole numbers, sliders kept within their bounds.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(new AbstractConfigListEntry<>(name, value, text -> {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("not true or false: " + text);
            return Boolean.valueOf(text);
        }));
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(new AbstractConfigListEntry<>(name, value, Integer::valueOf));
    }

    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>(new AbstractConfigListEntry<>(name, value, text -> Math.max(min, Math.min(max, Integer.parseInt(text)))));
    }
}
