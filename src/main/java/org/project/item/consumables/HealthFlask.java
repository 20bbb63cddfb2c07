/*
 * Flask restoring 25 percent of the target's maximum HP, at least 10.
 */
package org.project.item.consumables;

public class HealthFlask extends Flask {
    public HealthFlask() {
        super("Health Flask", 25);
    }
}
