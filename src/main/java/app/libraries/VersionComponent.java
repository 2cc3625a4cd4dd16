/*
 * A component factory whose result depends on kind. Kind 0 reads a value about the app or device
 * from the Context in the container and wraps it, with the component name, in a LibraryVersion.
 * Any other kind forwards to the entry's own factory inside a trace section labelled with the
 * name. The source object is cast according to kind, so for kind 0 it must be a VersionExtractor
 * that is also a TypeDispatcher, and for any other kind it must be a ComponentEntry.
 */
package app.libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.j4_2;

import app.components.ComponentEntry;
import app.components.ComponentFactory;
import app.data.TypeDispatcher;

import com.google.firebase.FirebaseCommonRegistrar;

public final class VersionComponent implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    @Override
    public final Object create(j4_2 container) {
        int kind = this.kind;
        String name = this.name;
        Object source = this.source;
        switch (kind) {
            case 0:
                VersionExtractor extractor = (VersionExtractor) source;
                Context context = (Context) container.a(Context.class);
                String version;
                // The dispatcher type picks the value: 12 gives the target SDK, 13 the minimum
                // SDK, 14 the device form factor, and any other type the installer package name.
                // Each case that finds nothing yields an empty string, because LibraryVersion
                // rejects null.
                switch (((TypeDispatcher) extractor).type) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // E.g. a target SDK of 33 yields the version "33".
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        } else {
                            version = "";
                            break;
                        }
                    case 13:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            version = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        } else {
                            version = "";
                            break;
                        }
                    case 14:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in the order tv, watch, automotive, embedded, so a device
                        // reporting several features gets the first match; embedded is only
                        // checked from API 26.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        } else if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "";
                            break;
                        } else {
                            version = "embedded";
                            break;
                        }
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer name gives an empty string; any other name is passed
                        // through FirebaseCommonRegistrar.a.
                        if (installerPackageName == null) {
                            version = "";
                            break;
                        } else {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                }
                return new LibraryVersion(name, version);
            default:
                ComponentEntry entry = (ComponentEntry) source;
                try {
                    // The finally block ends the trace section even when the factory throws, which
                    // keeps begin and end calls paired on this thread.
                    Trace.beginSection(name);
                    return entry.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public VersionComponent(int kind, Object source, String name) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }
}
