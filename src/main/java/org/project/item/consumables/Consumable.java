/*
 * Base for usable items that carry a display name and an optional healing percentage. The
 * one-argument constructor leaves healingPercent at 0, and each subclass supplies its own use.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.item.Item;

public abstract class Consumable implements Item {
    protected String name;
    protected int healingPercent;

    public Consumable(String name) {
        this.name = name;
    }

    public Consumable(String name, int healingPercent) {
        this(name);
        this.healingPercent = healingPercent;
    }

    public String getName() {
        return name;
    }
    public int getHealingPercent() {
        return healingPercent;
    }
    @Override
    public abstract void use(Entity target);
}
