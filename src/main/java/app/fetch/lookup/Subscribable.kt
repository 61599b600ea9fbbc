/*
 * Merges a property getter and a function returning R into one type.
 */
package app.fetch.lookup

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

interface Subscribable<R>: KProperty.Accessor<R>, KFunction<R>
