/*
 * Extends the miner's expedition check with method-exit advice: a rejected expedition is accepted
 * if its ID was recorded by TradeExpeditionFactory at registration.
 */
package mod;

import necesse.engine.expeditions.SettlerExpedition;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.friendly.human.humanShop.MinerHumanMob;

import net.bytebuddy.asm.Advice;

@ModMethodPatch(target = MinerHumanMob.class, name = "canDoExpedition", arguments = SettlerExpedition.class)
public class TradeCanDoExpeditionPatch {
    @Advice.OnMethodExit
    static void onExit(@Advice.This MinerHumanMob mob,                      // 获取矿工实例引用
                       @Advice.Argument(0) SettlerExpedition expedition,    // 获取第一个参数（远征对象）
                       @Advice.Return(readOnly = false) boolean returnValue) { // 获取并可修改返回值

        // A true result from the original method is kept; only false answers are reconsidered.
        if (!returnValue) {
            // 检查当前远征是否在贸易远征ID列表中
            returnValue = TradeExpeditionFactory.getTradeExpeditionIDs().contains(expedition.getID());
        }
    }
}
