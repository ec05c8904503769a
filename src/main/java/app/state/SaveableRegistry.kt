/*
 * Implements Compose's SaveableStateRegistry. Values restored from an earlier save are handed out
 * once each, front first, through consumeRestored. Providers are collected per key by
 * registerProvider, and performSave merges their current values over whatever restored values were
 * never consumed. Each non-null value is checked against canSaveFunction before it goes into the
 * saved map.
 */
package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry

class SaveableRegistry(
    restoredValues: Map<String, List<Any?>>?,
    val canSaveFunction: (Any?) -> Boolean,
) : SaveableStateRegistry {

    /**
     * Copied into a mutable map because consumeRestored removes entries; a null restore source
     * becomes an empty map.
     */
    val restored: MutableMap<String, List<Any?>> =
        restoredValues?.toMutableMap() ?: mutableMapOf()
    /**
     * Several providers may share a key; each list keeps registration order, which performSave
     * relies on.
     */
    val suppliers = mutableMapOf<String, MutableList<Function0<Any?>>>()

    override fun canBeSaved(value: Any): Boolean = canSaveFunction.invoke(value)

    override fun consumeRestored(key: String): Any? {
        // Pops the head of the list, so [a, b, c] returns a and leaves [b, c]; a missing or empty
        // list gives null.
        val list = restored.remove(key)
        if (list.isNullOrEmpty()) return null
        if (list.size > 1) {
            restored[key] = list.subList(1, list.size)
        }
        return list.first()
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(!key.isBlank()) { "Registered key is empty or blank" }

        suppliers.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                // Removing the key and putting it back only when providers remain means no empty
                // list is left behind.
                val list = suppliers.remove(key)
                list?.remove(valueProvider)
                if (!list.isNullOrEmpty()) suppliers[key] = list
            }
        }
    }

    override fun performSave(): Map<String, List<Any?>> {
        // Starting from the unconsumed restored values keeps them alive through another save
        // cycle.
        val mutableMap = restored.toMutableMap()
        suppliers.forEach { supplier ->
            when (supplier.value.size) {
                1 -> {
                    val value = supplier.value.first().invoke()
                    // A null result from a lone provider writes nothing, so any leftover restored
                    // list for that key survives unchanged.
                    value?.let { notNullValue ->
                        check(canBeSaved(notNullValue)) { "item can't be saved" }
                        mutableMap[supplier.key] = listOf(notNullValue)
                    }
                }
                else -> {
                    // With several providers, nulls are kept in their slots so consumeRestored
                    // later returns values in registration order.
                    mutableMap[supplier.key] = List(supplier.value.size) { index ->
                        supplier.value[index].invoke().also { savedValue ->
                            savedValue?.let { notNullValue ->
                                check(canBeSaved(notNullValue)) { "item can't be saved" }
                            }
                        }
                    }
                }
            }
        }
        return mutableMap
    }
}
