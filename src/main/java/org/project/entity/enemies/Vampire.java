/*
 * Vampire enemy that deals 12 damage and heals itself for 30% of that, capped at its 50 max HP.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.ToothedHook;
import org.project.location.NarrativeConsole;

public class Vampire extends Enemy {

    public Vampire() {
        super("Vampire", 50, 40, new ToothedHook());
    }

    @Override
    public void attack(Entity target) {
        int damage = 12;
        target.takeDamage(damage);

        // Based on the fixed 12, not what the target lost after defense or armor: 12 * 30 / 100 =
        // 3 with integer division.
        int healAmount = (damage * 30) / 100;
        int newHp = getHp() + healAmount;
        if (newHp > getMaxHP()) newHp = getMaxHP();
        setHp(newHp);

        NarrativeConsole.printCombat("🦇 Vampire attacks " + getName(target) + "!");
        NarrativeConsole.printDamage("💥 Dealt " + damage + " damage!");
        NarrativeConsole.printSpecial("🩸 Life steal: Vampire drains " + healAmount + " HP and regenerates!");
        NarrativeConsole.printSpecial("💚 Vampire HP: " + getHp() + "/" + getMaxHP());

        // Prints whenever the heal brought HP to the 50 cap or it was already there.
        if (getHp() == getMaxHP()) {
            NarrativeConsole.printInfo("🦇 Vampire is fully satiated!");
        }
    }


    @Override
    public int getMaxHP() { return 50; }

    @Override
    public int getMaxMP() { return 40; }
}
