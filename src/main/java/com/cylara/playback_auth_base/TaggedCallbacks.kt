package com.cylara.playback_auth_base


/**
 * An authentication-status callback named by the caller (tag), so the log lines and the modules'
 * callback sets tell the pending requests apart.
 */
abstract class TaggedAuthStatusCallback(val tag: String) : AuthenticationService.AuthStatusCallback {
    override fun toString(): String = "TaggedAuthStatusCallback($tag)"
}

/**
 * A resource-authorization callback named by the caller (tag). The module's onAuthorized (token,
 * resource) and onDenied (error code, description) arrive as onResourceAuthorizationSuccess and
 * onResourceAuthorizationFailure.
 */
abstract class TaggedResourceAuthorizationCallback(val tag: String) : AuthenticationService.ResourceAuthCallback {
    open fun onResourceAuthorizationSuccess(adobeToken: String?, resource: String?) {}

    open fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {}

    override fun onAuthorized(token: String?, resourceId: String?) = onResourceAuthorizationSuccess(token, resourceId)

    override fun onDenied(errorCode: String?, description: String?) = onResourceAuthorizationFailure(errorCode, description)

    override fun toString(): String = "TaggedResourceAuthorizationCallback($tag)"
}
