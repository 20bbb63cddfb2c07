/*
 * Weapon passing 10 and 8 to the Weapon constructor, whose ability stuns Enemy targets.
 */
package org.project.item.weapons;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;

public class Sword extends Weapon {
    private int abilityCharge = 0;

    public Sword() {
        super(10,8);
    }

    public void uniqueAbility(Entity target) {
        abilityCharge += 2;
        // Charge rises by 2 per use and is halved, so the third use adds 3 damage.
        int totalDamage = getDamage() + (abilityCharge / 2);
        target.takeDamage(totalDamage);

        if(target instanceof Enemy enemy) {
            enemy.setStunned(true);
        }
    }

    public int getAbilityCharge() {
        return abilityCharge;
    }
}
