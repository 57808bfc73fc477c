// Stand-in for the Firebase remote-config container builder.
package remote;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject defaults = new JSONObject();

    ConfigContainerBuilder() {
    }

    // The container holds a copy of the values set here.
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(defaults.toString()));
    }
}
