/*
 * The five actions a player class offers on its turn in combat.
 */
package org.project.entity.players;

import org.project.entity.enemies.Enemy;

public interface ICombatActions{
    void lightAttack(Enemy target);
    void heavyAttack(Enemy target);
    void defend();
    void heal();
    void specialAbility(Enemy target);
}
