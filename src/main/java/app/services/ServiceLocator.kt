package app.services

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import com.onesignal.internal.a_2
import user.OneSignalUser

/**
 * Global accessor for the lazily created SDK instance and its services.
 */
object ServiceLocator {

    /** Process-wide lazy singleton. Created on first access. */
    private val providerLazy: Lazy<SdkEntryPoint> = lazy {
        // Runs once per process, on the first read of providerLazy; Kotlin's default lazy mode is
        // synchronized, so concurrent first callers all get the same instance.
        a_2()
    }

    /** Returns the SDK instance for this process without initializing the SDK. */
    @JvmStatic
    fun getServiceProvider(): SdkEntryPoint =
        providerLazy.value

    /** Returns the SDK instance as its [IServiceProvider]. */
    @JvmStatic
    fun getServices(): IServiceProvider =
        getServiceProvider() as IServiceProvider

    /** The current user of the SDK instance. */
    @JvmStatic
    val user: OneSignalUser
        get() = getServiceProvider().user

    /** Initializes the SDK with the given context and no explicit app id. */
    @JvmStatic
    fun initWithContext(context: Context): Boolean =
        getServiceProvider().initWithContext(context, null)

    /**
     * Reading this creates the SDK instance if it does not exist yet, but does not initialize it.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = getServiceProvider().isInitialized

}
