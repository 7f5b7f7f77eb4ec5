// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.localization.message;

public abstract class GameMessage {
    public abstract String translate();
}
