/*
 * Appends a trade expedition group to the lists a miner offers, using method-exit advice on
 * getPossibleExpeditions. When the miner has settlement data and is within that settlement, the
 * original lists are copied into a new list and an ExpeditionList built from
 * TradeExpeditionFactory's registered expeditions is added. The copy then replaces the return
 * value; otherwise the original result passes through unchanged.
 */
package mod;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.localization.message.LocalMessage;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.friendly.human.ExpeditionList;
import necesse.entity.mobs.friendly.human.humanShop.MinerHumanMob;
import necesse.level.maps.levelData.settlementData.ServerSettlementData;

import net.bytebuddy.asm.Advice;

@ModMethodPatch(target = MinerHumanMob.class, name = "getPossibleExpeditions", arguments = {})
public class TradeMinerExpeditionsPatch {
    @Advice.OnMethodExit
    static void onExit(@Advice.This MinerHumanMob mob,
                       @Advice.Return(readOnly = false) List returnValue) {

        // 检查定居者是否在定居点内
        ServerSettlementData data = mob.getSettlerSettlementServerData();
        if (data != null && mob.isSettlerWithinSettlement(data.networkData)) {
            // 创建新的列表来存储所有远征列表
            List<ExpeditionList> allExpeditionLists = new ArrayList<>();

            // 添加原有的远征列表（如果有）
            if (returnValue != null) {
                // The raw List is copied element by element, so the original entries keep their
                // order ahead of the trade group.
                allExpeditionLists.addAll(returnValue);
            }

            // 获取我们的贸易远征
            List<SettlerExpedition> tradeExpeditions = TradeExpeditionFactory.getTradeExpeditions();

            // With no registered trade expeditions no empty group is added, though the copy still
            // replaces the return value.
            if (!tradeExpeditions.isEmpty()) {
                // 创建一个新的远征列表
                allExpeditionLists.add(new ExpeditionList(
                        new LocalMessage("ui", "tradeexpeditioncategory"),
                        new LocalMessage("ui", "tradeselectexp"),
                        new LocalMessage("ui", "tradeexpcost"),
                        new LocalMessage("ui", "tradeshowmore"),
                        data,           // settlerSettlement
                        mob,            // mob
                        tradeExpeditions // expeditions
                ));

                System.out.println("贸易远征已添加到矿工列表，数量: " + tradeExpeditions.size());
            }

            // 更新 returnValue
            returnValue = allExpeditionLists;
        }
    }
}
