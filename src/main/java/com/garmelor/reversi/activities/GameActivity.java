/*
 * Runs one Reversi game on a BoardState drawn by a ReversiView, either locally against a person or
 * an AI side, or online against a remote "hr" player. onCreate reads both Player descriptions from
 * the intent extras, picks the mode and playerColor, and opens with startBlackTurn. Each applied
 * move then goes through afterMove, which updates the counts and either hands the turn on through
 * advanceTurn or passTurn or schedules the end of the game. Online, moves are written as
 * MoveRecord JSON to games/<gameId>/data, the other side's records come back through onSyncRecord,
 * and onTick runs a per-turn countdown from 31. finishGame runs at most once per game, guarded by
 * turnMode 2, until resetState clears it.
 */
package com.garmelor.reversi.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.ActivityViews;
import app.ui.handlers.AdLayoutListener;
import app.ui.handlers.AdRunnable;
import app.ui.handlers.AiMoveTask;
import app.ui.handlers.BoardTouchListener;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.DialogClickListener;
import app.ui.handlers.DispatchRunnable;
import app.ui.handlers.MoveRunnable;

import model.BoardCell;
import model.GameScore;
import model.Player;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garmelor.reversi.R;
import com.garmelor.reversi.board.ReversiView;
import com.garmelor.reversi.history.CommandHistory;
import com.garmelor.reversi.history.MoveCommand;

import logic.BoardRules;
import state.BoardState;

import dialogs.ResultDialog;
import dialogs.ResultListener;

import online.GameSync;
import online.SyncListener;

import app.ads.AdManager;
import app.ads.InterstitialLoadCallback;
import app.ads.MoveRecord;
import app.ads.Stopwatch;
import app.ads.TickListener;

import java.util.ArrayList;
import java.util.Random;

import settings.ColorDialog;

import store.PlayerStore;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;

public class GameActivity extends AppCompatActivity implements ResultListener, SyncListener, TickListener {
    public static final int[] LEVEL_STEPS = {0, 1, 1, 2, 2, 3, 4, 5, 6};

    /**
     * The position being played; initBoardAndAds hands this same object to boardView, so moves
     * applied to it are what the view draws.
     */
    public BoardState board;
    /**
     * A copy of the position taken just before a move is applied; recordMove sends it as the
     * record's mData.
     */
    public BoardState snapshot;
    public ReversiView boardView = null;

    public PlayerStore playerStore;

    /**
     * 1 when either side is a remote "hr" player, 0 otherwise; it gates syncing, the countdown and
     * the back-key prompt.
     */
    public int onlineMode;
    /**
     * Colour of this device's human side: 1 for black, 2 for white, chosen by whether black's kind
     * is "hl".
     */
    public int playerColor;
    /**
     * Colour of the local human turn that is running, set to 1 or 2 by startBlackTurn or
     * startWhiteTurn and to 0 by resetState; advanceTurn and passTurn pass it to recordMove as the
     * mover's colour.
     */
    public int turnColor;
    /**
     * Index into the ai_levels string array for the AI side's shown name; applySettings also
     * writes it back into that side's value. Online it keeps its default of 0.
     */
    public int aiLevel;

    public TextView blackCountView;
    public TextView whiteCountView;
    public LinearLayout blackPanel;
    public LinearLayout whitePanel;
    public TextView blackNameView;
    public TextView whiteNameView;
    public ProgressBar whiteProgress;
    public ProgressBar blackProgress;
    public TextView timerView;

    public ColorDialog colorDialog;
    public GameSync gameSync;
    public final Stopwatch stopwatch = new Stopwatch(this);

    public Player whitePlayer;
    public Player blackPlayer;

    /**
     * Seconds left in the online turn countdown; onTick lowers it before showing it, so 31 first
     * appears as 00:30.
     */
    public int remainingSeconds = 31;
    /**
     * 0 while this device's human may move, 1 while an AI or remote side is to move, and 2 once
     * the game is ending.
     */
    public int turnMode;
    /**
     * Template for the next outgoing record. It is null until the online branch of onCreate
     * creates it, and each received record replaces it so that its turnCounter carries on.
     */
    public MoveRecord moveRecord;

