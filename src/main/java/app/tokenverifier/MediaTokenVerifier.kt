package app.tokenverifier

import com.cylara.app.features.tokenverifier.common.MediaTokenResponse

/**
 * An interface for verifying media tokens.
 */
interface MediaTokenVerifier {

    /**
     * Verifies the provided media token.
     *
     * @param mediaToken The token to be verified.
     * @return A [MediaTokenResponse] instance.
     */
    suspend fun verifyToken(mediaToken: String): MediaTokenResponse
}
