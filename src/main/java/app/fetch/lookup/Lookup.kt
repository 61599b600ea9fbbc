package app.fetch.lookup

import functions.Mapper

/**
 * get maps a key T to a value V; provider is an Accessor over the same T and V.
 */
interface Lookup<T, V>: Releasable<V>, Mapper<T, V> {

    val provider: Accessor<T, V>

    fun get(key: T): V

    interface Accessor<T, V>: Subscribable<V>, Mapper<T, V> {
    }
}
