/*
 * A named boolean flag, kept per app by GateKeeperCache.
 */
package gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
