package app.fetch.lookup

/**
 * Identifiable that must also expose a read-only name.
 */
interface Keyed<T>: Identifiable {
    val name: String

    override fun hashCode(): Int
}
