/*
 * Armor piece starting at 4 defense and 20 durability.
 */
package org.project.item.armors;

public class AssassinMask extends Armor {
    public AssassinMask() {
        super(4, 20);
    }
}
