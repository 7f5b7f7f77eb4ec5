// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.registries;

import java.util.HashMap;
import java.util.Map;

import necesse.inventory.item.Item;

public class ItemRegistry {
    private static final Map<String, Item> items = new HashMap<>();

    public static void registerItem(Item item) {
        items.put(item.stringID, item);
    }

    /** The item of that ID, or null for an unknown ID. */
    public static Item getItem(String stringID) {
        return items.get(stringID);
    }
}
