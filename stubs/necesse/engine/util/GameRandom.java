// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.util;

import java.util.Random;

public class GameRandom extends Random {
    public static final GameRandom globalRandom = new GameRandom();

    /** A number from min to max, both included. */
    public int getIntBetween(int min, int max) {
        return min + nextInt(max - min + 1);
    }
}
