// Stand-in for the Firebase Realtime Database: a path in the database tree ("/" is the root).
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    public final List<String> segments;

    public Path(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    // The path one level down; a child written "a/b" goes two levels down.
    public Path child(String name) {
        ArrayList<String> list = new ArrayList<>(segments);
        for (String part : name.split("/"))
            if (!part.isEmpty())
                list.add(part);
        return new Path(list);
    }

    // The parent path, or null at the root.
    public Path getParent() {
        if (segments.isEmpty())
            return null;
        return new Path(segments.subList(0, segments.size() - 1));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    // True when this path is other or lies above it.
    public boolean contains(Path other) {
        return other.segments.size() >= segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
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
