/*
 * Weapon subclass passing 25 and 20 to the Weapon constructor.
 */
package org.project.item.weapons;

public class DragonClaw extends Weapon {
    public DragonClaw() {
        super(25, 20);
    }


    }
