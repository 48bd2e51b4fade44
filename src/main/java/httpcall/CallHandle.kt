package httpcall

/**
 * A request that has been sent (the handle enqueue calls give back). Callers only keep it, so it
 * has no members.
 */
interface CallHandle
