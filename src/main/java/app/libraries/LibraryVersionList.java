/*
 * Holds a space-separated text form of a set of library versions, together with the adapter passed
 * in as listener.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String libraryList;
    public final MultiAdapter listener;

    // Joins the entries as "name/version", separated by spaces.
    public static String formatLibraries(Set libs) {
        StringBuilder sb = new StringBuilder();
        Iterator it = libs.iterator();
        // Order follows the set's iterator, and the separator is added only when another entry
        // follows; e.g. entries (a,1) and (b,2) yield "a/1 b/2", and an empty set yields an empty
        // string.
        while (it.hasNext()) {
            LibraryVersion lv = (LibraryVersion) it.next();
            sb.append(lv.libraryName);
            sb.append('/');
            sb.append(lv.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public LibraryVersionList(Set libs, MultiAdapter listener) {
        this.libraryList = formatLibraries(libs);
        this.listener = listener;
    }
}
