package useragent

/**
 * The platform's HTTP user agent (the `http.agent` system property), empty where it has none.
 */
object DefaultUserAgentProvider : UserAgentProvider {
    override fun value(): String = System.getProperty("http.agent") ?: ""
}
