/*
 * Holds a volatile static slot for a shared instance and a mutable set of LibraryVersion entries,
 * whose readers lock on the set itself.
 */
package library.version;

import java.util.HashSet;

public final class VersionCache {
    /**
     * Volatile so a stored instance becomes visible to other threads without extra locking.
     */
    public static volatile VersionCache instance;
    public final HashSet libraryVersions;

    public VersionCache(int kind) {
        // Both kinds start with an empty set.
        switch (kind) {
            case 1:
                this.libraryVersions = new HashSet();
                return;
            default:
                this.libraryVersions = new HashSet();
                return;
        }
    }
}
