/*
 * Knight player class with 45 HP and 45 MP, starting full. Light attack costs nothing. Heavy
 * attack, defend, heal and the special each check mana first and only warn when it is short. The
 * special spends 15 mana and hands its effect to the sword's uniqueAbility.
 */
package org.project.entity.players;

import org.project.entity.enemies.Enemy;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;
import org.project.location.NarrativeConsole;

public class Knight extends Player implements ICombatActions {
    public Knight(String name) {
        super(name, 45, 45, new Sword(), new KnightArmor());
        // Needed because the Player constructor leaves hp and mp at 0.
        setHp(getMaxHP());
        setMp(getMaxMP());
    }

    @Override
    public void specialAbility(Enemy target) {
        if (this.getMp() < 15) {
            NarrativeConsole.printWarning("❌ Mana is not enough for Shield Bash!");
            return;
        }
        this.setMp(this.getMp() - 15);

        // The effect runs only when the equipped weapon is a Sword, yet the stun message below
        // prints either way once mana is spent.
        if (this.getWeapon() instanceof Sword sword) {
            sword.uniqueAbility(target);
        }
        NarrativeConsole.printSpecial("💥 Shield Bash! Enemy is stunned!");
    }

    @Override
    public void lightAttack(Enemy target) {
        int damage = 10;
        // No critical check here, so a set nextAttackCritical flag stays set after this attack.
        target.takeDamage(damage);
        NarrativeConsole.printCombat("⚔️ " + this.getName() + " used Light Attack! Dealt " + damage + " damage.");
    }

    @Override
    public void heavyAttack(Enemy target) {
        if (this.getMp() < 8) {
            NarrativeConsole.printWarning("❌ Mana is not enough for Heavy Attack!");
            return;
        }
        this.setMp(this.getMp() - 8);
        int damage = 20;
        target.takeDamage(damage);
        NarrativeConsole.printDamage("💥 " + this.getName() + " used Heavy Attack! Dealt " + damage + " damage.");
    }

    @Override
    public void defend() {
        if (this.getMp() < 6) {
            NarrativeConsole.printWarning("❌ Not enough mana to defend!");
            return;
        }
        this.setMp(this.getMp() - 6);
        // Costs 6 mana; Player.takeDamage consumes this on the next incoming hit, before armor is
        // applied.
        this.setDefending(true);//i did this because the next attack will be halved
        NarrativeConsole.printCombat("🛡️ " + this.getName() + " is defending! Next attack will be halved.");
    }

    /**
     * Example: at 35 of 45 HP, 35 + 20 = 55 is clamped back to 45, while the message still reports
     * 20 healed.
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
