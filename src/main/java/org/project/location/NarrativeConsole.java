/*
 * Prints each message on its own line, prefixed with an ANSI color escape and a marker symbol and
 * followed by the reset code, so the terminal's color returns to default after every line. The
 * methods differ only in their color and marker. Terminals without ANSI support show the escape
 * codes as plain text.
 */
package org.project.location;

public class NarrativeConsole {
    public static void printNormal(String message) {
        System.out.println("\u001B[37m\u2b50 " + message + "\u001B[0m");  // WHITE
    }

    public static void printDamage(String message) {
        System.out.println("\u001B[31m\ud83d\udca5 " + message + "\u001B[0m");  // RED
    }

    public static void printHeal(String message) {
        System.out.println("\u001B[32m\ud83d\udc9a " + message + "\u001B[0m");  // GREEN
    }

    public static void printMana(String message) {
        System.out.println("\u001B[34m\ud83d\udc99 " + message + "\u001B[0m");  // BLUE
    }

    public static void printWarning(String message) {
        System.out.println("\u001B[33m\u26a0\ufe0f " + message + "\u001B[0m");  // YELLOW
    }

    public static void printSuccess(String message) {
        // The 1; prefix adds bold to the color, as in printError and printSpecial.
        System.out.println("\u001B[1;32m\u2728 " + message + "\u001B[0m");  // BOLD GREEN
    }

    public static void printInfo(String message) {
        System.out.println("\u001B[36m\u2139\ufe0f " + message + "\u001B[0m");  // CYAN
    }

    public static void printError(String message) {
        System.out.println("\u001B[1;31m\u274c " + message + "\u001B[0m");  // BOLD RED
    }

    public static void printCombat(String message) {
        System.out.println("\u001B[35m\u2694\ufe0f " + message + "\u001B[0m");  // MAGENTA
    }

    public static void printSpecial(String message) {
        System.out.println("\u001B[1;33m\u2b50 " + message + "\u001B[0m");  // BOLD YELLOW
    }
}
