/*
 * Plays the game as a user would: starts Main in its own JVM, pipes the input lines in and reads
 * what it prints. Enemies and key drops are random, so each check holds on every path.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Each test starts a separate game process and fresh objects, so nothing carries over between
 * tests; the game only sees the lines in the input string passed to play.
 */
class GameTest {

    /** Runs the game on the given input and returns its output without color codes. */
    private static String play(String input) throws Exception {
        // Uses the launcher of the JVM running the tests and, below, the same classpath, so the
        // child process finds Main and the compiled classes with the same runtime.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The encoding properties make the child write UTF-8, which matches how the output is
        // decoded below, so emoji and box characters compare exactly. Merging stderr into stdout
        // puts any stack trace into the returned text.
        Process game = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-Dsun.stdout.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "org.project.Main")
                .redirectErrorStream(true).start();
        // The input is written on its own thread because the read below blocks until the game
        // exits. Closing the stream ends the game's input once every line has been sent.
        Thread writer = new Thread(() -> {
            try (OutputStream in = game.getOutputStream()) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            } catch (Exception gameEndedFirst) {
                // The game stops reading once it is over.
            }
        });
        writer.start();
        // readAllBytes returns only when the child closes its output, which in practice is when it
        // exits.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A game that has not exited within 60 seconds fails the test.
        assertTrue(game.waitFor(60, TimeUnit.SECONDS));
        return output.replaceAll("\u001B\\[[0-9;]*m", "");
    }

    /** The text before the first enemy turn, then each enemy turn up to the next status or turn. */
    private static String[] enemyTurns(String output) {
        // parts[0] is everything before the first enemy turn, so parts[1] is the first enemy turn
        // and parts[2] the second.
        String[] parts = output.split("ENEMY TURN");
        for (int i = 1; i < parts.length; i++) {
            // Keeps only the text before the next divider character or the next "YOUR TURN". If
            // neither appears, the rest of the output is kept.
            parts[i] = parts[i].split("═|YOUR TURN")[0];
        }
        return parts;
    }

    @Test
    void eachChoiceCreatesItsHeroAndOtherNumbersDefaultToKnight() throws Exception {
        // Input is class number, hero name, then an empty line. The expected starting stats are
        // Knight 45 HP and 45 MP, Wizard 60 HP and 45 MP, Assassin 45 HP and 60 MP.
        assertTrue(play("1\nArthur\n\n").contains("Arthur the Knight has entered Javanest!\n💚 💚 HP: 45/45\n💙 💙 MP: 45/45"));
        assertTrue(play("2\nMerlin\n\n").contains("Merlin the Wizard has entered Javanest!\n💚 💚 HP: 60/60\n💙 💙 MP: 45/45"));
        assertTrue(play("3\nShade\n\n").contains("Shade the Assassin has entered Javanest!\n💚 💚 HP: 45/45\n💙 💙 MP: 60/60"));
        // 7 is outside the class menu, which falls back to the Knight and keeps the given name.
        String output = play("7\nLost\n\n");
        assertTrue(output.contains("Invalid choice! Defaulting to Knight."));
        assertTrue(output.contains("Lost the Knight has entered Javanest!"));
    }

    @Test
    void textWhereANumberIsAskedIsAskedAgain() throws Exception {
        // "two" and the blank line both fail number parsing, so the warning is expected twice.
        // With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences.
        String output = play("two\n\n2\nMerlin\n\n");
        assertEquals(2, output.split("Invalid input! Please enter a number", -1).length - 1);
        assertTrue(output.contains("Merlin the Wizard has entered Javanest!"));
    }

    @Test
    void fleeingBringsANewEnemyAndTheShutCastleDoesNothing() throws Exception {
        // After the hero is made, 2 flees and 3 picks the castle while no keys are held. Key
        // progress is therefore shown at both menus, and no battle starts.
        String output = play("3\nShade\n\n2\n3\n");
        assertTrue(Pattern.compile("A (GOBLIN|SKELETON|VAMPIRE) appears before you!").matcher(output).find());
        assertTrue(output.contains("You flee to another location...\n"));
        assertTrue(Pattern.compile("A (Goblin|Skeleton|Vampire) appears in this new location!").matcher(output).find());
        assertEquals(2, output.split("KEY PROGRESS:", -1).length - 1);
        assertTrue(output.contains("⬜ Goblin Key   (Missing)"));
        assertFalse(output.contains("BATTLE BEGINS!"));
        assertFalse(output.contains("CASTLE!"));
    }

    @Test
    void aHeroWhoLosesEveryTurnDiesAndTheGameEnds() throws Exception {
        // 1 starts a fight, and every 9 is an invalid action that costs the hero the turn, until
        // enemy hits end the game. trim drops the trailing newline before the ending is checked.
        String output = play("1\nArthur\n\n1\n" + "9\n".repeat(100));
        assertTrue(output.contains("Invalid choice! You hesitate and lose your turn!"));
        assertTrue(output.trim().endsWith("Your journey ends here. The curse of Javanest remains unbroken..."));
        assertTrue(output.contains("💀💀💀 GAME OVER! 💀💀💀"));
    }

    @Test
    void shieldBashStunsTheEnemyForOneTurn() throws Exception {
        // 1 enters the fight, 5 is the Knight's shield bash, and 1 is the next action. The first
        // enemy turn deals no damage, and the second one hits again.
        String[] turns = enemyTurns(play("1\nArthur\n\n1\n5\n1\n"));
        assertTrue(turns[1].contains("is stunned and loses its turn!"));
        assertFalse(turns[1].contains("took"));
        assertTrue(turns[2].contains("Arthur took"));
    }

    @Test
    void invisibilityDodgesOnlyTheNextAttackAndKeepsTheCritical() throws Exception {
        // 5 makes the Assassin invisible for 15 of 60 mana, so the first enemy hit misses and HP
        // stays 45/45. The following 1 is doubled from 10 to 20, and the second enemy turn lands.
        String output = play("3\nShade\n\n1\n5\n1\n");
        String[] turns = enemyTurns(output);
        assertTrue(turns[1].contains("Shade is invisible! The attack misses!"));
        assertTrue(output.contains("❤️ Shade: 45/45 HP  |  💙 Mana: 45/60"));
        assertTrue(output.contains("CRITICAL HIT! Damage doubled to 20!"));
        assertTrue(turns[2].contains("Shade took"));
    }

    @Test
    void victoriesRaiseTheHeroAndTheKeysOpenTheCastleWhereTheDragonFalls() throws Exception {
        // Three spells beat any regular enemy; the castle is tried once the Wizard has grown.
        String fight = "1\n5\n5\n5\n";
        // Each fight is 1 to enter a battle and three 5s to cast. After 40 plain fights, each
        // block also tries the castle with 3 and then five more spells. Input left over once the
        // game ends is dropped by the writer thread.
        String output = play("2\nMerlin\n\n" + fight.repeat(40) + (fight + "3\n" + "5\n".repeat(5)).repeat(400));
        int victory = output.indexOf("VICTORY!");
        assertTrue(victory > 0);
        // The first status line after the first victory shows the hero after leveling.
        Matcher status = Pattern.compile("Merlin: (\\d+)/(\\d+) HP  \\|  💙 Mana: (\\d+)/(\\d+)").matcher(output);
        assertTrue(status.find(victory));
        // Max HP must rise over 60 by 10, 13 or 17, HP must be full, and max mana must rise from
        // 45 by the same amount. For example, a gain of 13 gives 73/73 HP and 58 max mana.
        int gain = Integer.parseInt(status.group(2)) - 60;
        assertTrue(gain == 10 || gain == 13 || gain == 17);
        assertEquals(status.group(1), status.group(2));
        assertEquals(String.valueOf(45 + gain), status.group(4));
        assertTrue(output.contains("YOU HAVE COLLECTED ALL 3 KEYS!"));
        assertTrue(output.contains("3. 🏰 GO TO THE CASTLE (Fight the Dragon!)"));
        assertTrue(output.contains("THE DRAGON IS DEFEATED! YOU SAVED JAVANEST!"));
        assertFalse(output.contains("GAME OVER"));
    }

    @Test
    void aHeroWhoStandsStillBeforeTheDragonIsConsumed() throws Exception {
        // Each block fights one battle, then tries the castle and sends 200 invalid choices. Once
        // the keys are held, the dragon fight gets no valid action, and the game must end with the
        // dragon's message.
        String output = play("2\nMerlin\n\n" + ("1\n5\n5\n5\n3\n" + "9\n".repeat(200)).repeat(400));
        assertTrue(output.contains("BATTLE BEGINS!"));
        assertTrue(output.trim().endsWith("The Dragon's flames consume you... GAME OVER!"));
    }
}
