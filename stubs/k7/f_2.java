// Stand-in for the Firebase Realtime Database: a path in the database tree ("/" is the root).
package k7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    public final List<String> segments;

    public f_2(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    // The path one level down; a child written "a/b" goes two levels down.
    public f_2 child(String name) {
        ArrayList<String> list = new ArrayList<>(segments);
        for (String part : name.split("/"))
            if (!part.isEmpty())
                list.add(part);
        return new f_2(list);
    }

    // The parent path, or null at the root.
    public f_2 A() {
        if (segments.isEmpty())
            return null;
        return new f_2(segments.subList(0, segments.size() - 1));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    // True when this path is other or lies above it.
    public boolean contains(f_2 other) {
        return other.segments.size() >= segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
