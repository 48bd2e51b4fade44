/*
 * The companion's destroyInstance writes a trace log entry and then calls release with null.
 */
package app.device3

import app.logging.Log2

class InitManager {

    companion object {
        fun destroyInstance() {
            Log2.trace("InitManager", "[destroyInstance] #appConfig; no args")
            release(null)
            return
        }

        private fun release(manager: InitManager?) {

        }
    }
}
