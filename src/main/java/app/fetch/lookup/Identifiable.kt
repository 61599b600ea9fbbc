package app.fetch.lookup

/**
 * Something that is known by its identity.
 */
interface Identifiable
