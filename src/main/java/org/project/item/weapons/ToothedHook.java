/*
 * Weapon subclass passing 15 and 6 to the Weapon constructor.
 */
package org.project.item.weapons;

public class ToothedHook extends Weapon {
    public ToothedHook() {
        super(15, 6);
    }
}
