/*
 * Runs a console role-playing game in which the user picks one of three hero classes, then fights
 * randomly spawned enemies location by location until the hero dies or the Dragon falls. main
 * calls createPlayer and then gameLoop, and that order matters because every later method reads
 * the static player that createPlayer assigns. All state lives in static fields shared by the
 * methods: one Scanner for every read, one Random for enemy spawns and key drops, and four flags
 * tracking keys and castle access. Winning a regular fight raises the hero's limits, refills them
 * and may award that enemy type's key, and holding all three keys opens a final Dragon battle.
 */
package org.project;

import java.util.Random;
import java.util.Scanner;

import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;
import org.project.location.NarrativeConsole;

public class Main {
    /**
     * Every prompt reads whole lines from this one Scanner, so no read leaves a stray line ending
     * behind for the next one.
     */
    private static Scanner scanner = new Scanner(System.in);
    /**
     * Shared by spawnRandomEnemy and attemptKeyDrop, so every spawn and every drop roll draws from
     * the same sequence.
     */
    private static Random random = new Random();
    /**
     * Stays null until createPlayer runs, and gameLoop and the battle methods use it without
     * checks.
     */
    private static Player player;
    
    // Key collection status
    private static boolean hasGoblinKey = false;
    private static boolean hasSkeletonKey = false;
    private static boolean hasVampireKey = false;
    /**
     * Turns true at most once, inside gameLoop, when all three key flags are set. None of the
     * flags is ever reset, and this one gates both menu option 3 and the castle branch.
     */
    private static boolean castleUnlocked = false;
    
    public static void main(String[] args) {
        System.out.println("\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f");
        NarrativeConsole.printNormal("                 JAVA KNIGHT - THE DRAGON'S CURSE");
        System.out.println("\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f\u2694\ufe0f");
        NarrativeConsole.printNormal("\nFor centuries, the land of Javanest lived in peace...");
        NarrativeConsole.printNormal("Until a magical Dragon attacked, plunging the realm into darkness!");
        NarrativeConsole.printNormal("You are the last hope. Gather the 3 keys and slay the Dragon!\n");
        
        createPlayer();
        gameLoop();
    }
    
    private static void createPlayer() {
        System.out.println("=".repeat(20));
        System.out.println("CHOOSE YOUR HERO:");
        System.out.println("1. Knight ⚔️   - High damage, strong armor");
        System.out.println("2. Wizard 🧙‍♂️  - High HP, healing spells");
        System.out.println("3. Assassin 🗡️ - High mana, critical strikes");
        System.out.print("\nEnter choice (1-3): ");
        
        // The class choice is read before the name, and any integer other than 1 to 3 falls to the
        // default branch below.
        int choice = getIntInput();
        
        System.out.print("Enter your hero's name: ");
        // Whatever the line holds, including an empty line, is used as the name unchanged.
        String name = scanner.nextLine();
        
        switch (choice) {
            case 1:
                player = new Knight(name);
                break;
            case 2:
                player = new Wizard(name);
                break;
            case 3:
                player = new Assassin(name);
                break;
            default:
                System.out.println("Invalid choice! Defaulting to Knight.");
                player = new Knight(name);
        }
        
        System.out.println("\n✨ " + player.getName() + " the " + player.getClass().getSimpleName() + " has entered Javanest!");
        NarrativeConsole.printHeal("💚 HP: " + player.getHp() + "/" + player.getMaxHP());
        NarrativeConsole.printMana("💙 MP: " + player.getMp() + "/" + player.getMaxMP());
        System.out.println("\nPress Enter to begin your journey...");
        // Waits for Enter and discards whatever else was typed on that line.
        scanner.nextLine();
    }
    
