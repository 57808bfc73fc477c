/*
 * Ends the game on the game screen with the score margin seen from the player's side, taken from a
 * GameScore captured when the runnable was built. All three kinds behave the same.
 */
package app.ui.handlers;

import com.garmelor.reversi.activities.GameActivity;
import model.GameScore;

public final class MoveRunnable implements Runnable {
    public final int kind;
    public final GameActivity activity;
    public final GameScore moveData;

    public MoveRunnable(GameActivity gameActivity, GameScore gameScore, int kind) {
        this.kind = kind;
        this.activity = gameActivity;
        this.moveData = gameScore;
    }

    @Override
    public final void run() {
        GameActivity gameActivity = this.activity;
        switch (this.kind) {
            case 0:
                GameScore gameScore = this.moveData;
                // For playerColor 1 the margin is black minus white, otherwise white minus black,
                // so a loss is negative: black 40, white 24 and playerColor 2 give -16.
                gameActivity.finishGame(gameScore.playerColor == 1 ? gameScore.blackCount - gameScore.whiteCount : gameScore.whiteCount - gameScore.blackCount);
                return;
            case 1:
                GameScore gameScore2 = this.moveData;
                gameActivity.finishGame(gameScore2.playerColor == 1 ? gameScore2.blackCount - gameScore2.whiteCount : gameScore2.whiteCount - gameScore2.blackCount);
                return;
            default:
                GameScore gameScore3 = this.moveData;
                gameActivity.finishGame(gameScore3.playerColor == 1 ? gameScore3.blackCount - gameScore3.whiteCount : gameScore3.whiteCount - gameScore3.blackCount);
                return;
        }
    }
}
