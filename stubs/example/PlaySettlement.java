// Example: plays the host game's part with the stand-in in stubs/; not the game's code.
package example;

import java.nio.file.Paths;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.modLoader.ModLoader;
import necesse.engine.registries.ExpeditionMissionRegistry;
import necesse.engine.registries.ItemRegistry;
import necesse.entity.mobs.friendly.human.ExpeditionList;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.entity.mobs.friendly.human.humanShop.MinerHumanMob;
import necesse.inventory.item.Item;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

/** Registers items, loads the mod jar and shows a settlement miner's expedition menu. */
public class PlaySettlement {
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: <mod jar> <settlers> <quest tiers completed> [itemID=brokerValue ...]");
            System.exit(2);
        }
        for (int i = 3; i < args.length; i++) {
            String[] item = args[i].split("=", 2);
            ItemRegistry.registerItem(new Item(item[0], Float.parseFloat(item[1])));
        }
        ModLoader.load(Paths.get(args[0]));

        ServerSettlementData settlement = new ServerSettlementData(Integer.parseInt(args[2]));
        MinerHumanMob miner = new MinerHumanMob();
        miner.setSettlement(settlement, true);
        for (int i = 0, settlers = Integer.parseInt(args[1]); i < settlers; i++) {
            settlement.getSettlers().add(i == 0 ? miner : new HumanMob());
        }
        for (ExpeditionList list : miner.getPossibleExpeditions()) {
            System.out.println(list.title.translate() + " | " + list.selectMessage.translate() + " | "
                    + list.costMessage.translate() + " | " + list.showMoreMessage.translate());
            for (SettlerExpedition expedition : list.expeditions) {
                System.out.println("  " + expedition.getDisplayName().translate() + " ["
                        + ExpeditionMissionRegistry.categoryDisplayNames.get(expedition.getCategory()).translate() + "]");
                System.out.println("    canDoExpedition: " + miner.canDoExpedition(expedition));
                System.out.println("    " + (expedition.isAvailable(settlement) ? "available"
                        : "unavailable: " + expedition.getUnavailableMessage().translate()));
                System.out.println("    cost: " + expedition.getBaseCost(settlement)
                        + ", success chance: " + expedition.getSuccessChance(settlement)
                        + ", ticks: " + expedition.getTicksToComplete());
                System.out.println("    icons: " + expedition.getItemIcons()
                        + ", rewards: " + expedition.getRewardItems(settlement, miner));
            }
        }
    }
}
