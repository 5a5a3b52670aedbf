// Stand-in for Cloth Config's entry: a named value with its default, tooltip and save consumer; typed input goes through its parser.
package me.shedaniel.clothconfig2.api;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 name;
    public T value;
    public T defaultValue;
    public class_2561[] tooltip = {};
    public Consumer<T> saveConsumer = value -> { };
    private final Function<String, T> parser;

    public AbstractConfigListEntry(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    /** Takes typed text; text that is not a value of this entry throws and leaves the value as it was. */
    public void type(String text) {
        value = parser.apply(text);
    }

    public void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name + ": " + value + " (default " + defaultValue + ") " + Arrays.toString(tooltip);
    }
}
