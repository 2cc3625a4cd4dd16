/*
 * Immutable pair of a library name and a version string, both required to be non-null, with
 * value-based equality, hashing and a readable text form.
 */
package app.libraries;

import app.text.StringUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Rejects null in either argument with NullPointerException, checking the name first, so every
     * later method can dereference both fields without a null check.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libVersion.libraryName) && this.version.equals(libVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringUtils.appendAndBuild(sb, this.version, "}");
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the constant 1000003, so objects that equals treats as
        // equal, by comparing these same two fields, always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
