package actions

/**
 * Runs the action given to doOnPerform on the first perform() only; later perform() calls do
 * nothing. Setting a new action does not re-arm it.
 */
class OnceAction {
    private var action: (() -> Unit)? = null
    private var performed = false

    fun doOnPerform(action: () -> Unit) {
        this.action = action
    }

    fun perform() {
        if (performed) return
        performed = true
        action?.invoke()
    }
}
