package com.cylara.authentication.dataaccess.api.exception

import java.io.IOException

/**
 * Extends IOException so OkHttp interceptors can throw any subtype without wrapping it.
 */
sealed class IdmException : IOException()
