// Stand-in for the host game's class of the same name; not the game's code.
package necesse.entity.mobs.friendly.human.humanShop;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.entity.mobs.friendly.human.ExpeditionList;
import necesse.entity.mobs.friendly.human.HumanMob;

public class MinerHumanMob extends HumanMob {
    /** The miner's own expedition lists; a new miner has none. */
    public final List<ExpeditionList> ownExpeditions = new ArrayList<>();

    public boolean canDoExpedition(SettlerExpedition expedition) {
        return ownExpeditions.stream().anyMatch(list -> list.expeditions.contains(expedition));
    }

    public List<ExpeditionList> getPossibleExpeditions() {
        return new ArrayList<>(ownExpeditions);
    }
}
