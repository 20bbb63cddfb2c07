/*
 * Shared player state and damage handling: hp, mp and their maxima, equipped weapon and armor, and
 * the defending, invisible and next-critical flags that subclasses set and read. Incoming damage
 * runs through takeDamage in a fixed order. Defense halves it, unbroken armor subtracts its
 * defense and loses one durability, then hp is lowered and floored at zero. Subclasses must fill
 * hp and mp after construction, because the constructor stores only the maxima.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.item.armors.Armor;
import org.project.item.weapons.Weapon;
import org.project.location.NarrativeConsole;

public abstract class Player implements Entity {
    protected String name;
    Weapon weapon;
    Armor armor;
    private int hp;
    private int maxHP;
    private int mp;
    private int maxMP;
    private final int defendCost = 6;
    private boolean isDefending = false;
    private final int healCost = 12;
    private boolean isInvisible = false;
    private boolean nextAttackCritical = false;

    public Player(String name, int maxHP, int maxMP, Weapon weapon, Armor armor) {
        this.name = name;
        this.maxMP = maxMP;
        this.maxHP = maxHP;
        this.weapon = weapon;
        this.armor = armor;
    }

    public abstract void specialAbility(Enemy target);
    public abstract void lightAttack(Enemy target);
    public abstract void heavyAttack(Enemy target);


    @Override
    public void defend() {
        if (this.mp < defendCost) {
            NarrativeConsole.printWarning("❌ Not enough mana to defend!");
            return;
        }

        this.mp -= defendCost;
        this.isDefending = true;
        NarrativeConsole.printCombat("🛡️ " + this.name + " raises shield, preparing to block next attack!");
    }

    @Override
    public void takeDamage(int damage) {
        int actualDamage = damage;
        // Halving comes before armor. Example: 45 damage while defending becomes 22, and an armor
        // with defense 5 then leaves 17.
        if (isDefending()) {
            actualDamage = damage / 2;
            NarrativeConsole.printCombat("🛡️ Defense reduced damage from " + damage + " to " + actualDamage);
            setDefending(false);
        }

        // A null or broken armor is skipped; each hit costs one durability even when the damage
        // was already reduced to 0.
        if (this.armor != null && !this.armor.isBroke()) {
            int defense = this.armor.getDefense();
            actualDamage -= defense;
            if (actualDamage < 0) actualDamage = 0;
            this.armor.reduceDurability(1);
            NarrativeConsole.printCombat("🛡️ Armor blocked " + defense + " damage! Remaining durability: " + this.armor.getDurability());
        }
        setHp(getHp() - actualDamage);
        NarrativeConsole.printDamage("💥 " + this.getName() + " took " + actualDamage + " damage! HP: " + getHp());

        // The floor at 0 matters because isAlive tests != 0, so a negative hp would still count as
        // alive.
        if (getHp() < 0) {
            setHp(0);
            NarrativeConsole.printDamage("💀 " + this.getName() + " has been defeated!");
        }
    }

    @Override
    public void heal(int health) {
        // Same 12-mana cost as the subclasses' no-argument heal, but the caller sets the amount
        // and nothing prints on success.
        if (this.mp < healCost) {
            NarrativeConsole.printWarning("❌ Not enough mana to heal!");
            return;
        }
        this.mp -= healCost;
        this.hp += health;
        if (this.hp > maxHP) {
            this.hp = maxHP;
        }
    }

    @Override
    public void fillMana(int mana) {
        int oldMana = this.mp;
        this.mp += mana;
        if (this.mp > maxMP) {
            this.mp = this.maxMP;
        }
        // Checked after clamping, so reaching the cap reports full; otherwise the old and new
        // values are shown.
        if (this.mp == this.maxMP) {
            NarrativeConsole.printMana("🩵 Mana is now full! (" + this.mp + "/" + this.maxMP + ")");
        } else {
            NarrativeConsole.printMana("🩵 Mana increased from " + oldMana + " to " + this.mp);
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public int getHp() {
        return hp;
    }

    @Override
    public int getMaxHP() {
        return maxHP;
    }

    @Override
    public int getMp() {
        return mp;
    }

    @Override
    public int getMaxMP() {
        return maxMP;
    }

    public Weapon getWeapon() {
        return weapon;
    }

    public Armor getArmor() {
        return armor;
    }

    public boolean isDefending() {
        return isDefending;
    }

    public boolean isInvisible() {
        return isInvisible;
    }

    public boolean isNextAttackCritical() {
        return nextAttackCritical;
    }
    /**
     * Depends on takeDamage flooring hp at 0; an hp set below 0 through setHp would read as alive.
     */
    public boolean isAlive() {
        return this.getHp() != 0;
    }
    public void setInvisible(boolean invisible) {
        this.isInvisible = invisible;
    }
    public void setNextAttackCritical(boolean critical) {
        this.nextAttackCritical = critical;
    }
    public void setHp(int hp) {
        this.hp = hp;
    }
    public void setMp(int mp) {
        this.mp = mp;
    }
    public void setDefending(boolean defending) {
        this.isDefending = defending;
    }
    /**
     * Changing a maximum does not clamp the current hp or mp.
     */
    public void setMaxHP(int maxHP) {
        this.maxHP = maxHP;
    }
    public void setMaxMP(int maxMP) {
        this.maxMP = maxMP;
    }
}
