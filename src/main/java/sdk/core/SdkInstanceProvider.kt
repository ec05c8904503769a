/*
 * Keeps one InstanceRepository per SDK instance id for the whole process, building each one lazily
 * from the context and the SDK instance.
 */
package sdk.core

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import app.databinding2.BindingHolder
import sdk.SdkInstance
import sdk.repository.InstanceRepository

/**
 * Caches one [InstanceRepository] per SDK instance id.
 */
object SdkInstanceProvider {
    val instances: MutableMap<String, InstanceRepository> = ConcurrentHashMap()

    fun getInstance(context: Context, sdkInstance: SdkInstance): InstanceRepository {
        // The first lookup takes no lock. On a miss, the lock and the second lookup keep two
        // threads from each creating a repository for the same id.
        return instances[sdkInstance.instanceMeta.instanceId] ?: synchronized(instances) {
            return instances[sdkInstance.instanceMeta.instanceId] ?: InstanceRepository(BindingHolder(context, sdkInstance)).also {
                instances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }
}
