/*
 * Contract shared by players and enemies for health, mana, damage, healing and defending.
 */
package org.project.entity;

public interface Entity {
    void defend();
    void heal(int health);
    void fillMana(int mana);
    void takeDamage(int damage);
    int getMaxHP();
    int getMaxMP();
    int getHp();
    int getMp();
}
