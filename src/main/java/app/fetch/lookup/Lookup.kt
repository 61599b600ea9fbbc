/*
 * Describes a property that can also be called as a function from key T to V, with an Accessor as
 * its provider.
 */
package app.fetch.lookup

import kotlin.jvm.functions.Function1
import kotlin.reflect.KProperty

interface Lookup<T, V>: KProperty<V>, Function1<T, V> {

    val provider: Accessor<T, V>

    fun get(key: T): V

    interface Accessor<T, V>: Subscribable<V>, Function1<T, V> {
    }
}
