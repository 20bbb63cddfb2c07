/*
 * Weapon subclass passing 10 and 5 to the Weapon constructor.
 */
package org.project.item.weapons;

public class BoneDagger extends Weapon {
    public BoneDagger() {
        super(10, 5);
    }
}
