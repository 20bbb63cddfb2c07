/*
 * Skeleton enemy with a flat 10-damage attack and a one-time resurrection. The first hit that
 * would take it to zero or below instead restores half its maximum HP. Later hits lower HP
 * normally, floored at zero, and announce its final destruction.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.BoneDagger;
import org.project.location.NarrativeConsole;

public class Skeleton extends Enemy {
    private boolean hasResurrected = false;

    public Skeleton() {
        super("Skeleton", 40, 25, new BoneDagger());
    }

    @Override
    public void attack(Entity target) {
        int damage = 10;
        target.takeDamage(damage);
        NarrativeConsole.printWarning("💀 Skeleton attacked " + getName(target) + "!");
        NarrativeConsole.printDamage("💥 Skeleton dealt " + damage + " damage to " + getName(target) + "!");
    }

    @Override
    public void takeDamage(int damage) {
        int newHp = getHp() - damage;

        // Overkill is discarded: any lethal first hit, however large, leaves exactly the
        // resurrected amount.
        if (newHp <= 0 && !hasResurrected) {
            // getMaxHP() is 45, so 45 * 50 / 100 = 22 with integer division.
            int resurrectedHp = getMaxHP() * 50 / 100;
            setHp(resurrectedHp);
            hasResurrected = true;
            NarrativeConsole.printSuccess("💀 Skeleton has been defeated...");
            NarrativeConsole.printSpecial("☠️ But Skeleton rises again! Resurrected with " + resurrectedHp + " HP!");
        } else {
            setHp(newHp);
            // Flooring at zero keeps the shown HP non-negative; isAlive then reads 0 as dead.
            if (getHp() < 0) {
                setHp(0);
            }
            NarrativeConsole.printDamage("💥 Skeleton took " + damage + " damage! HP: " + getHp() + "/" + getMaxHP());

            if (getHp() <= 0) {
                NarrativeConsole.printSuccess("☠️ Skeleton has been destroyed for good!");
            }
        }
    }

    @Override
    public int getMaxHP() { return 45; }

    @Override
    public int getMaxMP() { return 25; }

    public boolean hasResurrected() { return hasResurrected; }

    /**
     * Resetting to false lets the next lethal hit trigger another resurrection.
     */
    public void setHasResurrected(boolean hasResurrected) { this.hasResurrected = hasResurrected; }
}