    private static void gameLoop() {
        boolean gameRunning = true;
        // Only suppresses the "new location" banner on the first pass of the outer loop.
        boolean firstLocation = true;
        
        // Each outer pass is one location with a freshly spawned enemy. The inner loop below
        // repeats the menu until the fight is won, the hero dies or the game ends.
        while (gameRunning && player.isAlive()) {
            if (!firstLocation) {
                System.out.println("\n" + "=".repeat(30));
                System.out.println("You move to a new location...");
            }
            firstLocation = false;
            
            // Spawn enemy at current location
            Enemy currentEnemy = spawnRandomEnemy();
            NarrativeConsole.printWarning("\n⭕⭕⭕ A " + currentEnemy.getName(currentEnemy).toUpperCase() + " appears before you! ⭕⭕⭕");
            NarrativeConsole.printWarning("❤️ " + currentEnemy.getName(currentEnemy) + " HP: " + currentEnemy.getHp() + "/" + currentEnemy.getMaxHP());
            
            // Location loop
            boolean locationExited = false;
            while (!locationExited && player.isAlive() && gameRunning) {
                displayMainMenu();
                int choice = getIntInput();
                
                if (choice == 1) {
                    // Fight enemy
                    boolean victory = startBattle(currentEnemy);
                    if (victory) {
                        handleVictory(currentEnemy);
                        // Leaving the inner loop sends control back to the outer loop, which
                        // spawns the next enemy. The unlock check and key display below still run
                        // first.
                        locationExited = true; // Move on to new enemy after victory
                    } else {
                        // startBattle returns false only when the hero is no longer alive, so the
                        // death message below prints on this same pass.
                        gameRunning = false; // Player died
                    }
                    
                } else if (choice == 2) {
                    // Move to another location
                    System.out.println("\n🚶 You flee to another location...");
                    // Fleeing swaps the enemy in place without leaving the inner loop, so the
                    // outer banner and the enemy HP line are not printed for it.
                    currentEnemy = spawnRandomEnemy();
                    NarrativeConsole.printWarning("⭕ A " + currentEnemy.getName(currentEnemy) + " appears in this new location!");
                    
                } else if (choice == 3 && castleUnlocked) {
                    // Go to castle and fight Dragon
                    System.out.println("\n🏰🏰🏰 YOU STAND BEFORE THE DRAGON'S CASTLE! 🏰🏰🏰");
                    System.out.println("The gates slowly open... A massive shadow emerges...\n");
                    // A new Dragon is built for each attempt. The result ends the game either way,
                    // and the break skips the unlock check, key display and death message below,
                    // so no second game-over text appears.
                    boolean victory = startBattle(new Dragon());
                    if (victory) {
                        System.out.println("\n\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89");
                        NarrativeConsole.printSuccess("     THE DRAGON IS DEFEATED! YOU SAVED JAVANEST!");
                        System.out.println("\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89");
                        gameRunning = false;
                    } else {
                        NarrativeConsole.printError("\n💀 The Dragon's flames consume you... GAME OVER!");
                        gameRunning = false;
                    }
                    break;
                }
                
                // Check if castle should unlock
                if (hasAllKeys() && !castleUnlocked) {
                    // This check runs after every menu choice, but keys change only inside
                    // handleVictory, so the castle opens right after the fight that drops the last
                    // key. A number with no matching branch, including 3 while the castle is
                    // locked, does nothing and reaches this point directly.
                    castleUnlocked = true;
                    System.out.println("\n\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11");
                    NarrativeConsole.printSuccess("     YOU HAVE COLLECTED ALL 3 KEYS!");
                    NarrativeConsole.printSuccess("🏰 THE PATH TO THE DRAGON'S CASTLE IS NOW OPEN! 🏰");
                    System.out.println("\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11\ud83d\udd11");
                }
                
                // Display key progress
                displayKeyProgress();
                
                // Check if player died
                if (!player.isAlive()) {
                    // Reached only after a lost regular fight, since the Dragon branch breaks out
                    // before this check.
                    NarrativeConsole.printError("\n💀💀💀 GAME OVER! 💀💀💀");
                    NarrativeConsole.printError("Your journey ends here. The curse of Javanest remains unbroken...");
                }
            }
        }
    }
    
    private static void displayMainMenu() {
        System.out.println("\n" + "-".repeat(30));
        System.out.println("WHAT WILL YOU DO?");
        System.out.println("1. ⚔️ FIGHT the enemy");
        System.out.println("2. 🚶 MOVE to another location");
        // Option 3 is listed only once the castle is unlocked, matching the condition on the
        // castle branch in gameLoop.
        if (castleUnlocked) {
            System.out.println("3. 🏰 GO TO THE CASTLE (Fight the Dragon!)");
        }
        System.out.print("\nChoose: ");
    }
    
