package app.fetch.lookup

/**
 * A value holder that Lookup and Supplier share over the same value type.
 */
interface Releasable<V>
