/*
 * Defines a settler expedition that needs at least three settlers, succeeds more often as quest
 * tiers are completed, costs ten times the summed broker value of a fixed trade-goods list, and
 * returns a random batch of those goods. Both the cost and the rewards draw on getTradeItems,
 * which filters a hard-coded ID list down to the items present in ItemRegistry, so listed items
 * missing from the registry are skipped instead of failing. Category and display name are set in
 * the constructor, while duration and rewards are rolled from GameRandom.globalRandom on each
 * call.
 */
package mod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.localization.message.GameMessage;
import necesse.engine.localization.message.LocalMessage;
import necesse.engine.registries.ItemRegistry;
import necesse.engine.util.GameRandom;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.inventory.InventoryItem;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

public class TradeExpedition extends SettlerExpedition {

    public TradeExpedition() {
        // 在构造函数中初始化显示名称
        initDisplayName();
        // The category string matches the key that TradeExpeditionMod registers a display name
        // for.
        setCategory("tradeexpedition");
    }

    public void initDisplayName() {
        // 直接初始化显示名称
        this.displayName = new LocalMessage("expedition", "tradeexpedition");
    }

    public GameMessage getUnavailableMessage() {
        return new LocalMessage("expedition", "tradeunavailable");
    }

    @Override
    public boolean isAvailable(ServerSettlementData settlement) {
        // A missing settlement makes the expedition unavailable rather than throwing.
        if (settlement == null) return false;

        // 检查定居者数量至少3个
        return settlement.getSettlers().size() >= 3;
    }

    @Override
    public float getSuccessChance(ServerSettlementData settlement) {
        if (settlement == null) return 0.0f;

        // 基础成功率60%，每级增加5%，最高90%
        int level = settlement.getQuestTiersCompleted();
        // Example: 4 completed tiers give 0.6 + 0.2 = 0.8; from 6 tiers on the sum reaches 0.9 and
        // the cap below holds it there.
        float baseChance = 0.6f + (level * 0.05f);

        return Math.min(baseChance, 0.9f);
    }

    /**
     * The cost ignores the settlement and is recomputed on every call, which looks up each listed
     * item in the registry again.
     */
    @Override
    public int getBaseCost(ServerSettlementData settlement) {
        // 基础花费 = 所有可交易物品的总价 * 10
        return calculateTotalTradeValue() * 10;
    }

    @Override
    public List<InventoryItem> getRewardItems(ServerSettlementData settlement, HumanMob mob) {
        List<InventoryItem> rewards = new ArrayList<>();

        // 从所有可交易物品中随机选择
        List<String> tradeItems = getTradeItems();

        // 随机选择10-20次物品
        int itemsToReward = GameRandom.globalRandom.getIntBetween(10, 20);

        // Each roll picks an item independently, so one item can appear in several separate
        // stacks; stacks of the same item are not merged.
        for (int i = 0; i < itemsToReward; i++) {
            // 随机选择一个物品
            String itemID = tradeItems.get(
                    GameRandom.globalRandom.nextInt(tradeItems.size())
            );

            // 0-200个随机数量
            int amount = GameRandom.globalRandom.getIntBetween(0, 200);

            // Rolls of zero are dropped, so the returned list can hold fewer stacks than the
            // number of rolls, possibly none.
            if (amount > 0) {
                // Items already passed the registry filter in getTradeItems; this check and the
                // catch guard the InventoryItem construction, logging a failure and moving on to
                // the next roll.
                try {
                    // 使用ItemRegistry获取物品
                    if (ItemRegistry.getItem(itemID) != null) {
                        rewards.add(new InventoryItem(itemID, amount));
                    }
                } catch (Exception e) {
                    System.out.println("无法创建物品: " + itemID + ", 错误: " + e.getMessage());
                }
            }
        }

        return rewards;
    }

    @Override
    public List<InventoryItem> getItemIcons() {
        List<InventoryItem> icons = new ArrayList<>();
        // The icon is a single fixed item, independent of the trade list.
        icons.add(new InventoryItem("raspberryjam"));
        return icons;
    }

