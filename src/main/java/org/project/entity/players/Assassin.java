/*
 * Assassin player class with 45 max HP and 60 max MP, starting full. Its special spends 15 mana to
 * set invisibility and a pending critical. The next light or heavy attack consumes the critical
 * and doubles its damage. Heavy attack, defend and heal each check and spend mana first, and only
 * warn when it is short.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.item.armors.AssassinMask;
import org.project.item.weapons.Dagger;
import org.project.location.NarrativeConsole;

public class Assassin extends Player implements Entity, ICombatActions {

    public Assassin(String name) {
        super(name, 45, 60, new Dagger(), new AssassinMask());
        // The Player constructor records only the maxima, so hp and mp stay 0 until these calls
        // fill them.
        setHp(getMaxHP());
        setMp(getMaxMP());
    }

    @Override
    public void specialAbility(Enemy target) {
        if (this.getMp() < 15) {
            NarrativeConsole.printWarning("❌ Not enough mana for Devastating Spell!");
            return;
        }

        this.setMp(this.getMp() - 15);

        // Both flags stay on Player until consumed; the critical flag is cleared only by the next
        // light or heavy attack.
        this.setInvisible(true);
        this.setNextAttackCritical(true);

        NarrativeConsole.printSpecial("💜 " + this.getName() + " turns INVISIBLE!");
        NarrativeConsole.printSpecial("⚡ Next attack will be CRITICAL (2x damage)!");
        NarrativeConsole.printSpecial("🛡️ Will dodge the next incoming attack completely!");
        NarrativeConsole.printMana("💙 Mana left: " + this.getMp());
    }

    @Override
    public void lightAttack(Enemy target) {
        int damage = 10;

        // Example: after the special, a light attack deals 10 * 2 = 20 and clears the flag, so
        // later light attacks return to 10.
        if (this.isNextAttackCritical()) {
            damage *= 2;
            NarrativeConsole.printSpecial("⚡ CRITICAL HIT! Damage doubled to " + damage + "!");
            this.setNextAttackCritical(false);
        }

        target.takeDamage(damage);
        NarrativeConsole.printDamage("⚔️ " + this.getName() + " used Light Attack! Dealt " + damage + " damage.");
    }

    @Override
    public void heavyAttack(Enemy target) {
        // Mana is checked before the critical, so a heavy attack refused for low mana leaves a
        // pending critical in place.
        if (this.getMp() < 8) {
            NarrativeConsole.printWarning("❌ Not enough mana for Heavy Attack!");
            return;
        }
        this.setMp(this.getMp() - 8);
        int damage = 20;

        if (this.isNextAttackCritical()) {
            damage *= 2;
            NarrativeConsole.printSpecial("⚡ CRITICAL HIT! Damage doubled to " + damage + "!");
            this.setNextAttackCritical(false);
        }

        target.takeDamage(damage);
        NarrativeConsole.printDamage("💥 " + this.getName() + " used Heavy Attack! Dealt " + damage + " damage.");
    }

    @Override
    public void defend() {
        if (this.getMp() < 6) {
            NarrativeConsole.printWarning("❌ Not enough mana to defend!");
            return;
        }
        // Sets the flag Player.takeDamage reads: the next hit is halved with integer division
        // before armor, then the flag clears.
        this.setMp(this.getMp() - 6);

        this.setDefending(true);//i did this because the next attack will be halved
        NarrativeConsole.printCombat("🛡️ " + this.getName() + " is defending! Next attack will be halved.");
    }

    /**
     * This no-argument heal is the ICombatActions one, separate from Player.heal(int); it charges
     * 12 mana for a fixed 20 HP. Example: 30 of 45 HP becomes 50, clamped to 45.
     */
    @Override
    public void heal() {
        if (this.getMp() < 12) {
            NarrativeConsole.printWarning("❌ Not enough mana to heal!");
            return;
        }
        this.setMp(this.getMp() - 12);

        int healAmount = 20;
        this.setHp(this.getHp() + healAmount);
        if (this.getHp() > this.getMaxHP()) {
            this.setHp(this.getMaxHP());
        }
        NarrativeConsole.printHeal("💚 " + this.getName() + " healed " + healAmount + " HP!");
    }
}
