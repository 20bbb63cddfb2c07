/*
 * Armor piece starting at 5 defense and 25 durability.
 */
package org.project.item.armors;

public class KnightArmor extends Armor {
    public KnightArmor() {
        super(5, 25);
    }
}
