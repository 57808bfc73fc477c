/*
 * Immutable result of BoardRules.countScore: both stone counts and the colour they are read from.
 */
package model;

/**
 * Stone counts of both sides, with the colour (1 black, 2 white) the score is seen from.
 */
public final class GameScore {
    public final int blackCount;
    public final int whiteCount;
    public final int playerColor;

    public GameScore(int blackCount, int whiteCount, int playerColor) {
        this.blackCount = blackCount;
        this.whiteCount = whiteCount;
        this.playerColor = playerColor;
    }
}
