/*
 * Immutable value holding a log level, a logging on/off switch and an expiry time. It is built
 * either directly or from decoded fields that carry a presence bitmask. equals, hashCode and
 * toString all use the same three fields, so equal configs hash alike.
 */
package app.config;

import app.serialization.SerializableModel;
import app.serialization.internal.SerializationErrors;
import app.text.LanguageWordResolver;

import org.jetbrains.annotations.NotNull;

@SerializableModel
public final class DebuggerLogConfig {
    @NotNull
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public final int logLevel;
    public final boolean isLoggingEnabled;
    public final long expiryTime;

    /**
     * The argument order differs from the field order: expiryTime comes before isLoggingEnabled.
     */
    public DebuggerLogConfig(int logLevel, long expiryTime, boolean isLoggingEnabled) {
        this.logLevel = logLevel;
        this.isLoggingEnabled = isLoggingEnabled;
        this.expiryTime = expiryTime;
    }

    // All three fields must have been present in the decoded input.
    public DebuggerLogConfig(boolean isLoggingEnabled, int flags, int logLevel, long expiryTime) {
        // Each low bit of flags marks one decoded field, and all three must be set. Flags 5
        // (binary 101) gives 5 & 7 = 5 and fails, while 7 or 15 passes.
        if (7 != (flags & 7)) {
            SerializationErrors.throwMissingFieldException(flags, 7, DebuggerLogConfigSerializer.descriptor);
            // If the helper ever returns, throwing null raises a NullPointerException, so no
            // object is built with missing fields.
            throw null;
        }
        this.logLevel = logLevel;
        this.isLoggingEnabled = isLoggingEnabled;
        this.expiryTime = expiryTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof DebuggerLogConfig)) return false;
        DebuggerLogConfig debuggerLogConfig = (DebuggerLogConfig) o;
        int n = debuggerLogConfig.logLevel;
        if (logLevel != n) return false;
        if (isLoggingEnabled != debuggerLogConfig.isLoggingEnabled) return false;
        return expiryTime == debuggerLogConfig.expiryTime;
    }

    @Override
    public final int hashCode() {
        int n = logLevel;
        int n2 = Integer.hashCode(n);
        // Starts from the log level hash times 31, mixes in the boolean through the helper, then
        // adds the expiry time hash.
        return Long.hashCode(expiryTime)
                + LanguageWordResolver.combineHash(n2 * 31, 31, isLoggingEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DebuggerLogConfig(logLevel=");
        stringBuilder.append(logLevel);
        stringBuilder.append(", isLoggingEnabled=");
        stringBuilder.append(isLoggingEnabled);
        stringBuilder.append(", expiryTime=");
        return LanguageWordResolver.appendClosing(stringBuilder, expiryTime, ')');
    }
}
