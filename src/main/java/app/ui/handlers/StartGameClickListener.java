/*
 * Handles the play screen's buttons by mode: modes 0 and 1 open the player-type list for side 1 or
 * 2, the default starts sign-in, and mode 2 starts a game. Mode 2 saves both players, then
 * launches a local game activity with both player descriptions in a bundle. If either side plays
 * "hr", it instead needs a signed-in user and sets up matchmaking. That means resolving the
 * database, filling GameSync with it and the user's credentials, showing a waiting dialog,
 * registering the player and a queue entry with listeners, and starting the search timer.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.PostedAction;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.database.DatabaseException;
import com.garmelor.reversi.R;
import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.PlayActivity;

import org.json.JSONObject;

import callbacks.CallbackDispatcher;
import online.GameSync;
import online.GameSyncListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;

public final class StartGameClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayActivity activity;

    public StartGameClickListener(PlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Let the user choose the player type
                AlertDialog.Builder player1TypeDialog = new AlertDialog.Builder(activity);

                // PlayModeDialogListener maps item indexes 0, 1 and 2 to "ai", "hl" and "hr", so
                // the choose_difficulty array must list its entries in that order.
                player1TypeDialog.setItems(R.array.choose_difficulty, new PlayModeDialogListener(activity, 1));

                player1TypeDialog.create();
                player1TypeDialog.show();
                break;
            case 1:
                // Let the user choose the player type
                AlertDialog.Builder player2TypeDialog = new AlertDialog.Builder(activity);

                player2TypeDialog.setItems(R.array.choose_difficulty, new PlayModeDialogListener(activity, 2));

                player2TypeDialog.create();
                player2TypeDialog.show();
                break;
            case 2:
                // Both players are saved before branching, so the choice persists whether the game
                // is local, online or stopped at sign-in.
                activity.playerStore.savePlayer(2, activity.player2.toString());
                activity.playerStore.savePlayer(1, activity.player1.toString());

                if (activity.player2.kind.equals("hr") || activity.player1.kind.equals("hr")) {
                    FirebaseUser user = activity.firebaseAuth.currentUser;
                    // The online search cannot start without a user; the alert offers sign-in
                    // through DialogActionListener mode 1 or dismissal, and back closes it but an
                    // outside touch does not.
                    if (user == null) {
                        AlertDialog.Builder signInAlertBuilder = new AlertDialog.Builder(activity);
                        signInAlertBuilder.setMessage(R.string.signin_to_play_online);

                        AlertDialog signInAlert = signInAlertBuilder.create();
                        signInAlert.setCancelable(true);
                        signInAlert.setCanceledOnTouchOutside(false);
                        String signInText = activity.getResources().getString(R.string.google_sign_in_btn_text);
                        DialogInterface.OnClickListener signInListener = new DialogActionListener(activity, 1);
                        signInAlert.setButton(DialogInterface.BUTTON_POSITIVE, signInText, signInListener);
                        String dismissText = activity.getResources().getString(R.string.dismiss);
                        DialogInterface.OnClickListener dismissListener = new DismissListener(1);
                        signInAlert.setButton(DialogInterface.BUTTON_NEGATIVE, dismissText, dismissListener);
                        // The window can be null, so the animation is set only when it exists.
                        if (signInAlert.getWindow() != null) {
                            signInAlert.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        }
                        signInAlert.show();
                    } else {
                        // Fetch firebase credentials
                        zzac userImpl = (zzac) user;
                        // Uid and display name are read through zzac and become the GameSync
                        // credentials.
                        String myUID = userImpl.userInfo.uid;
                        String myName = userImpl.userInfo.displayName;

                        // Fetch credentials
                        final GameSync gameSync = GameSync.getInstance();

                        // Resolve the database URL from the Firebase options
                        core.AppRegistry firebaseApp = core.AppRegistry.getInstance();
                        firebaseApp.checkNotDeleted();
                        // An explicit database URL wins; otherwise the URL is built from the
                        // project id plus the default realtime-database host suffix, and a missing
                        // project id throws DatabaseException.
                        String databaseUrl = firebaseApp.options.databaseUrl;
                        if (databaseUrl == null) {
                            firebaseApp.checkNotDeleted();
                            if (firebaseApp.options.projectId == null) {
                                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                            }
                            StringBuilder urlBuilder = new StringBuilder("https://");
                            firebaseApp.checkNotDeleted();
                            urlBuilder.append(firebaseApp.options.projectId);
                            urlBuilder.append("-default-rtdb.firebaseio.com");
                            databaseUrl = urlBuilder.toString();
                        }
                        FirebaseDatabase database;
                        // The lookup runs under the FirebaseDatabase class lock; an empty URL, a
                        // missing component or a URL with a path fails here, so the URL must name
                        // the database root only.
                        synchronized (FirebaseDatabase.class) {
                            if (TextUtils.isEmpty(databaseUrl)) {
                                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                            }
                            FirebaseDatabaseComponent databaseComponent = (FirebaseDatabaseComponent) firebaseApp.get(FirebaseDatabaseComponent.class);
                            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                            if (!parsedUrl.path.isEmpty()) {
                                throw new DatabaseException("Specified Database URL '" + databaseUrl
                                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                        + parsedUrl.path.toString());
                            }
                            database = databaseComponent.get(parsedUrl.root);
                        }
                        gameSync.database = database;
                        com.google.android.gms.common.internal.PlayerCredentials credentials = new com.google.android.gms.common.internal.PlayerCredentials();
                        credentials.uid = myUID;
                        credentials.name = myName;
                        gameSync.credentials = credentials;

                        // Create dialog to wait for opponent
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage(activity.getString(R.string.searching_player));
                        // Back cannot close the waiting dialog; it closes through the cancel
                        // button or code, and every dismissal cancels GameSync via
                        // PlayDialogDismissListener.
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new DialogActionListener(activity, 0));
                        activity.progressDialog.setOnDismissListener(new PlayDialogDismissListener(activity, gameSync));
                        activity.progressDialog.show();
                        // The button exists only after show(), so it is fetched here. It starts
                        // disabled, and a posted action on it runs 10 s later.
                        final View cancelButton = activity.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        cancelButton.setEnabled(false);

                        // Keeps the screen awake during the search; the dismiss listener turns
                        // this off again.
                        activity.setKeepScreenOn(true);

                        // Start GameSync
                        gameSync.callback = new CallbackDispatcher(3, activity, gameSync);

                        // Register the player and clear any previous game id
                        DatabaseReference playerRef = gameSync.database.getReference().child("players").child(gameSync.credentials.uid);
                        // The player's node is keyed by uid and holds the display name.
                        playerRef.child("name").setValue(gameSync.credentials.name);
                        DatabaseReference gameIdRef = playerRef.child("gameid");
                        // The game id is cleared before its listener is attached, so the listener
                        // does not pick up an id left from an earlier session.
                        gameIdRef.setValue(null);
                        gameIdRef.addValueEventListener(new GameSyncListener(gameSync, gameIdRef, 0));

                        // Create (or use existing) FirebaseQueue
                        long now = System.currentTimeMillis();
                        DatabaseReference queuedRef = gameSync.database.getReference().child("queue")
                                .child(gameSync.credentials.uid);
                        // The queue entry is keyed by uid, stamped with the current time, and
                        // watched through its isonline child.
                        queuedRef.child("timestamp").setValue(now);

                        queuedRef.child("isonline")
                                .addValueEventListener(new GameSyncListener(gameSync, queuedRef, 1));

                        // The search start time is recorded just before the timer starts; a second
                        // posted action, on the activity, runs at 15 s.
                        gameSync.searchStartTime = System.currentTimeMillis();
                        gameSync.searchTimer.start();
                        new Handler().postDelayed(new PostedAction(cancelButton, 1), 10000L);
                        new Handler().postDelayed(new PostedAction(activity, 2), 15000L);
                    }
                } else {
                    // Create an intent and start  the activity
                    Intent gameIntent = new Intent(activity, GameActivity.class);

                    // The black entry carries color 1 and player 1, and white carries color 2 and
                    // player 2; if building either JSON fails, that key holds an empty string
                    // instead.
                    Bundle bundle = new Bundle();
                    JSONObject black;
                    try {
                        black = new JSONObject();
                        black.put("chessColor", 1);
                        black.put("player", activity.player1.toString());
                        bundle.putString("black", black.toString());
                    } catch (Exception e) {
                        bundle.putString("black", "");
                    }
                    JSONObject white;
                    try {
                        white = new JSONObject();
                        white.put("chessColor", 2);
                        white.put("player", activity.player2.toString());
                        bundle.putString("white", white.toString());
                    } catch (Exception e) {
                        bundle.putString("white", "");
                    }
                    bundle.putInt("difficulty", 1);
                    // REORDER_TO_FRONT brings an existing game activity forward instead of
                    // creating another, and the extras then reach it as a new intent.
                    gameIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    gameIntent.putExtras(bundle);
                    activity.startActivity(gameIntent);

                    // Set transition
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            default:
                // Every mode above 2 starts sign-in.
                activity.startGoogleSignIn();
                break;
        }
    }
}
