/*
 * Runs a tutorial that steps through the instruction_steps strings while random legal moves are
 * played on an 8x8 BoardState shared with a ReversiView. onCreate shows step 0 on the opening
 * position. Each later nextInstruction call moves to the next step, plays a random legal move
 * through CommandHistory for the colour that step belongs to, highlights the other side and
 * refreshes the counts. After the last step the text is hidden and the next button is shown
 * instead.
 */
package com.garmelor.reversi.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.ActivityViews;
import app.ui.handlers.BoardTouchListener;
import app.ui.handlers.ClickDispatcher;

import model.BoardCell;
import model.GameScore;

import com.garmelor.reversi.R;
import com.garmelor.reversi.board.ReversiView;
import com.garmelor.reversi.history.CommandHistory;
import com.garmelor.reversi.history.MoveCommand;

import logic.BoardRules;
import state.BoardState;

import java.util.ArrayList;
import java.util.Random;

public class InstructionActivity extends AppCompatActivity {


    /**
     * Shared by reference with boardView, so moves made through history appear on the board.
     */
    public BoardState state;

    public ReversiView boardView;

    public LinearLayout blackPanel;
    public LinearLayout whitePanel;
    public TextView blackCountView;
    public TextView whiteCountView;
    public TextView instructionText;
    public Button nextButton;

    /**
     * Text for each step; steps[0] is shown before any move is played.
     */
    public String[] steps;
    /**
     * Seeded from the clock; it picks which legal move each step plays.
     */
    public Random random;

    /**
     * false while nextInstruction is working and true after it has played a move; it stays false
     * once the steps are used up.
     */
    public boolean ready = true;

    public final CommandHistory history = new CommandHistory(new ActivityViews(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        findViewById(R.id.lay_board_ins).setBackground(BoardRules.boardBackground());
        boardView = findViewById(R.id.boardview);
        state = new BoardState();
        boardView.board = state;
        boardView.boardSize = 8;
        boardView.resetBoard();
        random = new Random(System.currentTimeMillis());
        steps = getResources().getStringArray(R.array.instruction_steps);

        blackPanel = findViewById(R.id.panel_info_dark);
        whitePanel = findViewById(R.id.panel_info_white);
        blackCountView = findViewById(R.id.count_dark);
        whiteCountView = findViewById(R.id.count_white);
        instructionText = findViewById(R.id.text_instruction);
        nextButton = findViewById(R.id.button_next);
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new ClickDispatcher(this, 1));

        currentStep = 0;
        instructionText.setText(steps[currentStep]);
        boardView.setOnTouchListener(new BoardTouchListener(this, 1));

        showScore(1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_instruction, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The break item is consumed here without further action.
        if (item.getItemId() == R.id.action_instruction_break) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Index of the step on screen; onCreate sets it to 0.
     */
    public int currentStep;

    public final void nextInstruction() {
        ready = false;
        int nextStep = currentStep + 1;
        // Past the last step nothing more is played: currentStep keeps its value and the next
        // button replaces the text.
        if (nextStep >= steps.length) {
            instructionText.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);

            return;
        }
        currentStep = nextStep;

        instructionText.setText(steps[currentStep]);

        // Odd steps play a black move, even steps a white one
        int color = (currentStep % 2 != 0 ? 1 : 2);

        ArrayList<BoardCell> legal = BoardRules.legalMoves(state.cells, color);
        BoardCell move = null;
        if (legal.size() > 0) {
            int n = random.nextInt(legal.size());
            move = legal.get(n);
        }
        if (move != null) {
            MoveCommand cmd = new MoveCommand(move, color);
            history.execute(cmd);
        } else {
            // The colour has no legal move, so its text is replaced at once by recursing into the
            // next step; the recursion ends at the last step at the latest.
            nextInstruction();
            return;
        }
        ready = true;

        // Highlight the side that moves next
        int nextColor = (color != 1 ? 1 : 2);
        if (nextColor == 1) {
            blackPanel.setBackgroundResource(R.drawable.panel_active);
            whitePanel.setBackgroundResource(R.drawable.panel_idle);
        } else {
            whitePanel.setBackgroundResource(R.drawable.panel_active);
            blackPanel.setBackgroundResource(R.drawable.panel_idle);
        }

        showScore(nextColor);
    }

    /**
     * Counts both colours; the colour argument goes to countScore, and both totals are shown.
     */
    public final void showScore(int lastPlayerColor) {
        GameScore score = BoardRules.countScore(state.cells, lastPlayerColor);
        blackCountView.setText(" × " + score.blackCount);
        whiteCountView.setText(" × " + score.whiteCount);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (boardView != null) {
            // The view's hint bitmap is recycled and the reference dropped when the screen is
            // destroyed.
            boardView.hintBitmap.recycle();
            boardView = null;
        }
    }


}
