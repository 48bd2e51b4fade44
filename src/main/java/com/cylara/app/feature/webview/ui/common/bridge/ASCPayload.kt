package com.cylara.app.feature.webview.ui.common.bridge

import com.squareup.moshi.JsonClass

/**
 * 웹뷰 브리지 명령에 실리는 Payload 입니다.
 */
sealed class ASCPayload {

    /** 구글 로그인 */
    @JsonClass(generateAdapter = true)
    data class GoogleSignIn(val clientId: String?) : ASCPayload()

    /** 구글 로그아웃 */
    @JsonClass(generateAdapter = true)
    data class GoogleSignOut(val clientId: String?) : ASCPayload()

    /** 페이스북 로그인 */
    @JsonClass(generateAdapter = true)
    data class FacebookLogin(val interactive: Boolean?, val permissions: List<String>?) : ASCPayload()
    /** 페이스북 공유 */
    @JsonClass(generateAdapter = true)
    data class FacebookShare(val contentTitle: String?, val contentDescription: String?, val contentURL: String?) : ASCPayload()

    /**
     * 오버레이를 열라는 신호
     */
    @JsonClass(generateAdapter = true)
    data class OverlayOpen(val url: String?) : ASCPayload()

    /**
     * 브라우저로 열 URL
     */
    @JsonClass(generateAdapter = true)
    data class BrowserOpen(val url: String?) : ASCPayload()

}
