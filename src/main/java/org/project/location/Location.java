/*
 * Holds a named place with a pool of enemy templates and the single enemy currently faced there.
 * spawnRandomEnemy picks a template at random and builds a fresh instance of the same type, so
 * fights never wear down the pool's objects. An empty pool is first filled with a Goblin, a
 * Skeleton and a Vampire.
 */
package org.project.location;

import java.util.ArrayList;
import java.util.Random;

import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;

public class Location {
    private String name;
    private String description;
    /**
     * Templates only, read for their type by copyEnemy.
     */
    private ArrayList<Enemy> possibleEnemies;
    private Enemy currentEnemy;
    private Random random;

    public Location(String name, String description) {
        this.name = name;
        this.description = description;
        this.possibleEnemies = new ArrayList<>();
        this.random = new Random();
    }

    public void addEnemy(Enemy enemy) {
        possibleEnemies.add(enemy);
    }

    public void spawnRandomEnemy() {
        if(possibleEnemies.isEmpty()) {
            // Dodaj default neprijatelje ako lista je prazna
            addDefaultEnemies();
        }

        int index = random.nextInt(possibleEnemies.size());
        currentEnemy = copyEnemy(possibleEnemies.get(index));
    }

    private void addDefaultEnemies() {
        possibleEnemies.add(new Goblin());
        possibleEnemies.add(new Skeleton());
        possibleEnemies.add(new Vampire());
    }

    private Enemy copyEnemy(Enemy original) {
        // Kreiraj NOVU instancu istog tipa
        if (original instanceof Goblin) return new Goblin();
        if (original instanceof Skeleton) return new Skeleton();
        if (original instanceof Vampire) return new Vampire();

        // Any other Enemy subtype falls back to a new Goblin.
        return new Goblin();
    }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public Enemy getCurrentEnemy() { return currentEnemy; }
    public void setCurrentEnemy(Enemy enemy) { this.currentEnemy = enemy; }
    /**
     * False before the first spawn and after the current enemy dies.
     */
    public boolean hasEnemy() { return currentEnemy != null && currentEnemy.isAlive(); }
}
