package app.fetch.lookup

import callable.Invocable

/**
 * Joins observing and invoking for one result type R, adding no members.
 */
interface Subscribable<R>: Observable<R>, Invocable<R>
