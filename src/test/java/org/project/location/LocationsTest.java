/*
 * Moving between the locations and the enemies each one spawns.
 */
package org.project.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.project.Printed;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;

class LocationsTest {

    @Test
    void movingByIndexSpawnsAFreshEnemyFromThatPool() {
        LocationManager manager = new LocationManager();
        // moveToLocation counts from 0, so index 1 is the crypt that the menu shows as 2. Its
        // enemies come from Skeleton and Vampire only.
        manager.moveToLocation(1);
        Location crypt = manager.getCurrentLocation();
        assertEquals("Ancient Crypt", crypt.getName());
        Enemy first = crypt.getCurrentEnemy();
        assertTrue(first instanceof Skeleton || first instanceof Vampire);
        // Once the enemy is dead, moving to the crypt again spawns a new enemy object.
        first.takeDamage(100);
        manager.moveToLocation(1);
        assertNotSame(first, crypt.getCurrentEnemy());
        assertTrue(crypt.hasEnemy());
    }

    @Test
    void anIndexOutOfRangeChangesNothing() {
        LocationManager manager = new LocationManager();
        // With three locations, index 3 is out of range, so no location is set and the current
        // location stays null.
        manager.moveToLocation(3);
        assertEquals(null, manager.getCurrentLocation());
        manager.moveToRandomLocation();
        Location current = manager.getCurrentLocation();
        Enemy enemy = current.getCurrentEnemy();
        assertNotNull(enemy);
        // An index of -1 is also ignored, keeping both the same location and the same enemy with
        // no respawn.
        manager.moveToLocation(-1);
        assertSame(current, manager.getCurrentLocation());
        assertSame(enemy, current.getCurrentEnemy());
    }

    @Test
    void locationsAreListedFromOne() {
        // The list starts at 1, while moveToLocation takes 0-based indexes.
        String printed = Printed.by(() -> new LocationManager().displayLocations());
        assertTrue(printed.contains("1. Dark Forest"));
        assertTrue(printed.contains("2. Ancient Crypt"));
        assertTrue(printed.contains("3. Castle Gate"));
    }

    @Test
    void anEmptyPoolFillsWithTheThreeRegularEnemies() {
        // A location built without an enemy pool spawns one of the three regular enemies.
        Location field = new Location("Field", "Open ground");
        field.spawnRandomEnemy();
        Enemy enemy = field.getCurrentEnemy();
        assertTrue(enemy instanceof Goblin || enemy instanceof Skeleton || enemy instanceof Vampire);
        assertTrue(field.hasEnemy());
    }
}
