/*
 * Pairs a provider list with the source it came from, offering an alphabetical copy and a capped
 * top-nine view.
 */
package mvpd

import com.cylara.playback_auth_base.model.AuthMVPD

class MvpdData(val source: MvpdSource, private val allProviders: List<AuthMVPD>) {

    /**
     * Sorted once at construction by mvpdDisplayName, and compareValues puts null names first.
     */
    val sortedProviders: List<AuthMVPD> = allProviders.sortedWith(ProviderComparator())

    /**
     * Works on the received order, not sortedProviders, and FALLBACK keeps only tier 1; shorter
     * lists come back whole.
     */
    fun getTopProviders(): List<AuthMVPD> {
        return when (source) {
            MvpdSource.PERSONALIZED -> allProviders.take(9)
            MvpdSource.FALLBACK -> allProviders.filter { provider -> provider.tier == 1 }.take(9)
        }
    }

    private class ProviderComparator : Comparator<AuthMVPD> {
        override fun compare(o1: AuthMVPD, o2: AuthMVPD): Int {
            return compareValues(o1.mvpdDisplayName, o2.mvpdDisplayName)
        }
    }

    override fun toString(): String {
        return "MvpdData(source=$source, allProviders[${allProviders.size}])"
    }

    private companion object
}
