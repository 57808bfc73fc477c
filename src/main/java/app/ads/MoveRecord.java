/*
 * Holds one game action with a data string and a turn counter, and turns it into a JSON string
 * with the five fields as keys or into a short "data x counter" form.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoveRecord{
    public String mData = "";
    public int turnCounter;
    public String actionMove;
    public int actionColor;
    public int actionType;

    public MoveRecord() {
    }
    
    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("mData", mData);
            jSONObject.put("turnCounter", turnCounter);
            jSONObject.put("actionMove", actionMove);
            jSONObject.put("actionColor", actionColor);
            jSONObject.put("actionType", actionType);
        } catch (JSONException e) {
            // On failure the error is printed and whatever fields were added are still returned.
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
    
    @Override
    public final String toString() {
        // For example, empty data and counter 5 give "x5".
        return mData + "x" + turnCounter;
    }
    
}
