// Stand-in for a Firebase remote-config container: a set of parameter values.
package remote;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;

    ConfigContainer(JSONObject values) {
        this.values = values;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
