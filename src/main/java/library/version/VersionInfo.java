/*
 * Builds a space-separated name/version string from a set once at construction. On each describe
 * call it appends the entries currently held in the shared VersionCache set, reading that set
 * under its own lock.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final String versionString;
    public final VersionCache cache;

    public VersionInfo(Set<LibraryVersion> set, VersionCache versionCache) {
        // Computed once, so later changes to the passed set never alter versionString.
        this.versionString = joinVersions(set);
        this.cache = versionCache;
    }

    // Joins the entries as "name/version", separated by spaces.
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // Adds a space only between entries: {a/1, b/2} gives "a/1 b/2", and an empty set
            // gives "".
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        VersionCache versionCache = this.cache;
        Set libraries;
        synchronized (versionCache.libraryVersions) {
            // Collections.unmodifiableSet returns a read-only view backed by the live set, not a
            // copy.
            libraries = Collections.unmodifiableSet(versionCache.libraryVersions);
        }
        // With no cached entries the result is exactly versionString, with no trailing space.
        if (libraries.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        Set currentLibraries;
        synchronized (versionCache.libraryVersions) {
            currentLibraries = Collections.unmodifiableSet(versionCache.libraryVersions);
        }
        // Example: versionString "app/1" plus cached core/2 gives "app/1 core/2".
        sb.append(joinVersions(currentLibraries));
        return sb.toString();
    }
}
