/*
 * Flask restoring 50 percent of the target's maximum HP, at least 10.
 */
package org.project.item.consumables;

public class GreatFlask extends Flask{
    public GreatFlask() {
        super("Great Flask", 50);
    }
}
