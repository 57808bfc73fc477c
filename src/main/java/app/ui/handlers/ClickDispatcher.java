/*
 * Handles button clicks for three screens, picking the action by kind and casting target to match
 * it. Kind 0 applies the colour and difficulty chosen in the game's ColorDialog, stores them and
 * starts play. Kind 1 leaves the tutorial for a new game, and kind 3 acts on the result dialog's
 * buttons; any other kind does nothing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.InstructionActivity;

import app.ads.AdManager;
import dialogs.ResultDialog;
import dialogs.ResultListener;
import logic.BoardRules;
import model.PlayerInfo;
import settings.ColorDialog;
import store.PlayerStore;

import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int level;
        switch (this.kind) {
            case 0:
                GameActivity gameActivity = (GameActivity) this.target;
                // The player is black, color 1, only when blackButton is checked; otherwise the
                // player is white, color 2.
                gameActivity.playerColor = gameActivity.colorDialog.blackButton.isChecked() ? 1 : 2;
                ColorDialog colorDialog = gameActivity.colorDialog;
                // difficulty is the position of the checked button, 1 when none is checked
                int index = 0;
                while (true) {
                    if (index < 8) {
                        // The first checked button wins: with the third one checked, level is 3.
                        if (colorDialog.difficultyButtons[index].isChecked()) {
                            level = index + 1;
                            break;
                        }
                        index++;
                    } else {
                        level = 1;
                        break;
                    }
                }
                gameActivity.aiLevel = level;
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(gameActivity.getApplicationContext());
                // Both choices are saved under "myColornew" and "difficulty" before applySettings
                // runs.
                defaultSharedPreferences.edit().putInt("myColornew", gameActivity.playerColor).apply();
                defaultSharedPreferences.edit().putInt("difficulty", gameActivity.aiLevel).apply();
                gameActivity.applySettings();
                // When the player is black, passTurn runs and the board view's hints are set to
                // black's legal moves; otherwise advanceTurn runs.
                if (gameActivity.playerColor == 1) {
                    gameActivity.passTurn(null);
                    gameActivity.boardView.hints = BoardRules.legalMoves(gameActivity.board.cells, gameActivity.playerColor);
                } else {
                    gameActivity.advanceTurn(null);
                }
                gameActivity.boardView.resetBoard();
                gameActivity.colorDialog.dismiss();
                return;
            case 1:
                InstructionActivity instructionActivity = (InstructionActivity) this.target;
                PlayerStore playerStore = AdManager.getInstance(instructionActivity).prefs;
                // Black and white are read from PlayerStore with colors 1 and 2, each wrapped in a
                // PlayerInfo with 6 as its second argument.
                PlayerInfo blackPlayer = new PlayerInfo(playerStore.getPlayer(1), 6);
                PlayerInfo whitePlayer = new PlayerInfo(playerStore.getPlayer(2), 6);
                Intent intent = new Intent(instructionActivity, GameActivity.class);
                Bundle bundle = new Bundle();
                String black = "";
                // Each side is sent as JSON holding chessColor and the player's toString text; if
                // building it fails, an empty string is sent instead.
                try {
                    JSONObject blackJson = new JSONObject();
                    blackJson.put("chessColor", 1);
                    blackJson.put("player", blackPlayer.toString());
                    black = blackJson.toString();
                } catch (Exception ignored) {
                }
                bundle.putString("black", black);
                String white = "";
                try {
                    JSONObject whiteJson = new JSONObject();
                    whiteJson.put("chessColor", 2);
                    whiteJson.put("player", whitePlayer.toString());
                    white = whiteJson.toString();
                } catch (Exception ignored) {
                }
                bundle.putString("white", white);
                // The new game always starts at difficulty 1.
                bundle.putInt("difficulty", 1);
                // Reordering to the front brings an existing GameActivity forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtras(bundle);
                instructionActivity.startActivity(intent);
                instructionActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The tutorial screen finishes after starting the game, so it does not stay on the
                // back stack.
                instructionActivity.finish();
                return;
            case 3:
                ResultDialog resultDialog = (ResultDialog) this.target;
                // The dialog is closed before its listener acts; dismissAllowingStateLoss avoids
                // the exception a plain dismiss can raise after state has been saved.
                resultDialog.dismissAllowingStateLoss();
                ResultListener resultListener = resultDialog.listener;
                if (resultListener != null) {
                    Object tag = view.getTag();
                    // The listener must be a GameActivity and the button tag an Integer, or the
                    // casts throw.
                    GameActivity host = (GameActivity) resultListener;
                    int buttonTag = (Integer) tag;
                    // Tag 1 restarts the game, resetting the board view, history and state in that
                    // order before startGame; tag 0 and any other tag close the game screen.
                    if (buttonTag == 0) {
                        host.finish();
                        return;
                    } else if (buttonTag == 1) {
                        host.boardView.resetBoard();
                        host.history.clear();
                        host.resetState();
                        host.startGame();
                        return;
                    } else {
                        host.finish();
                        return;
                    }
                }
                return;
        }
    }
}