    /**
     * Moves are run as MoveCommands through this history so the undo menu item can take them back.
     */
    public final CommandHistory history = new CommandHistory(new ActivityViews(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.lay_board).setBackground(BoardRules.boardBackground());
        boardView = findViewById(R.id.boardview);
        blackPanel = findViewById(R.id.panel_info_dark);
        whitePanel = findViewById(R.id.panel_info_white);
        blackCountView = findViewById(R.id.count_dark);
        whiteCountView = findViewById(R.id.count_white);
        blackNameView = findViewById(R.id.name_dark);
        whiteNameView = findViewById(R.id.name_white);
        whiteProgress = findViewById(R.id.progressBar_white);
        blackProgress = findViewById(R.id.progressBar_dark);
        timerView = findViewById(R.id.text_time);
        whiteProgress.setVisibility(View.GONE);
        blackProgress.setVisibility(View.GONE);

        AdManager adManager = AdManager.getInstance(this);
        playerStore = adManager.prefs;
        int displayRate = 20;
        try {
            displayRate = Integer.parseInt(adManager.getRemoteString("Reversi_Play_Ads_DisplayRate"));
        }
        catch (Exception e){
            // keep the default display rate
        }
        // nextInt(99) yields 0 to 98, so with the default rate of 20 the ad layout is wired up for
        // 21 of 99 draws, about 21 percent. A rate of 98 or more wires it every time.
        if (new Random().nextInt(99) <= displayRate) {
            RelativeLayout adLayout = findViewById(R.id.ad_layout);
            // Listen for layout
            adLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new AdLayoutListener(this, adLayout)
            );
        }

        initBoardAndAds();

        boardView.setOnTouchListener(new BoardTouchListener(this, 0));

        Bundle args = getIntent().getExtras();
        blackPlayer = new Player(args.getString("black"));
        whitePlayer = new Player(args.getString("white"));
        // A game is local only when neither side is a remote "hr" player; local mode hides the
        // countdown.
        if (!blackPlayer.info.kind.equals("hr") && !whitePlayer.info.kind.equals("hr")) {
            onlineMode = 0;
            if (blackPlayer.info.kind.equals("hl")) {
                playerColor = 1;
            } else {
                playerColor = 2;
            }

            timerView.setVisibility(View.GONE);
        } else {
            onlineMode = 1;

            setKeepScreenOn(true);

            // Online, turnMode starts at 0 when this device plays black and at 3 when it plays
            // white, but startBlackTurn below sets it again.
            if (blackPlayer.info.kind.equalsIgnoreCase("hl")) {
                playerColor = 1;
                turnMode = 0;
            } else {
                playerColor = 2;
                turnMode = 3;
            }
            timerView.setVisibility(View.VISIBLE);
            stopwatch.startHandlerTicks();
            remainingSeconds = 31;

            gameSync = GameSync.getInstance();
            gameSync.syncListener = this;
            // Registers the shared data listener on games/<gameId>/data; finishGame later removes
            // this same listener object.
            gameSync.database.getReference().child("games").child(gameSync.gameId).child("data").addValueEventListener(gameSync.dataListener);
            gameSync.startedAt = System.currentTimeMillis();
            gameSync.stopwatch.startTimerTicks();

            // Initialize MoveRecord
            moveRecord = new MoveRecord();

            updateNames();

            // Black moves first; the online branch then returns here, so aiLevel stays 0.
            startBlackTurn();
            return;
        }
        // If both sides are "ai", white's level wins because it is read last; a non-numeric value
        // makes parseInt throw.
        aiLevel = 1;
        if (blackPlayer.info.kind.equals("ai")) {
            aiLevel = Integer.parseInt(blackPlayer.info.value);
        }
        if (whitePlayer.info.kind.equals("ai")) {
            aiLevel = Integer.parseInt(whitePlayer.info.value);
        }
        // The panels first follow the human's colour, then startBlackTurn below marks black as
        // active.
        if (playerColor == 1) {
            blackPanel.setBackgroundResource(R.drawable.panel_active);
            whitePanel.setBackgroundResource(R.drawable.panel_idle);
        } else {
            blackPanel.setBackgroundResource(R.drawable.panel_idle);
            whitePanel.setBackgroundResource(R.drawable.panel_active);
        }
        updateNames();
        updateCounts();

