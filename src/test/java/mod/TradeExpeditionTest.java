package mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;
import java.util.Set;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.localization.message.LocalMessage;
import necesse.engine.modLoader.ModLoader;
import necesse.engine.registries.ExpeditionMissionRegistry;
import necesse.engine.registries.ItemRegistry;
import necesse.entity.mobs.friendly.human.ExpeditionList;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.entity.mobs.friendly.human.humanShop.MinerHumanMob;
import necesse.inventory.InventoryItem;
import necesse.inventory.item.Item;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in loader loads it from target/classes: init called, both patches woven. */
class TradeExpeditionTest {
    /**
     * The instance the mod registered, shared by all tests; assertSame checks compare against it,
     * so a fresh TradeExpedition never counts as this one.
     */
    static TradeExpedition trade;

    @BeforeAll
    static void loadMod() throws Exception {
        // Registered before the mod loads, so the broker values are known whenever the expedition
        // looks them up.
        ItemRegistry.registerItem(new Item("wheat", 2.9f));
        ItemRegistry.registerItem(new Item("sugar", 3.6f));
        ItemRegistry.registerItem(new Item("stone", 1)); // known, but not a trade item
        // The loader adds a jar, but not a folder, to the class path, so this relies on
        // target/classes already being on the test class path.
        ModLoader.load(Paths.get("target/classes"));
        trade = (TradeExpedition) TradeExpeditionFactory.getTradeExpeditions().get(0);
    }

    /**
     * The settler count comes only from the size of getSettlers, and tiers becomes the completed
     * quest tier count.
     */
    static ServerSettlementData settlement(int settlers, int tiers) {
        ServerSettlementData settlement = new ServerSettlementData(tiers);
        for (int i = 0; i < settlers; i++) {
            settlement.getSettlers().add(new HumanMob());
        }
        return settlement;
    }

    /**
     * isSettlerWithinSettlement is true only when inside is set and settlement is non-null. The
     * own list's message fields are null because only its expeditions are read.
     */
    static MinerHumanMob miner(ServerSettlementData settlement, boolean inside, SettlerExpedition own) {
        MinerHumanMob miner = new MinerHumanMob();
        miner.setSettlement(settlement, inside);
        miner.ownExpeditions.add(new ExpeditionList(new LocalMessage("ui", "own"), null, null, null,
                settlement, miner, List.of(own)));
        return miner;
    }

    @Test
    void loadingRegistersTheExpeditionAndItsCategory() {
        assertEquals("Trade expeditions", ExpeditionMissionRegistry.categoryDisplayNames.get("tradeexpedition").translate());
        List<Integer> ids = TradeExpeditionFactory.getTradeExpeditionIDs();
        assertEquals(1, ids.size());
        // The factory's ID must lead back, through the registry, to the very object the tests use.
        assertSame(trade, ExpeditionMissionRegistry.getExpedition(ids.get(0)));
        assertEquals("tradeexpedition", trade.getCategory());
    }

    @Test
    void minerInsideItsSettlementOffersTheTradeListAfterItsOwn() {
        ServerSettlementData settlement = settlement(3, 0);
        MinerHumanMob miner = miner(settlement, true, new TradeExpedition());
        List<ExpeditionList> lists = miner.getPossibleExpeditions();
        assertEquals(2, lists.size());
        assertSame(miner.ownExpeditions.get(0), lists.get(0));
        ExpeditionList tradeList = lists.get(1);
        // Only the registered instance appears, not the unregistered one placed in the miner's own
        // list.
        assertEquals(List.of(trade), tradeList.expeditions);
        assertEquals(List.of("Trade expeditions", "Select a trade expedition", "Expedition cost", "Show more"),
                List.of(tradeList.title.translate(), tradeList.selectMessage.translate(),
                        tradeList.costMessage.translate(), tradeList.showMoreMessage.translate()));
        assertSame(settlement, tradeList.settlerSettlement);
        assertSame(miner, tradeList.mob);
    }

