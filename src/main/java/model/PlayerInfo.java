/*
 * Holds a player slot as a kind and a value that round-trip through the text form.
 */
package model;

/**
 * One player slot. kind is "ai" (the computer), "hl" (a person on this device) or "hr" (a person
 * online); value is the AI level as a decimal string, or the label shown for a person. It is
 * saved and sent as its toString, "kind:value".
 */
public final class PlayerInfo {
    public String kind;
    public String value;

    public PlayerInfo(String kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Reads what toString gives; a bare kind such as "hl" gets an empty value. The callers always
     * pass 6 as version.
     */
    public PlayerInfo(String saved, int version) {
        // Splits only at the first colon, so the value may contain more: "hr:a:b" gives kind "hr"
        // and value "a:b".
        int split = saved.indexOf(':');
        this.kind = split < 0 ? saved : saved.substring(0, split);
        this.value = split < 0 ? "" : saved.substring(split + 1);
    }

    @Override
    public String toString() {
        // A bare kind read in, such as "hl", comes back out as "hl:" with an empty value.
        return kind + ":" + value;
    }
}
