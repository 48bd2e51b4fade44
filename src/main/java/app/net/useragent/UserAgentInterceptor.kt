package app.net.useragent

import uz.e0_2
import uz.w_2

class UserAgentInterceptor(private val userAgent: String) : w_2 {

    /**
     * Every outgoing request gets the configured User-Agent header before it is passed down the
     * chain.
     */
    override fun intercept(chain: w_2.a_2): e0_2 {
        val original = chain.b()
        val request = original.i()
            .e("User-Agent", userAgent)
            .b()
        return chain.a(request)
    }
}