    @Test
    void minerOutsideOrWithoutSettlementKeepsTheOriginalList() {
        MinerHumanMob outside = miner(settlement(3, 0), false, new TradeExpedition());
        // assertEquals compares contents, because getPossibleExpeditions returns a new list each
        // call.
        assertEquals(outside.ownExpeditions, outside.getPossibleExpeditions());
        MinerHumanMob none = miner(null, true, new TradeExpedition());
        assertEquals(none.ownExpeditions, none.getPossibleExpeditions());
    }

    @Test
    void minerAcceptsRegisteredTradeExpeditionsAndKeepsItsOwnAnswerForOthers() {
        TradeExpedition other = new TradeExpedition();
        // This stays in the shared static registry for the rest of the run. Being registered under
        // another ID is not enough for a miner to accept it.
        ExpeditionMissionRegistry.registerExpedition("other", other);
        TradeExpedition own = new TradeExpedition();
        MinerHumanMob miner = miner(settlement(3, 0), true, own);
        assertTrue(miner.canDoExpedition(trade));
        // Accepted through the miner's original answer, because own sits in its own list although
        // it is unregistered.
        assertTrue(miner.canDoExpedition(own));
        assertFalse(miner.canDoExpedition(other));
        assertFalse(miner.canDoExpedition(new TradeExpedition()));
    }

    @Test
    void availableOnlyWithThreeOrMoreSettlers() {
        assertTrue(trade.isAvailable(settlement(3, 0)));
        // Two settlers fail and three pass, so three is the lowest number accepted.
        assertFalse(trade.isAvailable(settlement(2, 0)));
        assertFalse(trade.isAvailable(null));
        assertEquals("A trade expedition needs at least 3 settlers", trade.getUnavailableMessage().translate());
    }

    @Test
    void successChanceGrowsWithQuestTiersUpToTheCap() {
        // Four tiers give 0.8 and seven give 0.9. By the test's name, 0.9 is the cap.
        assertEquals(0.8f, trade.getSuccessChance(settlement(3, 4)), 1e-6);
        assertEquals(0.9f, trade.getSuccessChance(settlement(3, 7)), 1e-6);
        // A null settlement yields exactly 0 rather than an exception, compared with no tolerance.
        assertEquals(0f, trade.getSuccessChance(null));
    }

    /**
     * The expected 50 rests on the broker values registered in loadMod, so changing them there
     * changes this total.
     */
    @Test
    void costTruncatesEachKnownTradeItemsValue() {
        // wheat 2.9 adds 2 and sugar 3.6 adds 3; stone is no trade item and unknown IDs add nothing
        assertEquals(50, trade.getBaseCost(settlement(3, 0)));
    }

    @Test
    void rewardsTicksAndIconsStayWithinTheirRules() {
        // raspberryjam is never registered, which works because only getBrokerValue consults the
        // registry, not the constructor.
        assertEquals("raspberryjam", trade.getItemIcons().get(0).stringID);
        assertEquals("Trade expedition", trade.getDisplayName().translate());
        // Ticks and rewards are random, so the bounds are checked across 200 draws, each failure
        // message naming the offending value.
        for (int roll = 0; roll < 200; roll++) {
            int ticks = trade.getTicksToComplete();
            assertTrue(ticks >= 12000 && ticks <= 18000, "ticks " + ticks);
            // A null mob is passed, so the rewards must not depend on who goes.
            List<InventoryItem> rewards = trade.getRewardItems(settlement(3, 0), null);
            assertTrue(rewards.size() <= 20, "stacks " + rewards.size());
            for (InventoryItem reward : rewards) {
                // Stone is registered yet must never appear; only wheat and sugar may be rewarded.
                assertTrue(Set.of("wheat", "sugar").contains(reward.stringID), reward.stringID);
                assertTrue(reward.amount >= 1 && reward.amount <= 200, "amount " + reward.amount);
            }
        }
    }
}
