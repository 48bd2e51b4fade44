package app.auth.guard

/**
 * Priority of each initializer. Initializers run in the order of these entries.
 */
enum class InitPriority {
    /**
     * The order of these entries is the run order; reordering them changes startup order.
     */
    HIGH_PRIORITY,
    LOW_PRIORITY,
    NONE_PRIORITY
}
