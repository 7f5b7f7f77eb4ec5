/*
 * Registers a TradeExpedition instance with ExpeditionMissionRegistry and keeps the returned IDs
 * in a static list. Both patches read that list: getTradeExpeditionIDs for the acceptance check
 * and getTradeExpeditions for the miner's menu. Calling registerTradeExpedition again adds another
 * instance and ID.
 */
package mod;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.registries.ExpeditionMissionRegistry;

public class TradeExpeditionFactory {
    private static final List<Integer> tradeExpeditionIDs = new ArrayList<>();

    public static List<Integer> getTradeExpeditionIDs() {
        // Callers get a copy, so changes they make do not reach the stored IDs.
        return new ArrayList<>(tradeExpeditionIDs);  // 返回副本，避免外部修改
    }

    public static void registerTradeExpedition() {
        // 创建远征实例
        TradeExpedition expedition = new TradeExpedition();

        // 注册到远征任务注册表，获取ID
        int id = ExpeditionMissionRegistry.registerExpedition("tradeexpedition", expedition);

        // 保存ID到类变量
        tradeExpeditionIDs.add(id);

        System.out.println("贸易远征注册ID: " + id);
    }

    public static List<SettlerExpedition> getTradeExpeditions() {
        List<SettlerExpedition> expeditions = new ArrayList<>();
        for (Integer id : tradeExpeditionIDs) {
            SettlerExpedition expedition = ExpeditionMissionRegistry.getExpedition(id);
            if (expedition != null) {
                expeditions.add(expedition);
            }
        }
        return expeditions;
    }
}
