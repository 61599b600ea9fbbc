package app.fetch.lookup

import kotlin.reflect.KAnnotatedElement

/**
 * KAnnotatedElement that must also expose a read-only name.
 */
interface Keyed<T>: KAnnotatedElement {
    val name: String

    override fun hashCode(): Int
}
