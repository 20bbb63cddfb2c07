/*
 * Armor piece starting at 3 defense and 15 durability.
 */
package org.project.item.armors;

public class WizardRobe extends Armor {
    public WizardRobe() {
        super(3, 15);
    }
}
