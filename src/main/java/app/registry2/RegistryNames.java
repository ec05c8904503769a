/*
 * Two static, insertion-ordered raw sets shared by all code, with no locking.
 */
package app.registry2;

import java.util.LinkedHashSet;

public abstract class RegistryNames {
    public static final LinkedHashSet registeredNames = new LinkedHashSet();
    public static final LinkedHashSet pendingNames = new LinkedHashSet();
}
