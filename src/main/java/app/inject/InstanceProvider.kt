package app.inject

/** The component's providers are javax.inject providers. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
