/*
 * A boss enemy whose attack picks randomly between a 25-damage claw strike and a 45-damage fire
 * breath. Both hit through target.takeDamage, so a player's defense and armor rules still apply.
 * The breath also clears a defending player's stance first, while the claw leaves it in place.
 */
package org.project.entity.enemies;

import java.util.Random;

import org.project.entity.Entity;
import org.project.entity.players.Player;
import org.project.item.weapons.DragonClaw;
import org.project.location.NarrativeConsole;

public class Dragon extends Enemy {
    private Random random = new Random();

    public Dragon() {
        super("Dragon", 150, 100, new DragonClaw());
    }

    @Override
    public void attack(Entity target) {
        // nextInt(100) gives 0..99, so 41..99 (59 of 100 rolls) choose fire breath and 0..40 (41
        // of 100) the claw.
        int chance = random.nextInt(100);
        if (chance > 40) {
            fireBreath(target);
        } else {
            normalAttack(target);
        }
    }

    private void normalAttack(Entity target) {
        int damage = 25;
        // Only prints a message; the stance stays set, so Player.takeDamage still halves this hit
        // to 12 and then consumes the stance.
        if (target instanceof Player player && player.isDefending()) {
            NarrativeConsole.printCombat("🐉 Dragon ignores your pathetic shield!");
        }
        target.takeDamage(damage);
        NarrativeConsole.printCombat("🐉 Dragon strikes with its claw!");
        NarrativeConsole.printDamage("💥 " + damage + " damage dealt to " + getName(target) + "!");
    }

    private void fireBreath(Entity target) {
        int damage = 45;

        NarrativeConsole.printSpecial("🐉🐉🐉 DRAGON BREATHES FIRE! 🐉🐉🐉");
        NarrativeConsole.printSpecial("🔥🔥🔥 FIERY BREATH ENGULFS EVERYTHING! 🔥🔥🔥");

        if (target instanceof Player player && player.isDefending()) {
            NarrativeConsole.printSpecial("🛡️ Your shield MELTS under the dragon's breath!");
            NarrativeConsole.printSpecial("🔥 Defense is USELESS against this attack!");
            // Clearing the stance before takeDamage makes Player.takeDamage skip halving, so the
            // full 45 reaches the armor step.
            player.setDefending(false);
        }

        target.takeDamage(damage);
        NarrativeConsole.printDamage("💥 " + getName(target) + " takes " + damage + " MASSIVE damage!");
    }

    @Override
    public int getMaxHP() { return 150; }

    @Override
    public int getMaxMP() { return 100; }
}
