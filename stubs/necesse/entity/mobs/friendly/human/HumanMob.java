// Stand-in for the host game's class of the same name; not the game's code.
package necesse.entity.mobs.friendly.human;

import necesse.level.maps.levelData.settlementData.NetworkSettlementData;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

public class HumanMob {
    private ServerSettlementData settlement;
    private boolean withinSettlement;

    /** Makes the mob a settler of that settlement (or of none), standing inside it or not. */
    public void setSettlement(ServerSettlementData settlement, boolean withinSettlement) {
        this.settlement = settlement;
        this.withinSettlement = withinSettlement;
    }

    public ServerSettlementData getSettlerSettlementServerData() {
        return settlement;
    }

    public boolean isSettlerWithinSettlement(NetworkSettlementData networkData) {
        return withinSettlement && settlement != null && settlement.networkData == networkData;
    }
}
