/*
 * Base for every weapon held by a player or an enemy: its base damage and the mana cost of its
 * ability, both fixed by the subclass constructor.
 */
package org.project.item.weapons;

public abstract class Weapon {
    private int damage;
    private int manaCost;

    public Weapon(int damage, int manaCost) {
        this.damage = damage;
        this.manaCost = manaCost;
    }

    public int getDamage() {
        return damage;
    }
}