        startBlackTurn();
    }

    /* ========= Init helpers ========= */

    public final void initBoardAndAds() {
        // A fresh BoardState is made on each call and the view holds this same object, so later
        // moves on board need no copy to show up; the board size is fixed at 8.
        board = new BoardState();
        boardView.board = board;
        boardView.boardSize = 8;
        boardView.resetBoard();

        AdManager adManager = AdManager.getInstance(this);
        // The interstitial's ad unit id comes from the remote key "Reversi_Finish_Interstitial",
        // and the load result goes to InterstitialLoadCallback together with the AdManager.
        InterstitialAd.load(this, adManager.getRemoteString("Reversi_Finish_Interstitial"),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(adManager));
    }

    /* ========= Timer helpers ========= */

    public final void setKeepScreenOn(boolean on) {
        // Online games keep the screen on until finishGame or onDestroy clears the flag.
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /* ========= Game end ========= */

    // Ends the game once: leaves the online game, then shows the result dialog and an ad
    public final void finishGame(int result) {
        // A second call finds turnMode 2 and returns. afterMove also sets 2 before scheduling its
        // MoveRunnable, and resetState sets it back to 0.
        if (turnMode == 2) {
            return;
        }
        turnMode = 2;
        if (onlineMode == 1) {
            GameSync sync = this.gameSync;
            if (sync != null) {
                // Online cleanup stops the data listener and deletes the whole games/<gameId> node
                // by writing null to data's parent. It then clears players/<uid>/gameid and stops
                // the sync stopwatch's timer.
                DatabaseReference dataRef = sync.database.getReference().child("games").child(sync.gameId).child("data");
                dataRef.removeEventListener(sync.dataListener);
                Path parentPath = dataRef.path.getParent();
                (parentPath != null ? new DatabaseReference(dataRef.database, parentPath) : null).setValue(null);
                sync.database.getReference().child("players").child(sync.credentials.uid).child("gameid").setValue(null);
                Stopwatch syncStopwatch = sync.stopwatch;
                syncStopwatch.running = false;
                syncStopwatch.timer.cancel();
            }
        }
        whiteProgress.setVisibility(View.GONE);
        blackProgress.setVisibility(View.GONE);

        // When both sides are "hl" on one device, the message names the winning colour: a positive
        // result means black, a negative one white.
        boolean bothLocal = blackPlayer.info.kind.equals("hl") && whitePlayer.info.kind.equals("hl");
        // The opponent's name is read from the panel that is not playerColor's, as updateNames
        // last set it.
        String opponentName = playerColor == 1 ? whiteNameView.getText().toString() : blackNameView.getText().toString();
        String message;
        if (result > 0) {
            if (bothLocal) {
                message = String.format(getResources().getString(R.string.result_side_wins), getResources().getString(R.string.color_black));
            } else if (result == 999) {
                message = getResources().getString(R.string.result_you_win);
            } else if (result == 998) {
                message = getResources().getString(R.string.result_opponent_left);
            } else if (result == 909) {
                message = getResources().getString(R.string.result_opponent_left) + " " + getResources().getString(R.string.result_you_win);
            } else {
                message = String.format(getResources().getString(R.string.result_you_beat), opponentName);
            }
        } else if (result == 0) {
            message = getResources().getString(R.string.result_draw);
        } else if (result < 0) {
            if (bothLocal) {
                message = String.format(getResources().getString(R.string.result_side_wins), getResources().getString(R.string.color_white));
            } else {
                message = String.format(getResources().getString(R.string.result_beat_you), opponentName);
            }
        } else {
            message = "";
        }

        ResultDialog dialog = new ResultDialog();
        dialog.positiveTextId = R.string.result_play_again;
        dialog.negativeTextId = R.string.result_back;
        dialog.win = false;
        dialog.setRetainInstance(true);
        dialog.listener = this;
        dialog.message = message;
        // These later assignments decide the dialog: the negative button reads "leave" online and
        // "back" locally, and win is true only for positive results.
        dialog.positiveTextId = R.string.result_play_again;
        dialog.negativeTextId = onlineMode != 0 ? R.string.result_leave : R.string.result_back;
        dialog.win = result > 0;
        // Both runnables fire 1500 ms after this call, so the finished board stays on screen for
        // that long before the dialog appears.
        new Handler().postDelayed(new DispatchRunnable(this, result, dialog, 0), 1500L);
        new Handler().postDelayed(new AdRunnable(this, 0), 1500L);
        setKeepScreenOn(false);
    }

    /* ========= Settings and restart ========= */

    // The settings dialog's choice takes effect: the "hl" side takes playerColor, the AI side
    // aiLevel, and the game starts again from the opening.
    public final void applySettings() {
        // Example: black is "hl", white is "ai", and playerColor is now 2. White is not "hl", so
        // the players swap: black becomes the AI and playerColor recomputes to 2, with the human
        // on white.
        if (!(playerColor == 1 ? blackPlayer : whitePlayer).info.kind.equals("hl")) {
            Player other = blackPlayer;
            blackPlayer = whitePlayer;
            whitePlayer = other;
        }
        // As in onCreate: playerColor is 1 when black is "hl", otherwise 2.
        playerColor = blackPlayer.info.kind.equals("hl") ? 1 : 2;
        // The chosen aiLevel is stored in the AI side's value, the string that onCreate parses
        // back into aiLevel.
        if (blackPlayer.info.kind.equals("ai")) {
            blackPlayer.info.value = String.valueOf(aiLevel);
        }
        if (whitePlayer.info.kind.equals("ai")) {
            whitePlayer.info.value = String.valueOf(aiLevel);
        }
        boardView.resetBoard();
        // Undo history from the old game is dropped along with the board.
        history.clear();
        resetState();
        updateNames();
        updateCounts();
    }

    // A finished game can be played again: turn state, countdown and hints start afresh.
    public final void resetState() {
        // turnMode 0 also lifts finishGame's once-only guard for the next game.
        turnMode = 0;
        turnColor = 0;
        remainingSeconds = 31;
        boardView.hints = null;
        whiteProgress.setVisibility(View.GONE);
        blackProgress.setVisibility(View.GONE);
    }

    // Counts from the opening position, then black moves first.
    public final void startGame() {
        updateCounts();
        startBlackTurn();
    }

    /* ========= Turn helpers ========= */

    // Shared routine after a move (both human and AI)
    public final void afterMove(BoardCell move, int moves, int lastColor) {
        // Stop the running turn clock
        if (stopwatch.running) {
            // accumulated holds the milliseconds since startTime; removing message 0 stops the
            // countdown ticks, as onDestroy does.
            stopwatch.accumulated = System.currentTimeMillis() - stopwatch.startTime;
            stopwatch.running = false;
            stopwatch.handler.removeMessages(0);
            stopwatch.getElapsedMillis();
        }

        updateCounts();

        // The mover's moves are counted on the board as it now stands; the count from before the
        // move, less one, can be off either way.
        moves = BoardRules.legalMoves(board.cells, lastColor).size();
        ArrayList<BoardCell> legal = new ArrayList<>();
        // lastPlayer is the opponent of playerColor. advanceTurn always starts the opponent's turn
        // and passTurn this device's side, so each branch below picks who moves next from the
        // mover's and the other side's legal move counts.
        int lastPlayer = (playerColor == 1 ? 2 : 1);
        // The opponent just moved. If this side can move, passTurn gives it the move with hints;
        // if only the opponent can, advanceTurn gives the opponent another turn; if neither can,
        // the game ends.
        if (lastColor == lastPlayer) {
            legal = BoardRules.legalMoves(board.cells, playerColor);

            GameScore score = BoardRules.countScore(board.cells, playerColor);

            if (moves > 0 && legal.size() > 0) {
                passTurn(move);
                boardView.hints = legal;
            } else if (moves == 0 && legal.size() > 0) {
                passTurn(move);
                boardView.hints = legal;
            } else if (moves == 0 && legal.size() == 0) {
                turnMode = 2;
                // MoveRunnable with mode 1 runs 800 ms later with the score counted for
                // playerColor. advanceTurn still runs, recording the last move and starting the
                // opponent's turn.
                new Handler().postDelayed(new MoveRunnable(this, score, 1), 800);
                advanceTurn(move);
            } else if (moves > 0 && legal.size() == 0) {
                advanceTurn(move);
                return;
            }

        } else {
            // This side just moved. The opponent moves next if it can; if only this side can move,
            // passTurn gives it another turn with a fresh countdown; if neither can, mode 2 ends
            // the game.
            legal = BoardRules.legalMoves(board.cells, lastPlayer);

            GameScore score = BoardRules.countScore(board.cells, playerColor);

            if (moves > 0 && legal.size() > 0) {
                advanceTurn(move);
            } else if (moves == 0 && legal.size() > 0) {
                advanceTurn(move);
            } else if (moves == 0 && legal.size() == 0) {
                turnMode = 2;
                new Handler().postDelayed(new MoveRunnable(this, score, 2), 800);
                advanceTurn(move);
            } else if (moves > 0 && legal.size() == 0) {
                passTurn(move);
            }
        }
    }

    /**
     * Records the move, then starts the turn of the side opposite playerColor. With both sides
     * "hl", playerColor is 1, so this always hands the move to white.
     */
    public final void advanceTurn(BoardCell move) {
        recordMove(move, turnColor);
        if (playerColor == 1) {
            startWhiteTurn();
        } else {
            startBlackTurn();
        }
    }

    /**
     * Resets the countdown to 31, records the move, then starts playerColor's own side; with both
     * sides "hl" that is always black.
     */
    public final void passTurn(BoardCell move) {
        stopwatch.startHandlerTicks();
        remainingSeconds = 31;
        recordMove(move, turnColor);
        if (playerColor == 1) {
            startBlackTurn();
        } else {
            startWhiteTurn();
        }
    }

    // Persist a move for online sync
    public final void recordMove(BoardCell move, int moverColor) {
        // Sends only online and only while a MoveRecord is pending; each record bumps its counter.
        // It also reads snapshot, which must already be set.
        if (move != null && onlineMode == 1 && gameSync != null && moveRecord != null) {
            moveRecord.turnCounter++;
            moveRecord.mData = snapshot.toString();
            moveRecord.actionMove = move.toString();
            moveRecord.actionColor = moverColor;
            // actionType 11 is the type onSyncRecord replays as a move. The JSON replaces whatever
            // record was at games/<gameId>/data.
            moveRecord.actionType = 11;
            String json = moveRecord.toJson();
            gameSync.database.getReference().child("games").child(gameSync.gameId).child("data").setValue(json);
        }
    }

    // A record from games/<gameId>/data; this side's own records are not replayed
    @Override
    public final void onSyncRecord(MoveRecord record) {
        if (record.actionColor == playerColor) {
            return;
        }
        // Type 15 ends the game with code 998, the opponent-left message.
        if (record.actionType == 15) {
            finishGame(998);
        } else if (record.actionType == 11) {
            BoardCell move = BoardCell.fromString(record.actionMove);
            // snapshot is copied from board before the move is applied, so it holds the position
            // the move was played on.
            snapshot = new BoardState(board.toString());
            // The remote side's move count is taken before its move; afterMove recounts it on the
            // new board anyway.
            int moves = BoardRules.legalMoves(snapshot.cells, record.actionColor).size();
            history.execute(new MoveCommand(move, record.actionColor));
            // The other side's move is not sent back; this side's next record continues its counter.
            moveRecord = null;
            afterMove(move, moves - 1, record.actionColor);
            moveRecord = record;
        }
    }

    public final void updateNames() {
        // An "ai" side is shown by its level name, levels[aiLevel], so aiLevel must be a valid
        // index into ai_levels; other sides show their info value.
        String[] levels = getResources().getStringArray(R.array.ai_levels);

        if (blackPlayer.info.kind.equals("ai")) {
            blackNameView.setText(levels[aiLevel]);
        } else {
            blackNameView.setText(blackPlayer.info.value);
        }

        if (whitePlayer.info.kind.equals("ai")) {
            whiteNameView.setText(levels[aiLevel]);
        } else {
            whiteNameView.setText(whitePlayer.info.value);
        }


    }

    public final void updateCounts() {
        // The score is counted with playerColor, and each colour's count is shown as " × n".
        GameScore score = BoardRules.countScore(board.cells, playerColor);
        blackCountView.setText(" × " + score.blackCount);
        whiteCountView.setText(" × " + score.whiteCount);
        // When a colour has no discs left, MoveRunnable with mode 0 is scheduled 800 ms later, the
        // same delay afterMove uses for its no-moves cases.
        if (score.whiteCount == 0 || score.blackCount == 0) {
            new Handler().postDelayed(new MoveRunnable(this, score, 0), 800);
        }
    }

    /**
     * The progress bar marks a side that is not a local human. Only a local "hl" side gets
     * turnMode 0, turnColor 1 and hints; any other side sets turnMode 1. For a remote side nothing
     * more happens until its record reaches onSyncRecord.
     */
    public final void startBlackTurn() {
        blackPanel.setBackgroundResource(R.drawable.panel_active);
        whitePanel.setBackgroundResource(R.drawable.panel_idle);

        if (!blackPlayer.info.kind.equalsIgnoreCase("hl")) {
            blackProgress.setVisibility(View.VISIBLE);
        }
        whiteProgress.setVisibility(View.GONE);

        // If human's turn, show legal hints
        if (blackPlayer.info.kind.equals("hl")) {
            turnMode = 0;
            turnColor = 1;
            boardView.hints = BoardRules.legalMoves(board.cells, 1);
        } else {
            turnMode = 1;
        }

        // If AI's turn, run immediately
        if (blackPlayer.info.kind.equals("ai")) {
            // AiMoveTask runs with the colour to play: 1 here and 2 in startWhiteTurn.
            new AiMoveTask(this).execute(1);
        }
    }

    /**
     * Mirror of startBlackTurn for white, colour 2.
     */
    public final void startWhiteTurn() {
        blackPanel.setBackgroundResource(R.drawable.panel_idle);
        whitePanel.setBackgroundResource(R.drawable.panel_active);

        if (!whitePlayer.info.kind.equalsIgnoreCase("hl")) {
            whiteProgress.setVisibility(View.VISIBLE);
        }
        blackProgress.setVisibility(View.GONE);

        // If human's turn, show legal hints
        if (whitePlayer.info.kind.equals("hl")) {
            turnMode = 0;
            turnColor = 2;
            boardView.hints = BoardRules.legalMoves(board.cells, 2);
        } else {
            turnMode = 1;
        }

        // If AI's turn, run immediately
        if (whitePlayer.info.kind.equals("ai")) {
            new AiMoveTask(this).execute(2);
        }
    }

    @Override
    public final void onTick() {
        // Only online games show the timer, so local games never count down or auto-move.
        if (timerView.getVisibility() == View.VISIBLE) {
            if (remainingSeconds > 0) {
                --remainingSeconds;

                String sec = String.valueOf(remainingSeconds);
                // A leading zero keeps two digits, so 9 shows as 00:09.
                if (remainingSeconds < 10) {
                    sec = "0" + sec;
                }
                timerView.setText("00:" + sec);

                // Play a random legal move when the time runs out on the local player's turn
                if (remainingSeconds == 0 && turnMode == 0) {
                    // snapshot is taken before the move so that recordMove sends the pre-move
                    // position.
                    snapshot = new BoardState(board.toString());
                    ArrayList<BoardCell> legal = BoardRules.legalMoves(snapshot.cells, playerColor);
                    BoardCell move = null;
                    if (legal.size() > 0) {
                        int n = new Random().nextInt(legal.size());
                        move = legal.get(n);
                    }
                    if (move != null) {
                        MoveCommand cmd = new MoveCommand(move, turnColor);
                        history.execute(cmd);
                        afterMove(move, legal.size()-1, turnColor);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the online session and stops its timer; gameSync is null in local games.
        if (gameSync != null) {
            gameSync.release();
            Stopwatch syncStopwatch = gameSync.stopwatch;
            syncStopwatch.running = false;
            syncStopwatch.timer.cancel();
        }
        // This screen's own countdown ticks stop with it.
        stopwatch.running = false;
        stopwatch.handler.removeMessages(0);
        setKeepScreenOn(false);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onlineMode == 1) {
                // One DialogClickListener serves both buttons of the leave prompt.
                DialogInterface.OnClickListener listener = new DialogClickListener(this, 2);

                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.dialog_offline))
                        .setPositiveButton(R.string.online_yes, listener)
                        .setNegativeButton(R.string.online_no, listener)
                        .show();
            } else {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            // The back key is consumed in both modes, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_game_undo:
                // undo returns whether a move was taken back; only then are the counts and
                // playerColor's hints refreshed.
                boolean result = history.undo();

                if (result) {
                    updateCounts();
                    boardView.hints = BoardRules.legalMoves(board.cells, playerColor);
                }
                break;
            case R.id.action_game_hint:
                // A hint is given only on this device's human turn, by running AiMoveTask for
                // playerColor.
                if (turnMode != 0) break;
                new AiMoveTask(this).execute(playerColor);
                break;
            case R.id.action_game_setting:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // The dialog opens on the saved colour and difficulty, both defaulting to 1, and
                // its confirm button goes to ClickDispatcher mode 0.
                int myColor = prefs.getInt("myColornew", 1);
                int level = prefs.getInt("difficulty", 1);
                colorDialog = new ColorDialog(myColor, this, level);
                View.OnClickListener listener = new ClickDispatcher(this, 0);
                colorDialog.confirmButton.setOnClickListener(listener);
                colorDialog.show();
                break;
        }

        // Every item, handled or not, still reaches the superclass.
        return super.onOptionsItemSelected(item);
    }

}
