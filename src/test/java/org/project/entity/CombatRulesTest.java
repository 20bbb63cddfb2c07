/*
 * The combat rules the fights rest on: mana checks and costs, the class specials, each enemy's
 * attack, and damage running through defend and armor.
 */
package org.project.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.project.Printed;
import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Wizard;

class CombatRulesTest {

    @Test
    void defendHalvesTheNextHitBeforeArmorOnly() {
        Knight knight = new Knight("Arthur");
        // Defend costs 6 mana (45 to 39). The next 45 hit is halved to 22 before the Knight's 5
        // armor, so 17 is lost. The following 10 hit is not halved, so 5 is lost, leaving 23 HP.
        knight.defend();
        assertEquals(39, knight.getMp());
        knight.takeDamage(45);
        assertEquals(45 - 17, knight.getHp());
        knight.takeDamage(10);
        assertEquals(28 - 5, knight.getHp());
    }

    @Test
    void shortManaOnlyWarns() {
        Wizard wizard = new Wizard("Merlin");
        Goblin goblin = new Goblin();
        // 5 mana is below every cost here: heavy attack, defend (6), heal (12) and the special.
        // Each call is expected only to warn, leaving the goblin at 30 HP, mana at 5 and defend
        // off.
        wizard.setMp(5);
        String printed = Printed.by(() -> {
            wizard.heavyAttack(goblin);
            wizard.defend();
            wizard.heal(12);
            wizard.specialAbility(goblin);
        });
        assertEquals(4, printed.split("Not enough mana", -1).length - 1);
        assertEquals(30, goblin.getHp());
        assertEquals(5, wizard.getMp());
        assertFalse(wizard.isDefending());
    }

    @Test
    void healsCostTwelveManaAndStopAtMaxHp() {
        Knight knight = new Knight("Arthur");
        knight.setHp(20);
        // heal(12) adds exactly 12 (20 to 32). heal() then stops at the 45 cap. Each heal costs 12
        // mana (45 - 24 = 21). From 20 HP, heal() adds 20.
        knight.heal(12);
        assertEquals(32, knight.getHp());
        knight.heal();
        assertEquals(45, knight.getHp());
        assertEquals(45 - 24, knight.getMp());
        knight.setHp(20);
        knight.heal();
        assertEquals(40, knight.getHp());
    }

    @Test
    void shieldBashGrowsWithChargeAndStuns() {
        Knight knight = new Knight("Arthur");
        Vampire vampire = new Vampire();
        // The first bash deals 11 (50 to 39) and stuns. decrementStun clears the stun after one
        // turn. The second bash deals 12, and two bashes cost 30 mana (45 to 15).
        knight.specialAbility(vampire);
        assertEquals(50 - 11, vampire.getHp());
        assertTrue(vampire.isStunned());
        vampire.decrementStun();
        assertFalse(vampire.isStunned());
        knight.specialAbility(vampire);
        assertEquals(39 - 12, vampire.getHp());
        assertEquals(15, knight.getMp());
    }

    @Test
    void wizardSpellDealsThirtyAndHealsTenCapped() {
        Wizard wizard = new Wizard("Merlin");
        Vampire vampire = new Vampire();
        wizard.setHp(55);
        // The spell deals 30 (50 to 20) and heals 10, capped from 55 at the 60 maximum, for 15
        // mana.
        wizard.specialAbility(vampire);
        assertEquals(20, vampire.getHp());
        assertEquals(60, wizard.getHp());
        assertEquals(30, wizard.getMp());
    }

    @Test
    void assassinCriticalDoublesOnlyTheNextAttack() {
        Assassin assassin = new Assassin("Shade");
        Vampire vampire = new Vampire();
        // The special plus the critical heavy attack take the vampire from 50 to 10. The light
        // attack is no longer doubled, and HP stops at 0. Mana is 15 for the special and 8 for the
        // heavy attack.
        assassin.specialAbility(vampire);
        assertTrue(assassin.isInvisible());
        assassin.heavyAttack(vampire);
        assertEquals(10, vampire.getHp());
        assassin.lightAttack(vampire);
        assertEquals(0, vampire.getHp());
        assertEquals(60 - 15 - 8, assassin.getMp());
    }

    @Test
    void skeletonRisesOnceToHalfItsMaximum() {
        Skeleton skeleton = new Skeleton();
        // The first lethal hit leaves half the skeleton's maximum HP, 22. The second lethal hit
        // ends it at 0.
        skeleton.takeDamage(100);
        assertEquals(22, skeleton.getHp());
        assertTrue(skeleton.isAlive());
        skeleton.takeDamage(100);
        assertEquals(0, skeleton.getHp());
        assertFalse(skeleton.isAlive());
    }

    @Test
    void enemyAttacksGoThroughArmor() {
        Set<Integer> goblinHits = new HashSet<>();
        // Goblin damage is random, so 200 fresh Knights collect the distinct HP losses. After the
        // 5 armor, both 5 and 15 must appear, and no other value.
        for (int i = 0; i < 200; i++) {
            Knight knight = new Knight("Arthur");
            new Goblin().attack(knight);
            goblinHits.add(45 - knight.getHp());
        }
        assertEquals(Set.of(5, 15), goblinHits);

        Wizard wizard = new Wizard("Merlin");
        new Skeleton().attack(wizard);
        assertEquals(60 - 7, wizard.getHp());
    }

    @Test
    void vampireDrainsThreeUpToFifty() {
        Vampire vampire = new Vampire();
        Knight knight = new Knight("Arthur");
        vampire.setHp(40);
        // A vampire hit takes 7 from the Knight and restores 3 to the vampire (40 to 43). From 49
        // it stops at 50.
        vampire.attack(knight);
        assertEquals(43, vampire.getHp());
        assertEquals(45 - 7, knight.getHp());
        vampire.setHp(49);
        vampire.attack(knight);
        assertEquals(50, vampire.getHp());
    }

    @Test
    void dragonBreathMeltsTheShieldWhileTheClawIsHalved() {
        Set<Integer> hits = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            Knight knight = new Knight("Arthur");
            // On a defending Knight, the claw is halved to 12 and the breath is not halved, each
            // then reduced by 5 armor. Defend is cleared by either attack.
            knight.defend();
            new Dragon().attack(knight);
            hits.add(45 - knight.getHp());
            assertFalse(knight.isDefending());
        }
        assertEquals(Set.of(12 - 5, 45 - 5), hits);
    }

    @Test
    void fillManaAddsTheAmountOnceUpToTheMaximum() {
        Knight knight = new Knight("Arthur");
        // fillMana adds 5 (10 to 15). An amount past the maximum stops at 45 and prints the full
        // message instead.
        knight.setMp(10);
        assertTrue(Printed.by(() -> knight.fillMana(5)).contains("Mana increased from 10 to 15"));
        assertEquals(15, knight.getMp());
        assertTrue(Printed.by(() -> knight.fillMana(100)).contains("Mana is now full! (45/45)"));
        assertEquals(45, knight.getMp());

        Goblin goblin = new Goblin();
        // Enemies share the mana rules: the goblin's heal spends 12 of its 20 mana, fillMana adds
        // 5 to give 13, and a large refill caps at 20.
        goblin.heal(5);
        goblin.fillMana(5);
        assertEquals(20 - 12 + 5, goblin.getMp());
        goblin.fillMana(100);
        assertEquals(20, goblin.getMp());
    }
}
