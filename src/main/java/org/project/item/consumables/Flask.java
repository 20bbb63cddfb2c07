/*
 * Heals a living target by a share of its maximum HP, with a floor of 10 points. It then prints
 * the HP actually gained, measured before and after heal.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.entity.players.Player;
import org.project.location.NarrativeConsole;

public class Flask extends Consumable {
    public Flask(String name, int healingPercent) {
        super(name, healingPercent);
    }

    @Override
    public void use(Entity target) {
        if(target == null || target.getHp() <= 0) {
            NarrativeConsole.printWarning("\u274c Target is dead already!");
            return;
        }
        // Integer math truncates: 25% of 37 max HP gives 925/100 = 9, which the floor then raises
        // to 10.
        int healAmount = target.getMaxHP() * healingPercent / 100;
        if(healAmount < 10) healAmount = 10;

        int oldHp = target.getHp();
        target.heal(healAmount);
        // Measured from the HP change, so any cap applied inside heal shows in the message instead
        // of healAmount.
        int actualHeal = target.getHp() - oldHp;
        String drinker = target instanceof Player player ? player.getName()
                : target instanceof Enemy enemy ? enemy.getName(enemy) : getName();

        NarrativeConsole.printHeal("\ud83e\uddea\ud83e\uddea\ud83e\uddea ============== \ud83e\uddea\ud83e\uddea\ud83e\uddea");
        NarrativeConsole.printHeal("\ud83d\udc9a " + drinker + " drinks the Healing Flask!");
        NarrativeConsole.printHeal("\u2728 Restored " + actualHeal + " HP!");
        NarrativeConsole.printHeal("\ud83d\udc9a HP: " + target.getHp() + "/" + target.getMaxHP());

        if(target.getHp() == target.getMaxHP()) {
            NarrativeConsole.printHeal("\ud83d\udcaa " + drinker + " is fully healed!");
        }
        NarrativeConsole.printHeal("\ud83e\uddea\ud83e\uddea\ud83e\uddea ============== \ud83e\uddea\ud83e\uddea\ud83e\uddea");
    }

}
