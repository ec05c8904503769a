/*
 * Returns the single DebuggerLogConfigSerializer instance as the TypeAdapter reached through
 * DebuggerLogConfig.Companion.
 */
package app.config;

import serialization.TypeAdapter;

import org.jetbrains.annotations.NotNull;

public final class ConfigCompanion {
    @NotNull
    public final TypeAdapter serializer() {
        return DebuggerLogConfigSerializer.INSTANCE;
    }
}
