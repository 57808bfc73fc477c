// Stand-in for the Firebase Realtime Database: a reference to one path of a database.
package f7;

import k7.f_2;

public class b_2 {
    public final d_2 a;
    public final f_2 b;

    public b_2(d_2 a, f_2 b) {
        this.a = a;
        this.b = b;
    }

    public b_2 b(String child) {
        return new b_2(a, b.child(child));
    }

    // Stores the value (null deletes) and tells the listeners whose value changed.
    public void d(Object value) {
        a.set(b, value);
    }

    public o_2 a(o_2 listener) {
        a.listen(b, listener);
        return listener;
    }

    public void c(o_2 listener) {
        a.unlisten(b, listener);
    }
}
