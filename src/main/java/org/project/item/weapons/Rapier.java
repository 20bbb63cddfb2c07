/*
 * Weapon subclass passing 20 and 10 to the Weapon constructor.
 */
package org.project.item.weapons;

public class Rapier extends Weapon {
    public Rapier() {
        super(20, 10);
    }
}
