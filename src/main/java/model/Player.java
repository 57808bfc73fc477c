/*
 * Reads a side's JSON and keeps only its player field, parsed as PlayerInfo; chessColor is not
 * read.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A side of a game as the screens hand it on: {"chessColor":n,"player":"<PlayerInfo>"}.
 */
public final class Player {
    public final PlayerInfo info;

    public Player(String json) {
        try {
            // Bad JSON or a missing player field is rethrown unchecked as
            // IllegalArgumentException.
            this.info = new PlayerInfo(new JSONObject(json).getString("player"), 6);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
