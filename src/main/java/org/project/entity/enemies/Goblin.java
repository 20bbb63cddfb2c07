/*
 * Goblin enemy whose single attack deals 10 damage, doubled to 20 on a random critical, then
 * prints which case happened.
 */
package org.project.entity.enemies;

import java.util.Random;

import org.project.entity.Entity;
import org.project.item.weapons.ToothedHook;
import org.project.location.NarrativeConsole;

public class Goblin extends Enemy {
    private Random random = new Random();

    public Goblin() {
        super("Goblin", 30, 20, new ToothedHook());
    }

    @Override
    public void attack(Entity target) {
        int damage = 10;
        boolean isCritical = false;
        int chance = random.nextInt(100);
        // nextInt(100) yields 0..99, so 31..99 (69 of 100 rolls) are critical, making the doubled
        // hit the more common case.
        if (chance > 30) {
            damage *= 2;
            isCritical = true;
        }

        // Damage is applied before printing, so a defending player's halving and armor messages
        // appear ahead of the goblin's.
        target.takeDamage(damage);
        if (isCritical) {
            NarrativeConsole.printSpecial("💣 Goblin used CRITICAL STRIKE! ");
            NarrativeConsole.printDamage("💥 Goblin dealt " + damage + " damage to " + getName(target) + "!");
        } else {
            NarrativeConsole.printCombat("👹 Goblin attacked " + getName(target) + "!");
            NarrativeConsole.printDamage("💥 Goblin dealt " + damage + " damage to " + getName(target) + "!");
        }
    }

    @Override
    public int getMaxHP() { return 30; }

    @Override
    public int getMaxMP() { return 20; }
}
