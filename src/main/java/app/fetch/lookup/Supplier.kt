/*
 * Describes a keyless property that is also a no-argument function yielding V through a Handle.
 */
package app.fetch.lookup

import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

interface Supplier<V>: KProperty<V>, Function0<V> {
    fun get(): V

    val source: Handle<V>

    interface Handle<V>: Subscribable<V>, Function0<V>
}
