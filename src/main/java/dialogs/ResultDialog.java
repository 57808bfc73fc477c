/*
 * Shows the end-of-game result. The host must set message, both text ids and listener before the
 * dialog is shown, because onCreateView reads them as they stand. Both buttons share one
 * ClickDispatcher kind, so the dispatcher tells them apart only by tag.
 */
package dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.handlers.ClickDispatcher;

import com.garmelor.reversi.R;

/**
 * The end-of-game dialog: the result message, a positive button tagged 1 (play again) and a
 * negative button tagged 0 (leave), both handled by ClickDispatcher kind 3.
 */
public class ResultDialog extends DialogFragment {
    public String message;
    public int positiveTextId;
    public int negativeTextId;
    public boolean win;
    public ResultListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result, container, false);
        ((TextView) view.findViewById(R.id.result_message)).setText(message);
        Button positive = view.findViewById(R.id.result_positive);
        // The text ids must name string resources; setText with an unknown id throws
        // Resources.NotFoundException.
        positive.setText(positiveTextId);
        positive.setTag(1);
        positive.setOnClickListener(new ClickDispatcher(this, 3));
        Button negative = view.findViewById(R.id.result_negative);
        negative.setText(negativeTextId);
        negative.setTag(0);
        negative.setOnClickListener(new ClickDispatcher(this, 3));
        return view;
    }
}
