/*
 * Wizard player class with 60 HP and 45 MP, starting full. Its special spends 15 mana to deal 30
 * damage, then restores 10 HP capped at max. The other actions use the same mana checks and costs
 * as the other player classes. No action here reads the critical flag, so its attacks always use
 * base damage.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.item.armors.WizardRobe;
import org.project.item.weapons.Wand;
import org.project.location.NarrativeConsole;

public class Wizard extends Player implements Entity, ICombatActions {

    public Wizard(String name) {
        super(name, 60, 45, new Wand(), new WizardRobe());
        // Needed because the Player constructor leaves hp and mp at 0.
        setHp(getMaxHP());
        setMp(getMaxMP());
    }

    @Override
    public void specialAbility(Enemy target) {
        if (this.getMp() < 15) {
            NarrativeConsole.printWarning("❌ Not enough mana for Devastating Spell!");
            return;
        }

        // Mana is spent before the target is hit, and the self-heal follows whatever the damage
        // did.
        this.setMp(this.getMp() - 15);

        // 30 dmg to enemy
        target.takeDamage(30);
        NarrativeConsole.printSpecial("🔮 " + this.getName() + "used DEVASTATING SPELL Dealt30 damage!");

        // 10 HP to player
        int newHp = this.getHp() + 10;
        // Example: at 55 of 60 HP, 55 + 10 = 65 is capped to 60, so the message shows 60/60 while
        // still saying 10 healed.
        if (newHp > this.getMaxHP()) {
            newHp = this.getMaxHP();
        }
        this.setHp(newHp);
        NarrativeConsole.printSpecial("💚 " + this.getName() + " healed 10 HP! (Now: " + this.getHp() + "/" + this.getMaxHP() + ")");

        NarrativeConsole.printMana("💙 Mana left: " + this.getMp());
    }

    @Override
    public void lightAttack(Enemy target) {
        int damage = 10;
        target.takeDamage(damage);
        NarrativeConsole.printCombat("⚔️ " + this.getName() + " used Light Attack! Dealt " + damage + " damage.");
    }

    @Override
    public void heavyAttack(Enemy target) {
        if (this.getMp() < 8) {
            NarrativeConsole.printWarning("❌ Not enough mana for Heavy Attack!");
            return;
        }
        // The 8 mana is deducted only after the check passes; with 7 or less the attack is skipped
        // entirely.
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
        // Costs 6 mana; Player.takeDamage consumes the flag on the next incoming hit.
        this.setMp(this.getMp() - 6);

        this.setDefending(true);//i did this because the next attack will be halved
        NarrativeConsole.printCombat("🛡️ " + this.getName() + " is defending! Next attack will be halved.");
    }

    @Override
    public void heal() {
        if (this.getMp() < 12) {
            NarrativeConsole.printWarning("❌ Not enough mana to heal!");
            return;
        }
        // Example: 45 MP becomes 33, and HP 50 of 60 rises to 70, then is capped at 60.
        this.setMp(this.getMp() - 12);

        int healAmount = 20;
        this.setHp(this.getHp() + healAmount);
        if (this.getHp() > this.getMaxHP()) {
            this.setHp(this.getMaxHP());
        }
        NarrativeConsole.printHeal("💚 " + this.getName() + " healed " + healAmount + " HP!");
    }
}