    private static boolean startBattle(Enemy enemy) {
        System.out.println("\n" + "🔥".repeat(30));
        System.out.println("                 BATTLE BEGINS!");
        System.out.println("🔥".repeat(30));
        
        // The hero always acts first in a round, and the enemy takes its turn only if it survived
        // that turn; a stunned enemy loses that turn instead of attacking.
        while (player.isAlive() && enemy.isAlive()) {
            // Display battle status
            displayBattleStatus(enemy);
            
            // Player's turn
            playerTurn(enemy);
            
            // Check if enemy died
            if (!enemy.isAlive()) {
                break;
            }
            
            // Enemy's turn
            enemyTurn(enemy);
        }
        
        // A result of true means the enemy fell while the hero still lives, and false means the
        // hero died.
        return player.isAlive();
    }
    
    private static void playerTurn(Enemy enemy) {
        System.out.println("\n" + "-".repeat(30));
        System.out.println("YOUR TURN");
        System.out.println("1. ⚔️ Light Attack (0 Mana)");
        System.out.println("2. 💥 Heavy Attack (-8 Mana)");
        System.out.println("3. 🛡️ Defend (-6 Mana)");
        System.out.println("4. 💚 Heal (-12 Mana)");
        System.out.println("5. ⭐ Special Ability (-15 Mana)");
        System.out.print("Choose action: ");
        
        // An unparseable line is asked for again inside getIntInput. A number outside 1 to 5
        // reaches the default case and forfeits the turn, and the enemy still attacks afterwards.
        int choice = getIntInput();
        
        switch (choice) {
            case 1:
                player.lightAttack(enemy);
                break;
            case 2:
                player.heavyAttack(enemy);
                break;
            case 3:
                player.defend();
                break;
            case 4:
                // Passes a fixed 12. The mana costs in the menu are only printed here, while the
                // actions themselves are carried out by the player object.
                player.heal(12);
                break;
            case 5:
                player.specialAbility(enemy);
                break;
            default:
                NarrativeConsole.printWarning("❌ Invalid choice! You hesitate and lose your turn!");
        }
        
        // Announce the enemy's defeat after the player's turn
        if (!enemy.isAlive()) {
            // Printed here so the defeat is announced before startBattle breaks out of its loop.
            // handleVictory prints its own victory lines afterwards.
            NarrativeConsole.printSuccess("\n💀 " + enemy.getName(enemy).toUpperCase() + " HAS BEEN DEFEATED! 💀");
        }
    }
    
    private static void enemyTurn(Enemy enemy) {
        System.out.println("\n" + "-".repeat(30));
        System.out.println("ENEMY TURN");
        if (enemy.isStunned()) {
            NarrativeConsole.printCombat("💫 " + enemy.getName(enemy) + " is stunned and loses its turn!");
            enemy.decrementStun();
            return;
        }
        // Invisibility dodges only this one attack; a pending critical stays for the hero's next
        // attack.
        if (player.isInvisible()) {
            NarrativeConsole.printCombat("💨 " + enemy.getName(enemy) + " attacks, but " + player.getName() + " is invisible! The attack misses!");
            player.setInvisible(false);
            return;
        }
        enemy.attack(player);
    }
    
    private static void displayBattleStatus(Enemy enemy) {
        System.out.println("\n" + "═".repeat(45));
        System.out.printf("❤️ %s: %d/%d HP  |  💙 Mana: %d/%d%n", 
            player.getName(), player.getHp(), player.getMaxHP(),
            player.getMp(), player.getMaxMP());
        System.out.printf("👹 %s: %d/%d HP%n", 
            enemy.getName(enemy), enemy.getHp(), enemy.getMaxHP());
        System.out.println("═".repeat(45));
    }
    
    private static Enemy spawnRandomEnemy() {
        // nextInt(3) yields 0, 1 or 2 with equal odds, so each regular enemy has a one-in-three
        // chance, and the Dragon is never spawned here.
        int roll = random.nextInt(3);
        switch (roll) {
            case 0: return new Goblin();
            case 1: return new Skeleton();
            default: return new Vampire();
        }
    }
    
