package app.fetch.lookup

import kotlin.reflect.KProperty

/**
 * Joins Lookup and KProperty over the same value type V, adding no members.
 */
interface KeyValueLookup<T, V>: Lookup<T, V>, KProperty<V> {
}
