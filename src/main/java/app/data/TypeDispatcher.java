/*
 * Runs many small callbacks through one class, and the final type chosen at construction picks the
 * branch in each method. createComponent builds Firebase components and executors, transform works
 * on SQLite databases and cursors or turns a crash report into bytes, and readValue parses parts
 * of a crash report from JSON. The same number means different things in each method, and unlisted
 * numbers fall to that method's default branch. Branches chain by creating new instances: the
 * transport-context query passes its cursor to a type-6 instance, and thread parsing passes each
 * frame to a type-25 instance.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.appcompat.widget.j4_2;

import app.builders.ModuleBuilder;
import app.checks.Assertions;
import app.clicks.ClickCallback;
import app.components.ComponentFactory;
import app.components.ComponentKey;
import app.components.RegistrarProcessor;
import app.contexts.TransportContext;
import app.core.HandlerHolder;
import app.core2.SummaryBinding;
import app.encoding.JsonEncoder;
import app.executors.DirectExecutor;
import app.libraries.LibraryVersion;
import app.libraries.LibraryVersionList;
import app.libraries.MultiAdapter;
import app.libraries.VersionExtractor;
import app.model2.RequestEvent;
import app.persistence.EventStore;
import app.persistence.StoreFunction;
import app.priority.PriorityMapping;
import app.reportjson.ReportJsonTransform;
import app.reports.BuildIdMapping;
import app.reports.CrashReport;
import app.reports.ReportFile;
import app.reportsender.ReportSender;
import app.results.ResultEvent;
import app.results.ResultListener;
import app.sync.SynchronizationException;
import app.transport.ScheduleCallback;
import app.transport.ValueTransformer;

import com.google.android.gms.internal.measurement.f6_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TypeDispatcher implements
        ComponentFactory,
        ValueTransformer,
        StoreFunction,
        ClickCallback,
        VersionExtractor,
        RegistrarProcessor,
        ResultListener,
        ScheduleCallback {

    /**
     * Final, so an instance keeps one behavior for its whole life; an instance made for one
     * interface is only meaningful in the method whose cases cover its number.
     */
    public final int type;

    public TypeDispatcher(int type) {
        this.type = type;
    }

    /**
     * Passes each argument, together with its parameter name, to Assertions.checkParameter, first
     * billingResult and then s.
     */
    public static void requireNonNullArgs(RequestEvent billingResult, String s) {
        Assertions.checkParameter(billingResult, "billingResult");
        Assertions.checkParameter(s, "s");
    }

    @Override
    public List collectComponents(ComponentRegistrar registrar) {
        // Returns the registrar's own component list as it is.
        return registrar.getComponents();
    }

    @Override
    public Object createComponent(j4_2 container) {
        // Cases 0 and 5 build from the container, cases 1 to 3 call get() on static fields of
        // ExecutorsRegistrar, and case 4 returns the shared DirectExecutor; every other type
        // builds a LibraryVersionList.
        switch (type) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return ExecutorsRegistrar.a.get();
            case 2:
                return ExecutorsRegistrar.c.get();
            case 3:
                return ExecutorsRegistrar.b.get();
            case 4:
                return DirectExecutor.INSTANCE;
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // Pairs every component registered for LibraryVersion with one MultiAdapter that
                // is shared by all callers.
                Set set = container.d(ComponentKey.of(LibraryVersion.class));
                MultiAdapter multiAdapter = MultiAdapter.sharedInstance;
                // Double-checked creation: the unlocked read skips the lock once the adapter
                // exists, and the second read under the class lock stops two racing threads from
                // each creating one.
                if (multiAdapter == null) {
                    synchronized (MultiAdapter.class) {
                        multiAdapter = MultiAdapter.sharedInstance;
                        if (multiAdapter == null) {
                            multiAdapter = new MultiAdapter(0);
                            MultiAdapter.sharedInstance = multiAdapter;
                        }
                    }
                }
                return new LibraryVersionList(set, multiAdapter);
        }
    }

    @Override
    public Object transform(Object value) {
        // Cases 2 to 10 take SQLite objects; the default branch, reached by 0, 1 or any number
        // above 10, serializes a CrashReport.
        switch (type) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) value;
                // Returns each distinct context that has at least one row in events. Contexts
                // without events are left out, and the column order here (id, backend_name,
                // priority, extras) is the one the type-6 reader indexes by.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new TypeDispatcher(6));
            case 3:
                // Wraps the incoming Throwable as the cause, so this branch never returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) value);
            case 4:
                Cursor countCursor = (Cursor) value;
                // Reads the first column of the first row, such as a count; an empty cursor gives
                // 0L.
                return countCursor.moveToNext() ? countCursor.getLong(0) : 0L;
            case 5:
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) value);
            case 6:
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Builds one TransportContext per row from columns 1 to 3. Column 0, the id,
                    // is not read.
                    Cursor cursor = (Cursor) value;
                    if (!cursor.moveToNext()) {
                        return arrayList;
                    }
                    HandlerHolder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array; any
                    // other text is Base64-decoded with default flags.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
            case 7:
                Cursor idCursor = (Cursor) value;
                // Unlike case 4, an empty cursor gives null here, so callers can tell "no row"
                // apart from a stored 0.
                return idCursor.moveToNext() ? Long.valueOf(idCursor.getLong(0)) : null;
            case 8:
                // True when the query returned at least one row; it uses the row count and does
                // not move the cursor.
                return Boolean.valueOf(((Cursor) value).getCount() > 0);
            case 9:
                // Also tests for a row, but by advancing the cursor, which leaves it on the first
                // row.
                return Boolean.valueOf(((Cursor) value).moveToNext());
            case 10:
                // Works in two passes: it gathers each row's blob while adding up their lengths,
                // then copies them back to back. Rows of 3 and 5 bytes give an 8-byte array with
                // the second blob starting at offset 3; no rows give an empty array.
                ArrayList arrayList2 = new ArrayList();
                int i = 0;
                while (true) {
                    Cursor blobCursor = (Cursor) value;
                    if (!blobCursor.moveToNext()) {
                        break;
                    }
                    byte[] blob = blobCursor.getBlob(0);
                    arrayList2.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            default:
                // Encodes the report as JSON through ReportJsonTransform.ENCODER and returns the
                // text as UTF-8 bytes. An IOException from encode is caught, so whatever the
                // writer already holds is returned.
                CrashReport report = (CrashReport) value;
                // getClass() is called only for its side effect: a null receiver throws
                // NullPointerException at this point.
                ReportSender.DEFAULT.getClass();
                JsonEncoder encoder = ReportJsonTransform.ENCODER;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.encode(report, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public void onError(Exception exception) {
    }

    public Object readValue(JsonReader reader) throws IOException {
        String name;
        // Types 18 to 25 each read one piece of a crash report; 20 and 21 both read an entry, and
        // 25 and every unlisted type read a frame.
        switch (type) {
            case 18:
                return ReportJsonTransform.parseElement(reader);
            case 19:
                String value = null;
                byte[] contents = null;
                JsonEncoder encoder = ReportJsonTransform.ENCODER;
                // Reads filename as text and contents as Base64 with flag 2 (NO_WRAP), in any key
                // order. Unknown keys are skipped, so extra fields do not fail the parse.
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    if (key.equals("filename")) {
                        value = reader.nextString();
                        if (value == null) {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (key.equals("contents")) {
                        contents = Base64.decode(reader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // Names each missing field in the error. For example, an object with only filename
                // fails with "Missing required properties: contents".
                String str = "";
                if (value == null) {
                    str = "".concat(" filename");
                }
                if (contents == null) {
                    str = str.concat(" contents");
                }
                if (str.isEmpty()) {
                    return new ReportFile(value, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(str));
            case 20:
                return ReportJsonTransform.parseEntry(reader);
            case 21:
                return ReportJsonTransform.parseEntry(reader);
            case 22:
                String buildId = null;
                String libraryName = null;
                String arch = null;
                JsonEncoder encoder2 = ReportJsonTransform.ENCODER;
                reader.beginObject();
                // Reads the three strings arch, libraryName and buildId in any order, and skips
                // unknown keys.
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Reuses value, declared in case 19, to collect missing names. An object holding
                // only buildId fails with "Missing required properties: arch libraryName".
                value = arch == null ? "".concat(" arch") : "";
                if (libraryName == null) {
                    value = value.concat(" libraryName");
                }
                if (buildId == null) {
                    value = f6_2.i(value, " buildId");
                }
                if (value.isEmpty()) {
                    // The constructor takes arch, libraryName, buildId in that order, which
                    // differs from the order the keys are matched.
                    return new BuildIdMapping(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(value));
            case 23:
                JsonEncoder encoder3 = ReportJsonTransform.ENCODER;
                // Fills a SummaryBinding field by field: importance is read as an int, and frames
                // as an array whose elements are each parsed by a type-25 instance, that is, by
                // parseFrame.
                SummaryBinding threadBuilder = new SummaryBinding(10);
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            threadBuilder.name = name;
                            break;
                        case "importance":
                            threadBuilder.importance = reader.nextInt();
                            break;
                        case "frames":
                            threadBuilder.frames = ReportJsonTransform.parseArray(reader, new TypeDispatcher(25));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return threadBuilder.build();
            case 24:
                JsonEncoder encoder4 = ReportJsonTransform.ENCODER;
                // Reads size and baseAddress as longs. The uuid is Base64-decoded (NO_WRAP) and
                // the bytes are turned into a string with CrashReport.UTF_8.
                ModuleBuilder moduleBuilder = new ModuleBuilder(19);
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            moduleBuilder.name = name;
                            break;
                        case "size":
                            moduleBuilder.size = reader.nextLong();
                            break;
                        case "uuid":
                            moduleBuilder.uuid = new String(Base64.decode(reader.nextString(), 2), CrashReport.UTF_8);
                            break;
                        case "baseAddress":
                            moduleBuilder.baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return moduleBuilder.build();
            case 25:
                return ReportJsonTransform.parseFrame(reader);
            default:
                return ReportJsonTransform.parseFrame(reader);
        }
    }

    @Override
    public void onResult(ResultEvent result) {
    }
}
