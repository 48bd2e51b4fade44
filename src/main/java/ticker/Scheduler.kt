package ticker

/**
 * The core injector's scheduler binding (no caller in the tree asks it for anything).
 */
class Scheduler
