/*
 * Builds the new-game dialog from dialog_color. It has two colour radio buttons and eight level
 * buttons labelled from ai_levels, with the current colour and level checked in advance. The views
 * stay public so that ClickDispatcher can read the checked buttons once confirmButton is pressed.
 */
package settings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.garmelor.reversi.R;

/**
 * Chooses the local player's colour and the AI level for a new game. Level n (1-based, as
 * ClickDispatcher reads it back) is the n-th difficulty button; the eighth button stays hidden,
 * because the level is also the AI's index into ai_levels and GameActivity.LEVEL_STEPS (at most 7).
 */
public final class ColorDialog extends Dialog {
    public final RadioButton blackButton;
    public final RadioButton whiteButton;
    public final RadioButton[] difficultyButtons = new RadioButton[8];
    public final Button confirmButton;

    public ColorDialog(int myColor, Context context, int level) {
        super(context);
        setContentView(R.layout.dialog_color);
        setTitle(R.string.action_game_setting);
        blackButton = findViewById(R.id.radio_black);
        whiteButton = findViewById(R.id.radio_white);
        int[] ids = {R.id.level_1, R.id.level_2, R.id.level_3, R.id.level_4, R.id.level_5, R.id.level_6, R.id.level_7, R.id.level_8};
        String[] names = context.getResources().getStringArray(R.array.ai_levels);
        for (int i = 0; i < 8; i++) {
            difficultyButtons[i] = findViewById(ids[i]);
            // Entry 0 of ai_levels labels no button: button i shows entry i+1, and a button with
            // no entry is hidden. With 8 entries, buttons 1 to 7 show.
            if (i + 1 < names.length) {
                difficultyButtons[i].setText(names[i + 1]);
            } else {
                difficultyButtons[i].setVisibility(View.GONE);
            }
        }
        confirmButton = findViewById(R.id.button_confirm);
        (myColor == 1 ? blackButton : whiteButton).setChecked(true);
        // A level outside 1 to names.length-1 leaves no level checked; level 3 checks the third
        // button.
        if (level >= 1 && level < names.length) {
            difficultyButtons[level - 1].setChecked(true);
        }
    }
}
