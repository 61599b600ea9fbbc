package app.fetch.lookup

/**
 * Something whose result of type R can be watched.
 */
interface Observable<R>
