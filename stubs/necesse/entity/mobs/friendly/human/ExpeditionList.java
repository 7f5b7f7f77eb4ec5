// Stand-in for the host game's class of the same name; not the game's code.
package necesse.entity.mobs.friendly.human;

import java.util.List;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.localization.message.GameMessage;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

/** One titled group of expeditions in a settler's expedition menu. */
public class ExpeditionList {
    public final GameMessage title;
    public final GameMessage selectMessage;
    public final GameMessage costMessage;
    public final GameMessage showMoreMessage;
    public final ServerSettlementData settlerSettlement;
    public final HumanMob mob;
    public final List<SettlerExpedition> expeditions;

    public ExpeditionList(GameMessage title, GameMessage selectMessage, GameMessage costMessage,
                          GameMessage showMoreMessage, ServerSettlementData settlerSettlement, HumanMob mob,
                          List<SettlerExpedition> expeditions) {
        this.title = title;
        this.selectMessage = selectMessage;
        this.costMessage = costMessage;
        this.showMoreMessage = showMoreMessage;
        this.settlerSettlement = settlerSettlement;
        this.mob = mob;
        this.expeditions = expeditions;
    }
}
