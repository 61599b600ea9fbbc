package app.fetch.lookup

/**
 * Joins Lookup and Releasable over the same value type V, adding no members.
 */
interface KeyValueLookup<T, V>: Lookup<T, V>, Releasable<V> {
}
