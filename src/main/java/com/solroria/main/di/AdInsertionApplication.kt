/*
 * Builds one Kodein container for the ad insertion SDK from two groups of bindings, each
 * registered under a string tag. Three small helpers construct Kodein binding objects directly
 * from type tokens. Singletons create their instance once, providers create a new one on each
 * retrieval, and multitons keep one instance per distinct argument. Tokens come from anonymous
 * TypeReference subclasses so that generic types survive erasure. The file-level suppressions let
 * the helpers reference Kodein declarations that its visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import android.content.Context
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.adinsertion.components.EventStatusDelegate
import com.solroria.common.api.ApiClient
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.networking.NetworkHandler
import com.solroria.main.ads.AdTrackerDelegate
import com.solroria.main.ads.ReAdManager
import com.solroria.main.ads.adapters.AdManagerDelegate
import com.solroria.main.ads.adapters.VideoViewManagerDelegate
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.components.ResourceLoader
import com.solroria.main.http.MediaSourceRequestInterceptor
import com.solroria.main.parser.HlsPlaylistInterceptor
import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator
import com.solroria.main.parser.PlaylistInterceptor
import com.solroria.main.parser.PlaylistMultiCdnGenerator
import com.solroria.main.qos.QosListener
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.generic
import org.kodein.type.typeToken

/**
 * The ad insertion SDK's container. The app block holds the context, the HTTP clients with their
 * shared cookie jar, the JSON converter, the playlist handling and the API client; the components
 * block holds the ad managers, the trackers, the leap resource loader, the event status
 * delegate, and the player with its view, analytics and auth applier (one per packed argument: the
 * view's frame, the player's context and view, the analytics' four arguments, the auth applier's
 * source, resource and listener). Callers read the bindings by tag
 * through [kodein].
 */
class AdInsertionApplication(context: Context) : DIAware {

    /**
     * Both groups go into one builder, app bindings first. Kodein resolves bindings when they are
     * retrieved, so a component's creator can look up an app binding whatever the registration
     * order.
     */
    override val di: DI = DI {
        bindApp(context)
        bindComponents()
    }

    /**
     * The container, under the name its callers read.
     */
    val kodein: DI
        get() = di

