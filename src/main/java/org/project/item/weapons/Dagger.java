/*
 * Weapon subclass passing 15 and 10 to the Weapon constructor.
 */
package org.project.item.weapons;

public class Dagger extends Weapon {
    int abilityCharge;
    public Dagger() {
        super(15, 10);
    }
}
