// Stand-in for the host game's class of the same name; not the game's code.
package necesse.level.maps.levelData.settlementData;

/** The part of a settlement's data that the game shares with its clients. */
public class NetworkSettlementData {
}
