/*
 * Anything a hero can use on an entity: armor is equipped through it and consumables are drunk
 * through it.
 */
package org.project.item;

import org.project.entity.Entity;

public interface Item {
    void use(Entity target);
}
