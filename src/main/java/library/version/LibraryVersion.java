/*
 * Immutable value type pairing a library name with a version, with equals, hashCode and toString
 * all based on both fields. Two instances with equal names and versions are interchangeable as set
 * members or map keys.
 */
package library.version;

import text.StringBuilderUtil;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked here; libraryName is stored exactly as given.
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        // Both fields must match by String.equals; equal objects thus give equal hashCode results
        // below.
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both field hashes with the constant so that swapping name and version usually
        // changes the hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringBuilderUtil.appendToString(sb, this.version, "}");
    }
}