    /**
     * Only the application context and PICASSO closures capture the context; the other creators
     * get nothing from outside besides the binding DI passed to them.
     */
    private fun DI.Builder.bindApp(context: Context) {
        // The bound and created types share one token, so callers retrieve this binding under
        // exactly the type its creator returns.
        singletonOf("APPLICATION_CONTEXT", token(AdInsertionApplicationBindAppInlinedSingletonClosure()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure()), AdInsertionApplicationBindAppClosure(context))
        // Bound under the CookieJar interface while the created type has its own token, so callers
        // ask for CookieJar with this tag whatever class the closure builds.
        singletonOf("COOKIE_JAR", generic<CookieJar>(),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure2()), AdInsertionApplicationBindAppClosure4)
        singletonOf("HTTP_CLIENT", token(AdInsertionApplicationBindAppInlinedSingletonClosure3()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure3()), AdInsertionApplicationBindAppClosure5)
        // A provider: each retrieval runs the creator again, giving a fresh HlsPlaylistInterceptor
        // under the PlaylistInterceptor type.
        providerOf("PLAYLIST_INTERCEPTOR", generic<PlaylistInterceptor>(),
            generic<HlsPlaylistInterceptor>(), AdInsertionApplicationBindAppClosure6)
        singletonOf("PLAYLIST_MULTI_CDN_GENERATOR", generic<PlaylistMultiCdnGenerator>(),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure4()), AdInsertionApplicationBindAppClosure7)
        // Also a provider, so each retrieval of Interceptor under this tag gets a new
        // MediaSourceRequestInterceptor.
        providerOf("MEDIA_INTERCEPTOR", generic<Interceptor>(),
            generic<MediaSourceRequestInterceptor>(), AdInsertionApplicationBindAppClosure8)
        // PLAYLIST_CLIENT and HTTP_CLIENT are separate singletons under separate tags; retrieving
        // one never yields the other.
        singletonOf("PLAYLIST_CLIENT", token(AdInsertionApplicationBindAppInlinedSingletonClosure5()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure5()), AdInsertionApplicationBindAppClosure9)
        singletonOf("NETWORK_HANDLER", token(AdInsertionApplicationBindAppInlinedSingletonClosure6()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure6()), AdInsertionApplicationBindAppClosure10)
        singletonOf("JSON_CONVERTER", token(AdInsertionApplicationBindAppInlinedSingletonClosure7()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure7()), AdInsertionApplicationBindAppClosure11)
        singletonOf("API_CLIENT", token(AdInsertionApplicationBindAppInlinedSingletonClosure8()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure8()), AdInsertionApplicationBindAppClosure12)
        // Like the first binding, this creator captures the context passed to the constructor.
        singletonOf("PICASSO", token(AdInsertionApplicationBindAppInlinedSingletonClosure9()),
            token(AdInsertionApplicationBindAppInlinedSingletonClosure9()), AdInsertionApplicationBindAppClosure13(context))
    }

    /**
     * The explicit type argument fixes T to the delegate interface, so both tokens and the
     * creator's result must fit that interface.
     */
    private fun DI.Builder.bindComponents() {
        singletonOf<VideoViewManagerDelegate>("VIDEO_VIEW_MANAGER_DELEGATE", token(AdInsertionApplicationBindComponentsInlinedBindClosure()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure()), AdInsertionApplicationBindComponentsClosure)
        singletonOf<AdTrackerDelegate>("AD_TRACKER_DELEGATE", token(AdInsertionApplicationBindComponentsInlinedBindClosure2()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure2()), AdInsertionApplicationBindComponentsClosure2)
        singletonOf<AdManagerDelegate>("AD_MANAGER_DELEGATE", token(AdInsertionApplicationBindComponentsInlinedBindClosure4()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure4()), AdInsertionApplicationBindComponentsClosure4)
        // The resource loader and the ad manager are providers and are fresh on each retrieval,
        // unlike the singleton delegates around them.
        providerOf<ResourceLoader>("RESOURCE_LOADER", token(AdInsertionApplicationBindComponentsInlinedBindClosure7()),
            token(AdInsertionApplicationBindComponentsInlinedProviderClosure2()), AdInsertionApplicationBindComponentsClosure7)
        providerOf<ReAdManager>("RE_AD_MANAGER", token(AdInsertionApplicationBindComponentsInlinedBindClosure5()),
            token(AdInsertionApplicationBindComponentsInlinedProviderClosure()), AdInsertionApplicationBindComponentsClosure5)
        singletonOf<EventStatusDelegate>("EVENT_STATUS_DELEGATE", token(AdInsertionApplicationBindComponentsInlinedBindClosure11()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure6()), AdInsertionApplicationBindComponentsClosure11)
        singletonOf<QosListener>("QOS_LISTENER", token(AdInsertionApplicationBindComponentsInlinedBindClosure10()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure5()), AdInsertionApplicationBindComponentsClosure10)
        singletonOf<PlayerCallbackListener>("PLAYER_CALLBACK_LISTENER", token(AdInsertionApplicationBindComponentsInlinedBindClosure3()),
            token(AdInsertionApplicationBindComponentsInlinedSingletonClosure3()), AdInsertionApplicationBindComponentsClosure3)
        // Multiton bindings take three tokens: the bound type, the argument type and the created
        // type. The creator receives the binding DI together with the argument.
        multitonOf("RE_PLAYER_VIEW", token(AdInsertionApplicationBindComponentsInlinedBindClosure12()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure10()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure11()), AdInsertionApplicationBindComponentsClosure12)
        // The packed argument arrives untyped, and the lambda casts each part. Retrieving with
        // parts of other types therefore throws ClassCastException when the instance for that
        // argument is first created.
        multitonOf("RE_PLAYER", token(AdInsertionApplicationBindComponentsInlinedBindClosure6()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure2()),
            AdInsertionApplicationBindComponentsInlinedMultitonClosure3 { di, context, view ->
                AdInsertionApplicationBindComponentsClosure6(di, context as Context, view as RePlayerView)
            })
        // The four analytics parts must be packed in the order data, context, listener, delegate
        // to match the casts here; one instance is kept per distinct argument.
        multitonOf("ANALYTICS_API", token(AdInsertionApplicationBindComponentsInlinedBindClosure8()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure4()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure5()),
            AdInsertionApplicationBindComponentsInlinedMultitonClosure6 { di, data, context, listener, delegate ->
                AdInsertionApplicationBindComponentsClosure8(di, data as ConvivaData, context as Context,
                    listener as AnalyticsStateListener, delegate as AnalyticsDelegate)
            })
        // Three parts: video source, player vars and callback listener. Callers must pack them in
        // this order for the casts to hold.
        multitonOf("AUTH_APPLIER", token(AdInsertionApplicationBindComponentsInlinedBindClosure9()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure7()),
            token(AdInsertionApplicationBindComponentsInlinedMultitonClosure8()),
            AdInsertionApplicationBindComponentsInlinedMultitonClosure9 { di, source, vars, listener ->
                AdInsertionApplicationBindComponentsClosure9(di, source as VideoSource, vars as PlayerVars,
                    listener as AuthApplierCallbackListener)
            })
    }

    /**
     * Registers the tag and bound type with a Singleton, which runs the creator on first retrieval
     * and returns that same instance afterwards.
     */
    private fun <T : Any> DI.Builder.singletonOf(
        tag: String,
        bound: TypeToken<out T>,
        created: TypeToken<out T>,
        creator: (NoArgBindingDI<Any>) -> T
    ) {
        // Scope, contextType and explicitContext come from the builder, so these bindings follow
        // the container's context settings.
        Bind(bound, tag, null) with Singleton(scope, contextType, explicitContext, created, null, true, creator)
    }

    private fun <T : Any> DI.Builder.providerOf(
        tag: String,
        bound: TypeToken<out T>,
        created: TypeToken<out T>,
        creator: (NoArgBindingDI<Any>) -> T
    ) {
        // A Provider takes no scope because it stores nothing; the creator runs on every
        // retrieval.
        Bind(bound, tag, null) with Provider(contextType, created, creator)
    }

    /**
     * Like singletonOf, but the instance is cached per distinct argument, and the creator receives
     * that argument along with the binding DI.
     */
    private fun <A : Any, T : Any> DI.Builder.multitonOf(
        tag: String,
        bound: TypeToken<out T>,
        argument: TypeToken<in A>,
        created: TypeToken<out T>,
        creator: (BindingDI<Any>, A) -> T
    ) {
        // The argument token is declared with in-variance, so a token for a supertype of A is
        // accepted as the argument type.
        Bind(bound, tag, null) with Multiton(scope, contextType, explicitContext, argument, created, null, true, creator)
    }

    private companion object {
        /**
         * Reads the supertype of an anonymous TypeReference subclass, which holds the full generic
         * arguments that a class literal would erase; the cast only restores T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> token(ref: TypeReference<T>): TypeToken<T> = typeToken(ref.superType) as TypeToken<T>
    }
}
