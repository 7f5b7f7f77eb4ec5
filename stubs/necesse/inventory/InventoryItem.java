// Stand-in for the host game's class of the same name; not the game's code.
package necesse.inventory;

import necesse.engine.registries.ItemRegistry;

/** A stack of a registered item. */
public class InventoryItem {
    public final String stringID;
    public final int amount;

    public InventoryItem(String stringID) {
        this(stringID, 1);
    }

    public InventoryItem(String stringID, int amount) {
        this.stringID = stringID;
        this.amount = amount;
    }

    public float getBrokerValue() {
        return ItemRegistry.getItem(stringID).brokerValue * amount;
    }

    @Override
    public String toString() {
        return amount + " " + stringID;
    }
}
