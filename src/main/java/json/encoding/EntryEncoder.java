/*
 * Encodes map entries for JsonValueWriter when kind is 1, writing the key and the value as two
 * fields through the object writer. Kind 0 and any other kind throw an EncodingException naming
 * the object's class. Used as JsonValueWriter's fallback encoder, this rejects any type that has
 * no registered encoder.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

import z7.c_2;
import z7.d_2;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements c_2 {
    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object entry, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + entry.getClass().getCanonicalName());
            case 1:
                Map.Entry entry2 = (Map.Entry) entry;
                d_2 objectWriter = (d_2) obj;
                objectWriter.g(c8.e_2.g, entry2.getKey());
                objectWriter.g(c8.e_2.h, entry2.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + entry.getClass().getCanonicalName());
        }
    }
}
