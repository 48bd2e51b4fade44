package soldador

/**
 * Passed along with a post of the queued preview requests ([GardatixRepository.fetch]); the
 * repository answers it no callbacks.
 */
interface GardatixListener
