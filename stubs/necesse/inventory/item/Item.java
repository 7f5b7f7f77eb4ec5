// Stand-in for the host game's class of the same name; not the game's code.
package necesse.inventory.item;

public class Item {
    public final String stringID;
    public final float brokerValue;

    public Item(String stringID, float brokerValue) {
        this.stringID = stringID;
        this.brokerValue = brokerValue;
    }
}
