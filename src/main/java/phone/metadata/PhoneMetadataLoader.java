/*
 * Gives each metadata kind a KeyPrefixer built on its own resource path and gives each loader a
 * fresh PhoneMetadataCache. The static initializer runs the constructor once with a
 * DefaultMetadataSource when the class is first initialized. Only the phone number prefixer is
 * kept in a field.
 */
package phone.metadata;

import environment.Environment2;

import loaders.DefaultMetadataSource;
import loaders.PhoneMetadataCache;

import util.keys.KeyPrefixer;

import executors.Executor2;

import buffers.BufferPool;

import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

/**
 * Sets up the resource sources for phone number metadata, short number
 * metadata and alternate formats.
 */

public final class PhoneMetadataLoader {

    static {
        // Runs once, when the class is first initialized and before any instance that callers
        // create.
        new PhoneMetadataLoader(new DefaultMetadataSource());
    }

    /**
     * Created per instance, so loaders don't share a cache.
     */
    public final PhoneMetadataCache cache = new PhoneMetadataCache();
    public final KeyPrefixer metadataSource;

    public PhoneMetadataLoader(final Environment2 metadataSource) {

        // The three paths share one directory and differ only in the final name, one for each
        // metadata kind.
        this.metadataSource =
                new KeyPrefixer("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");
        final KeyPrefixer shortNumberMetadataSource =
                new KeyPrefixer("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
        final KeyPrefixer alternateFormatSource =
                new KeyPrefixer("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");

        // Both providers wrap a component sized with the same count of 4.
        final Provider executor = new Provider(new BufferPool(4));
        final Provider executor2 = new Provider(new Executor2(4));
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();

    }
}
