/*
 * Base state for every enemy: hit points, mana, a one-turn stun flag and a defend flag. Subclasses
 * supply the attack and the constant maximums used for clamping. Damage is subtracted with no
 * floor, so hp may go below zero, and isAlive is written for that.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.entity.players.Player;
import org.project.item.weapons.Weapon;
import org.project.location.NarrativeConsole;

public abstract class Enemy implements Entity {
    Weapon weapon;
    private int hp;
    private int mp;
    private boolean isStunned = false;
    private int stunTurns = 0;
    private String name;
    private final int defendCost = 6;
    private boolean isDefending = false;
    private final int healCost = 12;

    public Enemy(String name, int hp, int mp, Weapon weapon) {
        this.name = name;
        this.hp = hp;
        this.mp = mp;
        this.weapon = weapon;
    }

    /**
     * Each subclass picks the damage and applies it through target.takeDamage, so player defense
     * and armor run on every hit.
     */
    public abstract void attack(Entity target);

    @Override
    public void takeDamage(int damage) {
        this.hp -= damage;
    }

    /**
     * Stunning always sets one remaining turn; passing false clears the flag but leaves stunTurns
     * unchanged.
     */
    public void setStunned(boolean stunned) {
        this.isStunned = stunned;
        if (stunned) {
            this.stunTurns = 1;
        }
    }

    /**
     * With one stun turn set, a single call lowers it to 0 and clears the flag; calls while not
     * stunned change nothing.
     */
    public void decrementStun() {
        if (isStunned) {
            stunTurns--;
            if (stunTurns <= 0) {
                isStunned = false;
            }
        }
    }

    @Override
    public void fillMana(int mana) {
        this.mp += mana;
        // The cap comes from getMaxMP(), which each subclass returns as a constant.
        if (this.mp > this.getMaxMP()) {
            this.mp = this.getMaxMP();

        }
    }

    @Override
    public void defend() {
        // There is no mana check here, unlike heal, so mp may drop below zero.
        this.mp -= defendCost;
        this.isDefending = true;
    }

    public boolean isStunned(){
        return this.isStunned;
    }

    @Override
    public int getHp() {
        return hp;
    }

    @Override
    public void heal(int health) {
        // Costs 12 mana; with less, nothing changes and only a warning prints. Example: hp 20 of
        // 30 healed by 15 gives 35, clamped to 30.
        if (this.mp < healCost) {
            NarrativeConsole.printWarning("❌ Not enough mana to heal!");
            return;
        }

        this.mp -= healCost;
        this.hp += health;
        if (this.hp > getMaxHP()) {
            this.hp = getMaxHP();
        }
    }

    @Override
    public int getMp() {
        return mp;
    }

    public Weapon getWeapon() {
        return weapon;
    }
    /**
     * Picks a display label by runtime type; any other entity, a Dragon included, falls through to
     * "Dragon".
     */
    public String getName(Entity target) {
        if (target instanceof Player player) return player.getName();
        if (target instanceof Skeleton) return "Skeleton";
        if (target instanceof Goblin) return "Goblin";
        if (target instanceof Vampire) return "Vampire";
        return "Dragon";
    }
    public void setHp(int newHp) {
        this.hp = newHp;
    }
    /**
     * Tests > 0 rather than != 0 because takeDamage here can leave hp negative.
     */
    public boolean isAlive() {
        return getHp() > 0;
    }
}
