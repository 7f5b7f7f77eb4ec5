// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.localization.message.GameMessage;

public class ExpeditionMissionRegistry {
    public static final Map<String, GameMessage> categoryDisplayNames = new HashMap<>();
    private static final List<SettlerExpedition> expeditions = new ArrayList<>();

    /** Gives the expedition the next ID and returns it. */
    public static int registerExpedition(String stringID, SettlerExpedition expedition) {
        expedition.setID(expeditions.size());
        expeditions.add(expedition);
        return expedition.getID();
    }

    public static SettlerExpedition getExpedition(int id) {
        return id >= 0 && id < expeditions.size() ? expeditions.get(id) : null;
    }
}
