/*
 * Holds a fixed error code and description that replace a received token.
 */
package com.cylara.playback_auth_base.model

import java.io.Serializable

data class MockAdobeError(val errorCode: String, val errorDescription: String) : Serializable
