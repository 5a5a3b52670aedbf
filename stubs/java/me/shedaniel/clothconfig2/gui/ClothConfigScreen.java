// Stand-in for Cloth Config's settings screen: its entries, and Save.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        super(title);
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    /** Hands every entry's value to its save consumer, then runs the saving runnable. */
    public void save() {
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
}
