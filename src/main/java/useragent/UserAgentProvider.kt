package useragent

import playerutil.StringSource

/**
 * Gives the user agent that the SDK's HTTP clients send.
 */
interface UserAgentProvider : StringSource
