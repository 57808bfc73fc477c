/*
 * Writes Java values as JSON to a Writer through Android's JsonWriter. It acts both as the object
 * writer that encoders call with named fields and as the bare value writer. writeValue picks the
 * output form by type and recurses into arrays, collections and maps. Objects and values of other
 * classes go to encoders looked up by exact class, and types with no encoder go to the fallback
 * encoder. Named writes run through writeField, which applies the skipNulls rule, and writes check
 * the open flag through ensureOpen before writing.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import z7.b_2;
import z7.c_2;
import z7.d_2;
import z7.e_2;
import z7.f_2;

public final class JsonValueWriter implements d_2, f_2 {
    public final boolean open = true;
    public final JsonWriter writer;

    public final c_2 fallbackEncoder;
    /**
     * Encoders keyed by class whose output is wrapped in a JSON object; valueEncoders, below,
     * write their value bare.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * When true, null fields are dropped rather than written as null.
     */
    public final boolean skipNulls;

    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, EntryEncoder objectEncoder, boolean z) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = objectEncoder;
        this.skipNulls = z;
    }

    @Override
    public final d_2 a(b_2 fieldName, double d) throws IOException {
        String name = fieldName.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final d_2 b(b_2 fieldName, long j) throws IOException {
        String name = fieldName.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    @Override
    public final d_2 c(b_2 fieldName, int i) throws IOException {
        String name = fieldName.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final d_2 d(b_2 fieldName, boolean z) throws IOException {
        String name = fieldName.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    @Override
    public final f_2 e(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final f_2 f(boolean z) throws IOException {
        ensureOpen();
        this.writer.value(z);
        return this;
    }

    @Override
    public final d_2 g(b_2 fieldName, Object obj) throws IOException {
        String name = fieldName.a;
        // Object fields go through writeField, so nulls follow skipNulls and values are encoded by
        // type.
        writeField(obj, name);
        return this;
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // Checks run in this order: null, Number, array, Collection, Map, object encoder, value
        // encoder, Enum, fallback; the first match decides.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else {
            if (obj.getClass().isArray()) {
                // byte arrays are written as a single Base64 string
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    ensureOpen();
                    // Flag 2 is Base64.NO_WRAP, so the string carries no line breaks.
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i2 : (int[]) obj) {
                        jsonWriter.value(i2);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureOpen();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    // Number and Object arrays recurse per element, so nested arrays, collections
                    // and nulls inside them are handled too.
                    for (Number number : (Number[]) obj) {
                        writeValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        writeValue(obj2);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object obj3 : (Collection) obj) {
                    writeValue(obj3);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Entries go through writeField, so with skipNulls a null value drops its key as
                // well.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        writeField(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        // A non-String key fails the cast and is reported as an EncodingException
                        // carrying the key and its class.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Lookup uses the exact runtime class, so a subclass does not match an encoder
                // registered for its parent.
                c_2 objectEncoder = (c_2) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.a(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                e_2 valueEncoder = (e_2) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.a(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    // Enums implementing NumberedEnum write the int from d(); other enums write
                    // their constant name.
                    if (obj instanceof NumberedEnum) {
                        int d = ((NumberedEnum) obj).d();
                        ensureOpen();
                        jsonWriter.value(d);
                    } else {
                        String name = ((Enum) obj).name();
                        ensureOpen();
                        jsonWriter.value(name);
                    }
                    return this;
                } else {
                    jsonWriter.beginObject();
                    // The fallback receives this writer inside a fresh object; an EntryEncoder of
                    // kind 0 throws here.
                    this.fallbackEncoder.a(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    public final JsonValueWriter writeField(Object obj, String str) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // When skipNulls is false, a null is written as an explicit JSON null under its name.
        if (!this.skipNulls) {
            ensureOpen();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                writeValue(obj);
            }
        } else if (obj != null) {
            // null fields are left out entirely
            ensureOpen();
            jsonWriter.name(str);
            writeValue(obj);
        }
        return this;
    }

    /**
     * Throws IllegalStateException when open is false; callers invoke it before writing.
     */
    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
