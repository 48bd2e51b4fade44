/*
 * Abstract IOException subtype, so Idm errors travel through I/O paths.
 */
package com.cylara.authentication.dataaccess.api.exception

import java.io.IOException

abstract class IdmException : IOException()
