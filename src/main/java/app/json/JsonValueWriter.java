/*
 * Serializes an object graph to JSON through an Android JsonWriter wrapped around the given
 * Writer. writeValue picks an encoding by the kind of value and recurses into arrays, collections
 * and maps. For other objects it looks up a per-class serializer or value adapter in the two
 * registries, and those call back into this same instance through the FieldWriter and ValueWriter
 * methods to emit names and values. writeField is where the serializeNulls setting applies, so map
 * entries and fields sent through write follow it, while null elements inside arrays and
 * collections are always written as JSON null.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.model.ClassSerializer;
import app.model.FieldDescriptor;
import app.model.FieldWriter;
import app.model.SerializationException;
import app.model.Serializer;
import app.model.ValueAdapter;
import app.model.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldWriter, ValueWriter {
    public final JsonWriter writer;
    public final Map objectSerializers;
    public final Map valueAdapters;
    public final ClassSerializer fallbackWriter;
    public final boolean serializeNulls;
    /**
     * Starts true and is read by ensureActive before most writes; once it is false, each of those
     * writes throws IllegalStateException.
     */
    public boolean active = true;

    public JsonValueWriter(
            Writer writer,
            HashMap objectSerializers,
            HashMap valueAdapters,
            FallbackWriter fallbackWriter,
            boolean serializeNulls
    ) {
        // The caller's Writer is wrapped rather than stored, so all output, including the nesting
        // state of the begin and end calls, goes through this one JsonWriter.
        this.writer = new JsonWriter(writer);
        this.objectSerializers = objectSerializers;
        this.valueAdapters = valueAdapters;
        this.fallbackWriter = fallbackWriter;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Emits one JSON value and returns this for chaining. The checks run in a fixed order and the
     * first match wins: a serializer registered for a Map class is never reached because the Map
     * branch comes first, and an enum with a registered value adapter is written by the adapter,
     * not by name.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return this;
        }

        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }

        if (value.getClass().isArray()) {
            // A byte array becomes a single Base64 string without line breaks instead of a JSON
            // array; for example {1, 2, 3} is written as "AQID".
            if (value instanceof byte[]) {
                byte[] byteValues = (byte[]) value;
                writeString(Base64.encodeToString(byteValues, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                int[] intValues = (int[]) value;
                for (int intValue : intValues) {
                    writer.value(intValue);
                }
            } else if (value instanceof long[]) {
                long[] longValues = (long[]) value;
                for (long longValue : longValues) {
                    ensureActive();
                    writer.value(longValue);
                }
            } else if (value instanceof double[]) {
                double[] doubleValues = (double[]) value;
                for (double doubleValue : doubleValues) {
                    writer.value(doubleValue);
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleanValues = (boolean[]) value;
                for (boolean booleanValue : booleanValues) {
                    writer.value(booleanValue);
                }
            } else if (value instanceof Number[]) {
                Number[] numberValues = (Number[]) value;
                for (Number numberValue : numberValues) {
                    writeValue(numberValue);
                }
            } else {
                // Any other array of references recurses per element, so nested arrays, maps and
                // objects nest in the output.
                Object[] objectValues = (Object[]) value;
                for (Object objectValue : objectValues) {
                    writeValue(objectValue);
                }
            }
            writer.endArray();
            return this;
        }

        if (value instanceof Collection) {
            Collection collectionValue = (Collection) value;
            writer.beginArray();
            for (Object objectValue : collectionValue) {
                writeValue(objectValue);
            }
            writer.endArray();
            return this;
        }

        if (value instanceof Map) {
            writer.beginObject();
            Map mapValue = (Map) value;
            // Each entry goes through writeField, so with serializeNulls off an entry whose value
            // is null is left out entirely. Keys must be Strings; for any other key the cast fails
            // and is rethrown as SerializationException naming the key and its class, e.g. an
            // Integer key 5 gives "got 5 of type class java.lang.Integer".
            for (Map.Entry entry : (Set<Map.Entry>) mapValue.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new SerializationException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key,
                                    key.getClass()
                            ),
                            e
                    );
                }
            }
            writer.endObject();
            return this;
        }

        Class<?> valueClass = value.getClass();
        // The lookup uses the exact runtime class, so a subclass does not match its parent's
        // entry. A class serializer fills the braces opened here by calling back into write,
        // writeInt and the other field methods.
        Serializer classSerializer = (ClassSerializer) objectSerializers.get(valueClass);
        if (classSerializer != null) {
            writer.beginObject();
            classSerializer.serialize(value, this);
            writer.endObject();
            return this;
        }

        valueClass = value.getClass();
        // A value adapter gets no surrounding braces, so it must write exactly one value itself,
        // for instance through writeString or writeBoolean.
        Serializer valueAdapter = (ValueAdapter) valueAdapters.get(valueClass);
        if (valueAdapter != null) {
            valueAdapter.serialize(value, this);
            return this;
        }

        // Enums are written as their constant name, so a constant RED becomes the string "RED".
        if (value instanceof Enum) {
            String enumName = ((Enum) value).name();
            writeString(enumName);
            return this;
        }

        // Anything not matched above becomes a JSON object filled by fallbackWriter.
        writer.beginObject();
        fallbackWriter.serialize(value, this);
        writer.endObject();
        return this;
    }

    /**
     * Writes a bare value, so the caller must already be inside an array or have just written a
     * field name.
     */
    @Override
    public ValueWriter writeString(String value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public ValueWriter writeBoolean(boolean value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldWriter write(FieldDescriptor field, Object object) throws IOException {
        return writeField(object, field.name);
    }

    /**
     * Primitive fields have no null case, so the name and value are both written, with the active
     * check before each.
     */
    @Override
    public final FieldWriter writeInt(FieldDescriptor field, int object) throws IOException {
        String name = field.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(object);
        return this;
    }

    @Override
    public final FieldWriter writeLong(FieldDescriptor field, long object) throws IOException {
        String name = field.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(object);
        return this;
    }

    @Override
    public final FieldWriter writeBoolean(FieldDescriptor field, boolean object) throws IOException {
        String name = field.name;
        ensureActive();
        writer.name(name);
        writeBoolean(object);
        return this;
    }

    /**
     * Writes a name and value pair. With serializeNulls on, a null becomes "key": null; with it
     * off, nothing at all is written, so the key is absent from the object. Non-null values go
     * through writeValue in both modes.
     */
    public final JsonValueWriter writeField(Object value, String key) throws IOException {
        if (!serializeNulls) {
            // In this mode a null value writes neither its name nor a value.
            if (value == null) {
                return this;
            }
            ensureActive();
            writer.name(key);
            return writeValue(value);
        }

        ensureActive();
        writer.name(key);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * Only reads the flag and never changes it.
     */
    public final void ensureActive() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore."
            );
        }
    }
}
