package di

import app.util.AppComponent
import app.util.ServiceFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The component's shared instances: the provider builds the instance of its index once and hands the
 * same one to every later caller.
 */
object ProviderFactory {
    @JvmStatic
    fun cached(component: AppComponent, index: Int): Provider<Any> =
        DoubleCheck.provider(ServiceFactory(component, index))
}
