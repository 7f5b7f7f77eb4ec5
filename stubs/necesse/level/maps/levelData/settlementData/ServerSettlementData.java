// Stand-in for the host game's class of the same name; not the game's code.
package necesse.level.maps.levelData.settlementData;

import java.util.ArrayList;
import java.util.List;

import necesse.entity.mobs.friendly.human.HumanMob;

public class ServerSettlementData {
    public final NetworkSettlementData networkData = new NetworkSettlementData();
    private final List<HumanMob> settlers = new ArrayList<>();
    private final int questTiersCompleted;

    public ServerSettlementData(int questTiersCompleted) {
        this.questTiersCompleted = questTiersCompleted;
    }

    public List<HumanMob> getSettlers() {
        return settlers;
    }

    public int getQuestTiersCompleted() {
        return questTiersCompleted;
    }
}
