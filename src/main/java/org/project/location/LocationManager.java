/*
 * Builds a fixed list of three locations, each with two enemy templates, and tracks which one is
 * current. Moving, either at random or by index, sets the current location and immediately spawns
 * a fresh enemy there. displayLocations numbers the list from 1, while moveToLocation takes a
 * 0-based index, so a menu choice needs one subtracted.
 */
package org.project.location;

import java.util.ArrayList;
import java.util.Random;

import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;

public class LocationManager {
    private ArrayList<Location> locations;
    /**
     * Null until the first move, so getCurrentLocation returns null before then.
     */
    private Location currentLocation;
    private Random random;

    public LocationManager() {
        locations = new ArrayList<>();
        random = new Random();
        createLocations();
    }

    private void createLocations() {
        // Lokacija 1: Dark Forest
        Location forest = new Location("Dark Forest", "A mysterious forest filled with dangerous creatures");
        forest.addEnemy(new Goblin());
        forest.addEnemy(new Skeleton());


        // Lokacija 2: Ancient Crypt
        Location crypt = new Location("Ancient Crypt", "An old crypt where skeletons roam");
        crypt.addEnemy(new Skeleton());
        crypt.addEnemy(new Vampire());

        // Lokacija 3: Castle Gate
        Location castleGate = new Location("Castle Gate", "The entrance to the Dragon's castle");
        castleGate.addEnemy(new Goblin());
        castleGate.addEnemy(new Vampire());

        // Insertion order fixes the indexes: 0 is the forest, 1 the crypt, 2 the castle gate.
        locations.add(forest);
        locations.add(crypt);
        locations.add(castleGate);

    }

    public void moveToRandomLocation() {
        int index = random.nextInt(locations.size());
        currentLocation = locations.get(index);
        currentLocation.spawnRandomEnemy();
    }

    public void moveToLocation(int index) {
        // Out-of-range indexes are ignored silently, leaving the current location and its enemy
        // unchanged.
        if(index >= 0 && index < locations.size()) {
            currentLocation = locations.get(index);
            currentLocation.spawnRandomEnemy();
        }
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void displayLocations() {
        NarrativeConsole.printInfo("\n=== Available Locations ===");
        for(int i = 0; i < locations.size(); i++) {
            NarrativeConsole.printInfo((i + 1) + ". " + locations.get(i).getName());
            NarrativeConsole.printInfo("   " + locations.get(i).getDescription());
        }
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }
}
