package app.fetch.lookup

import functions.Producer

/**
 * Keyless counterpart of Lookup: get takes no argument, and source is a Handle of the same V.
 */
interface Supplier<V>: Releasable<V>, Producer<V> {
    fun get(): V

    val source: Handle<V>

    interface Handle<V>: Subscribable<V>, Producer<V>
}