    /**
     * A new duration between 12000 and 18000 ticks is rolled on every call, so repeated calls can
     * return different values.
     */
    @Override
    public int getTicksToComplete() {
        // 随机完成时间（tick）
        return GameRandom.globalRandom.getIntBetween(12000, 18000);
    }

    /**
     * 计算所有可交易物品的总价值
     */
    private int calculateTotalTradeValue() {
        // Adds each registered item's broker value, truncating each one to int before adding; an
        // item whose lookup or valuation throws is logged and contributes nothing.
        int total = 0;
        for (String itemID : getTradeItems()) {
            try {
                // 使用ItemRegistry获取物品
                if (ItemRegistry.getItem(itemID) != null) {
                    total += (int) new InventoryItem(itemID).getBrokerValue();
                }
            } catch (Exception e) {
                System.out.println("价格计算错误: " + itemID + ", 错误: " + e.getMessage());
            }
        }
        return total;
    }

    /**
     * 获取可交易物品列表
     */
    private List<String> getTradeItems() {
        // A fresh list is built on every call, so cost and rewards see the registry contents at
        // the time of the call.
        List<String> validItems = new ArrayList<>();

        // 可能的所有物品ID列表（包含存在和不存在的物品）
        List<String> allItems = Arrays.asList(
                // 基础资源
                "wheat", "sugarbeet", "flour", "sugar", "honey", "rice", "groundcoffee",

                // 生肉类
                "beef", "rawmutton", "rawpork", "rabbitleg", "duckbreast", "frogleg",

                // 蔬菜类
                "corn", "tomato", "cabbage", "chilipepper", "eggplant",

                "potato", "carrot", "onion", "pumpkin", "strawberry",
                "beet", "apple", "lemon", "coconut", "banana",

                "milk", "cheese", "blueberry", "raspberry", "blackberry",
                "rawchickenleg", "steak", "roastedmutton", "roastedpork",
                "roastedrabbitleg", "roastedduckbreast", "roastedfrogleg",
                "roastedfish", "bread", "candyapple", "popcorn",
                "donut", "cookies", "candycane",
                "meatballs", "smokedfillet", "blueberrycake", "blackberryicecream",
                "fruitsmoothie", "fishtaco", "juniorburger", "cheeseburger",
                "nachos", "eggplantparmesan", "tropicalstew", "fishandchips",
                "freshpotatosalad", "hotdog", "ricepudding", "minersstew",
                "sushirolls", "friedpork", "bananapudding", "lemontart",
                "spaghettibolognese", "porktenderloin", "beefgoulash",
                "shishkebab", "pumpkinpie", "sweetlemonade", "strawberrypie",
                "blackcoffee", "cappuccino", "chickendrumstick", "friedegg",
                "omelette", "parisiansteak", "chickencutletdish",
                "dessertpancakes", "hardboiledegg", "scrambledeggs",
                "deepfriedchicken", "raspberryjuice", "raspberrymousse",
                "raspberryjam", "raspberrypie", "wildsalad", "rootsalad",
                "cheesybeetbowl", "healthpotion", "greaterhealthpotion",
                "superiorhealthpotion", "manapotion", "greatermanapotion",
                "superiormanapotion", "speedpotion", "greaterspeedpotion",
                "webpotion", "healthregenpotion", "greaterhealthregenpotion",
                "manaregenpotion", "greatermanaregenpotion", "attackspeedpotion",
                "greaterattackspeedpotion", "invisibilitypotion", "fireresistancepotion",
                "fishingpotion", "greaterfishingpotion", "battlepotion", "greaterbattlepotion",
                "resistancepotion", "greaterresistancepotion", "spelunkerpotion",
                "treasurepotion", "passivepotion", "buildingpotion",
                "greaterbuildingpotion", "miningpotion", "greaterminingpotion",
                "thornspotion", "strengthpotion", "rangerpotion", "wisdompotion",
                "minionpotion", "knockbackpotion", "rapidpotion", "greaterrapidpotion",
                "accuracypotion", "greateraccuracypotion", "recallscroll"
        );

        // 过滤出实际存在的物品
        for (String itemID : allItems) {
            // Only IDs that resolve in ItemRegistry are kept, in the order they are listed.
            if (ItemRegistry.getItem(itemID) != null) {
                validItems.add(itemID);
            }
        }

        return validItems;
    }
}
