// Stand-in for the Firebase Realtime Database component: one in-memory database per root URL.
package f7;

import java.util.HashMap;

public class e_2 {
    private final HashMap<String, d_2> databases = new HashMap<>();

    public synchronized d_2 a(String url) {
        d_2 database = databases.get(url);
        if (database == null) {
            database = new d_2();
            databases.put(url, database);
        }
        return database;
    }
}
