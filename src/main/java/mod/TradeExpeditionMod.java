/*
 * Mod entry point: init registers the trade category's display name, then the trade expedition
 * itself through TradeExpeditionFactory.
 */
package mod;

import necesse.engine.localization.message.LocalMessage;
import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.registries.ExpeditionMissionRegistry;

@ModEntry
public class TradeExpeditionMod {

    public void init() {
        // 注册分类显示名称
        ExpeditionMissionRegistry.categoryDisplayNames.put(
                "tradeexpedition",
                new LocalMessage("ui", "tradeexpeditioncategory")
        );

        TradeExpeditionFactory.registerTradeExpedition();
    }
}
