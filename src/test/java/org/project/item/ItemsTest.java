/*
 * Armor wear, break and repair, and the flasks' healing and mana rules.
 */
package org.project.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.project.Printed;
import org.project.entity.enemies.Goblin;
import org.project.entity.players.Knight;
import org.project.item.armors.Armor;
import org.project.item.armors.WizardRobe;
import org.project.item.consumables.GreatFlask;
import org.project.item.consumables.HealthFlask;
import org.project.item.consumables.ManaFlask;

class ItemsTest {

    @Test
    void armorWearsOutBreaksAndIsRepairedOnlyWhenBroken() {
        Armor robe = new WizardRobe();
        // Equipping uses no target, so null is accepted and only the equip message is printed.
        assertTrue(Printed.by(() -> robe.use(null)).contains("WizardRobe equipped. Defense: 3"));
        // Durability drops from 15 to 10, and repair does nothing while the robe is not broken. A
        // 12 wear on the 10 left breaks it, stopping at 0 and setting defense to 0. Repair then
        // restores 15 durability and 3 defense.
        robe.reduceDurability(5);
        robe.repair();
        assertEquals(10, robe.getDurability());
        robe.reduceDurability(12);
        assertTrue(robe.isBroke());
        assertEquals(0, robe.getDefense());
        assertEquals(0, robe.getDurability());
        robe.repair();
        assertFalse(robe.isBroke());
        assertEquals(3, robe.getDefense());
        assertEquals(15, robe.getDurability());
    }

    @Test
    void brokenArmorLetsTheWholeHitThrough() {
        Knight knight = new Knight("Arthur");
        // Wear of 25 breaks the Knight's armor, so a 10 hit is taken whole (45 to 35).
        knight.getArmor().reduceDurability(25);
        knight.takeDamage(10);
        assertEquals(35, knight.getHp());
    }

    @Test
    void flasksHealAShareOfMaxHpAtLeastTen() {
        Knight knight = new Knight("Arthur");
        // With 45 max HP, the health flask adds 11 (10 to 21) and the great flask 22 (21 to 43).
        // For the goblin's 30 max, a quarter would be 7, so the minimum of 10 applies (5 to 15).
        knight.setHp(10);
        new HealthFlask().use(knight);
        assertEquals(21, knight.getHp());
        new GreatFlask().use(knight);
        assertEquals(43, knight.getHp());

        Goblin goblin = new Goblin();
        goblin.setHp(5);
        new HealthFlask().use(goblin);
        assertEquals(15, goblin.getHp());
    }

    @Test
    void aDeadOrMissingTargetIsNotHealed() {
        Goblin goblin = new Goblin();
        // Both a dead target and a null target print the same message, and the dead goblin stays
        // at 0.
        goblin.setHp(0);
        String printed = Printed.by(() -> {
            new HealthFlask().use(goblin);
            new GreatFlask().use(null);
        });
        assertEquals(2, printed.split("Target is dead already!", -1).length - 1);
        assertEquals(0, goblin.getHp());
    }

    @Test
    void manaFlaskRestoresAThirdOfMaxMpCapped() {
        Knight knight = new Knight("Arthur");
        // The mana flask adds a third of 45, so 15 (0 to 15). From 40 it stops at 45.
        knight.setMp(0);
        new ManaFlask().use(knight);
        assertEquals(15, knight.getMp());
        knight.setMp(40);
        new ManaFlask().use(knight);
        assertEquals(45, knight.getMp());
    }
}
