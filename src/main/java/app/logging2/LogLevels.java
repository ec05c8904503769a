/*
 * Holds the six log levels, numbered 0 to 5 from no_log to verbose, and two lookup maps between
 * each level's lowercase name and its number.
 */
package app.logging2;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import kotlin.Pair;

public abstract class LogLevels {

    static final int NO_LOG = 0;

    static final int ERROR = 1;

    static final int WARN = 2;

    static final int INFO = 3;

    static final int DEBUG = 4;

    static final int VERBOSE = 5;

    /**
     * The keys are exact lowercase names, so "Debug" or any unknown name makes get return null
     * instead of a level.
     */
    public static final HashMap<String, Integer> levelByName = MapsKt.hashMapOf(
            new Pair<>("no_log", NO_LOG),
            new Pair<>("error", ERROR),
            new Pair<>("warn", WARN),
            new Pair<>("info", INFO),
            new Pair<>("debug", DEBUG),
            new Pair<>("verbose", VERBOSE)
    );

    /**
     * This is the exact inverse of levelByName, so converting a name to a level and back gives the
     * same name.
     */
    public static final HashMap<Integer, String> nameByLevel = MapsKt.hashMapOf(
            new Pair<>(NO_LOG, "no_log"),
            new Pair<>(ERROR, "error"),
            new Pair<>(WARN, "warn"),
            new Pair<>(INFO, "info"),
            new Pair<>(DEBUG, "debug"),
            new Pair<>(VERBOSE, "verbose")
    );
}
