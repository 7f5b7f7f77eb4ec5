// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.expeditions;

import java.util.List;

import necesse.engine.localization.message.GameMessage;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.inventory.InventoryItem;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

public abstract class SettlerExpedition {
    protected GameMessage displayName;
    private String category;
    private int id = -1;

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    /** Called by ExpeditionMissionRegistry when the expedition is registered. */
    public void setID(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public GameMessage getDisplayName() {
        return displayName;
    }

    /** Shown by the game when isAvailable is false; none by default. */
    public GameMessage getUnavailableMessage() {
        return null;
    }

    public abstract boolean isAvailable(ServerSettlementData settlement);

    public abstract float getSuccessChance(ServerSettlementData settlement);

    public abstract int getBaseCost(ServerSettlementData settlement);

    public abstract List<InventoryItem> getRewardItems(ServerSettlementData settlement, HumanMob mob);

    public abstract List<InventoryItem> getItemIcons();

    public abstract int getTicksToComplete();
}
