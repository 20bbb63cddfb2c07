/*
 * Restores a third of a Player's maximum MP, capped at that maximum. Any other target is ignored
 * without a message.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.entity.players.Player;
import org.project.location.NarrativeConsole;

public class ManaFlask extends Flask {
    public ManaFlask() {
        super("Mana Flask", 30);
    }

    @Override
    public void use(Entity target) {
        if(target instanceof Player player) {
            // Integer division: a maximum MP of 50 gives 16.
            int manaAmount = player.getMaxMP() / 3;
            player.setMp(Math.min(player.getMp() + manaAmount, player.getMaxMP()));
            NarrativeConsole.printMana("\ud83d\udc99 Restored " + manaAmount + " Mana!");
        }
    }
}