    private static void handleVictory(Enemy defeatedEnemy) {
        NarrativeConsole.printSuccess("\n✨✨✨ VICTORY! ✨✨✨");
        NarrativeConsole.printSuccess(defeatedEnemy.getName(defeatedEnemy).toUpperCase() + " has been defeated!");
        
        // Gain some max HP/mana as reward
        player.setMaxHP(player.getMaxHP() + getXpReward(defeatedEnemy) / 5);
        player.setMaxMP(player.getMaxMP() + getXpReward(defeatedEnemy) / 5);
        // Raising the maximums first means the refill lands on the new, higher limits.
        player.setHp(player.getMaxHP());
        player.setMp(player.getMaxMP());
        
        NarrativeConsole.printHeal("💚 HP and Mana fully restored in higher levels!");
        
        // Chance to get a key
        attemptKeyDrop(defeatedEnemy);
    }
    
    private static int getXpReward(Enemy enemy) {
        if (enemy instanceof Goblin) return 50;
        if (enemy instanceof Skeleton) return 65;
        if (enemy instanceof Vampire) return 85;
        if (enemy instanceof Dragon) return 300;
        // Fallback for any Enemy subtype not matched above.
        return 40;
    }
    
    private static void attemptKeyDrop(Enemy enemy) {
        // A key already held ends the method before any roll, so no message is printed and no
        // random number is drawn.
        if (enemy instanceof Goblin && hasGoblinKey) return;
        if (enemy instanceof Skeleton && hasSkeletonKey) return;
        if (enemy instanceof Vampire && hasVampireKey) return;
        
        int dropChance = random.nextInt(100);
        // nextInt(100) gives 0 to 99, and only 81 to 99 pass, which is 19 of 100 values. A roll of
        // 80 drops nothing, while 81 drops the key.
        if (dropChance > 80) { // 19% chance
            // For an enemy of any other type, a passing roll sets no flag and prints nothing.
            if (enemy instanceof Goblin) {
                hasGoblinKey = true;
                NarrativeConsole.printSuccess("\n🔑🔑🔑 YOU FOUND THE GOBLIN KEY! (1/3) 🔑🔑🔑");
            } else if (enemy instanceof Skeleton) {
                hasSkeletonKey = true;
                NarrativeConsole.printSuccess("\n🔑🔑🔑 YOU FOUND THE SKELETON KEY! (2/3) 🔑🔑🔑");
            } else if (enemy instanceof Vampire) {
                hasVampireKey = true;
                NarrativeConsole.printSuccess("\n🔑🔑🔑 YOU FOUND THE VAMPIRE KEY! (3/3) 🔑🔑🔑");
            }
        } else {
            System.out.println("🔑 No key dropped this time... Keep fighting!");
        }
    }
    
    private static boolean hasAllKeys() {
        // All three flags must be set, in any order they were found.
        return hasGoblinKey && hasSkeletonKey && hasVampireKey;
    }
    
    private static void displayKeyProgress() {
        System.out.println("\n" + "-".repeat(40));
        System.out.println("KEY PROGRESS:");
        // Each row shows an icon and "(Obtained)" for a held key, or a blank square and
        // "(Missing)" otherwise.
        System.out.println("  " + (hasGoblinKey ? "👹" : "⬜") + " Goblin Key   " + (hasGoblinKey ? "(Obtained)" : "(Missing)"));
        System.out.println("  " + (hasSkeletonKey ? "💀" : "⬜") + " Skeleton Key " + (hasSkeletonKey ? "(Obtained)" : "(Missing)"));
        System.out.println("  " + (hasVampireKey ? "🦇" : "⬜") + " Vampire Key  " + (hasVampireKey ? "(Obtained)" : "(Missing)"));
        System.out.println("-".repeat(40));
    }
    
    private static int getIntInput() {
        while (true) {
            try {
                // Reading the whole line and trimming it lets " 2 " count as 2. Text such as "two"
                // or an empty line throws NumberFormatException, and the loop asks again.
                return Integer.parseInt(scanner.nextLine().trim());
            } catch (NumberFormatException e) {
                NarrativeConsole.printWarning("❌ Invalid input! Please enter a number: ");
            }
        }
    }
}
