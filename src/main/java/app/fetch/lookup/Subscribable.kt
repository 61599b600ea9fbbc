package app.fetch.lookup

import kotlin.reflect.KFunction

/**
 * Joins observing and invoking for one result type R, adding no members.
 */
interface Subscribable<R>: Observable<R>, KFunction<R>
