/*
 * Weapon subclass passing 12 and 6 to the Weapon constructor.
 */
package org.project.item.weapons;

public class Wand extends Weapon{
    int abilityCharge;
    public Wand() {
        super(12, 6);
    }


}
