package auth.repository

import app.auth.config.NBCAuthConfig
import app.logging.Log2
import app.rx.DisposableContainer
import auth.api.ActivationApi
import auth.api.DeleteInput
import auth.api.InputBouncer
import auth.api.InputCode
import auth.api.ProfileApi
import auth.api.UpdateInput
import auth.api.UpdateInputList
import auth.idm.IdmErrorInterceptor
import auth.idm.IdmHeadersInterceptor
import auth.util.RandomUuidGenerator
import com.google.gson.GsonBuilder
import com.cylara.authentication.dataaccess.api.adapter.IdmExceptionAdapter
import com.cylara.authentication.dataaccess.api.exception.IdmException
import com.cylara.authentication.dataaccess.api.exception.IdmResponseException
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.DecrementEpisodeResponse
import com.cylara.authentication.dataaccess.model.SignInToken
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.json.JSONObject
import retrofit2.Retrofit
import io.reactivex.Scheduler
import java.util.Locale

abstract class BaseAuthRepository(
    protected val config: NBCAuthConfig,
    protected val brandId: String,
    protected val ioScheduler: Scheduler,
    protected val uiScheduler: Scheduler,
    okHttpClient: OkHttpClient
) : AuthService {

    protected val disposables = DisposableContainer()

    /**
     * The Gson built here, with the IdmException adapter registered, goes only to
     * IdmErrorInterceptor. Retrofit's response conversion uses a separate default
     * GsonConverterFactory from createRetrofitBuilder.
     */
    private val gson = GsonBuilder().registerTypeAdapter(IdmException::class.java, IdmExceptionAdapter()).create()

    /**
     * The header and error interceptors go onto a derived client from newBuilder(), so only
     * profile calls get them. The bouncer and oauth services keep the plain okHttpClient passed
     * in.
     */
    protected val idmService = createRetrofitBuilder()
        .baseUrl(withTrailingSlash(config.idmHostUrl))
        .client(okHttpClient.newBuilder().addInterceptor(IdmHeadersInterceptor(config)).addInterceptor(IdmErrorInterceptor(gson)).build())
        .build()
        .create(ProfileApi::class.java)

    /**
     * Bouncer activation requests go through this service. Its base URL gets a trailing slash
     * because Retrofit rejects a base URL whose path does not end in "/".
     */
    private val bouncerService = createRetrofitBuilder()
        .baseUrl(withTrailingSlash(config.idmBouncerUrl))
        .client(okHttpClient)
        .build()
        .create(ActivationApi::class.java)

    // Base URL is used as configured, without adding a trailing slash
    private val oauthService = createRetrofitBuilder()
        .baseUrl(config.idmDeviceId)
        .client(okHttpClient)
        .build()
        .create(ProfileApi::class.java)

    /**
     * Each call returns a new builder with an RxJava2 call adapter and a Gson converter. Each
     * service then adds its own base URL and client.
     */
    private fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    private fun withTrailingSlash(s: String): String {
        // Appends "/" only when it is missing, so "host" becomes "host/" and "host/" stays as it
        // is.
        return if (!s.endsWith("/")) "$s/" else s
    }

    private fun buildOptionalField(v: String?, f: String): UpdateInput<String>? {
        // A null or empty value gives null instead of an update entry. For example, gender ""
        // gives null, and gender "m" gives UpdateInput(field = "gender", value = "m").
        return if (v.isNullOrEmpty()) null else UpdateInput(field = f, value = v)
    }

    protected fun suffixBrandId(brandId: String?): String {
        // The suffix depends on a case-sensitive search for the letter "n". Brand "nbc" becomes
        // "nbcd_oneapp", brand "abc" becomes "abc_oneapp", and null is written into the template
        // as "null_oneapp".
        return "${brandId}${if (brandId != null && brandId.contains("n")) "d_oneapp" else "_oneapp"}"
    }

    /**
     * Joins five random strings of lengths 8, 4, 4, 4 and 12 with hyphens. Each request calls this
     * again, so no two calls reuse a stored id.
     */
    protected fun generateDeviceId(): String {
        val a = RandomUuidGenerator.randomString(8)
        val b = RandomUuidGenerator.randomString(4)
        val c = RandomUuidGenerator.randomString(4)
        val d = RandomUuidGenerator.randomString(4)
        val e = RandomUuidGenerator.randomString(12)
        return "$a-$b-$c-$d-$e"
    }

    private fun facebookLogin(userAccessToken: String, isNew: Boolean, callback: AuthService.Callback<SignInToken>?) {
        // The access token is logged as "***" so the credential never reaches the log.
        Log2.debug(tag, "[facebookLogin] #userInfo; userAccessToken: %s, isNew: %s", "***", isNew)

        val disposable = idmService.validateFacebook(userAccessToken, isNew)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(FacebookLoginSuccessCallback(callback), FacebookLoginErrorCallback(callback))

        // Facebook login and password login share key 4 in the disposable container.
        disposables.add(4, disposable)
    }

    open fun loginWithPassword(username: String, password: String, callback: AuthService.Callback<SignInToken>?) {
        // Only the password's hashCode is logged, never the password itself.
        Log2.debug(tag, "[login] #userInfo; username: '%s', password.hash: '%s'", username, password.hashCode())

        val deviceId = generateDeviceId()
        // A fresh device id and the brand suffix go with the credentials. The NBCAuthManager
        // singleton supplies the isNbcuTv flag at call time.
        val disposable = idmService.login(username, password, deviceId, suffixBrandId(brandId), NBCAuthManager.getInstance().isNbcuTv())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(LoginSuccessCallback(callback), LoginErrorCallback(callback))

        disposables.add(4, disposable)
    }

    override fun fetchConfig(callback: AuthService.Callback<JSONObject>?, deviceName: String) {
        Log2.debug(tag, "[acquireRegCode] #userInfo; deviceName: %s", deviceName)

        val idmRealm = config.idmRealm
        val regCodeRequest = InputCode(clientId = deviceName)
        // Requests a device code for the configured realm and sends the device name as the client
        // id. Work runs on ioScheduler and callbacks are delivered on uiScheduler.
        val disposable = idmService.getDeviceCode(idmRealm, regCodeRequest)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                Log2.verbose(tag, "[acquireRegCode] #userInfo; succeed: %s", it)
                // The callback gets a JSONObject parsed from the response's string form, not the
                // response object itself.
                callback?.onSuccess(JSONObject(it.toString()))
            }, {
                Log2.info(tag, "[acquireRegCode] #userInfo; failed: %s", it)
                // The Throwable is wrapped in an AuthError so callers receive one error type for
                // every failure.
                callback?.onError(AuthError(checkNotNull(it)))
            })

        disposables.add(6, disposable)
    }

    override fun registerDevice(deviceName: String, idmSecret: String, deviceCode: String, callback: AuthService.Callback<JSONObject>?) {
        val idmRealm = config.idmRealm
        val grantType = GRANT_TYPE
        Log2.debug(tag, "[checkAuthentication] #userInfo; deviceName: %s, idmSecret: %s, deviceCode: %s", deviceName, "***",
            deviceCode)

        // Exchanges the device code from fetchConfig for an access token. The realm and the fixed
        // GRANT_TYPE constant go with it, and the secret is masked as "***" in the log above.
        val disposable = idmService.getAccessToken(idmRealm, grantType, clientId = deviceName, idmSecret, deviceCode)
            .subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
            Log2.verbose(tag, "[checkAuthentication] #userInfo; succeed: %s", it)
                callback?.onSuccess(JSONObject(it.toString()))
            }, {
            Log2.info(tag, "[checkAuthentication] #userInfo; failed: %s", it)
            callback?.onError(AuthError(checkNotNull(it)))
        })

        disposables.add(8, disposable)
    }

    override fun decrementEpisodeCount(token: String, revision: String, idmId: String, episodeId: String, callback: AuthService.Callback<DecrementEpisodeResponse>?) {
        Log2.debug(tag, "[decrementEpisodeCount] #userInfo; episodeId: %s", episodeId)
        // Patch operations: decrement the remaining episode count and record the episode
        val fields = UpdateInputList()
        // The "increment" operation with value -1 lowers the remaining episode count by one.
        fields.add(UpdateInput(operation = "increment", field = "episodeCount", value = -1))
        // Appends the episode id to episodeArray, using the JSON Patch path form in which "-"
        // names the end of the array.
        fields.add(UpdateInput(operation = "add", field = "/episodeArray/-", value = episodeId))

        // The profile revision goes with the patch, together with the service user and key from
        // config and a newly generated device id.
        val disposable = idmService.updateProfile(generateDeviceId(), suffixBrandId(brandId), revision, config.idmServiceUser, config.idmKey, idmId,
            vvpaOptIn = NBCAuthManager.getInstance().isNbcuTv(), input = fields).subscribeOn(ioScheduler).observeOn(
            uiScheduler).subscribe({ response ->
                Log2.verbose(tag, "[decrementEpisodeCount] #userInfo; succeed: %s", response)
                // A result that is false or missing still goes to onSuccess, but as Failed. Only
                // errors in the request stream reach onError.
                if (response.result?.isSuccessful == true) {
                    // Copies the returned profile into UserInfo, including its new rev, which a
                    // caller can pass as the revision in its next update.
                    callback?.onSuccess(
                        DecrementEpisodeResponse.Success(
                            UserInfo(
                                response.profile?.id,
                                response.profile?.mail,
                                response.profile?.episodeCount,
                                response.profile?.episodeArray,
                                response.profile?.peacockId,
                                response.profile?.facebookId,
                                response.profile?.googleId,
                                revision = response.profile?.rev
                            )
                        )
                    )
                } else {
                    // Failed has no payload, so the caller keeps the profile it already had.
                    callback?.onSuccess(DecrementEpisodeResponse.Failed)
                }
            }, {
                Log2.info(tag, "[decrementEpisodeCount] #userInfo; failed: %s", it)
                callback?.onError(AuthError(checkNotNull(it)))
            })

        disposables.add(10, disposable)
    }

    override fun updateProfile(token: String, revision: String, gender: String?, zipcode: String?, callback: AuthService.Callback<UpdateProfileResponse>?) {
        Log2.debug(tag, "[updateProfile] #userInfo; gender: %s, zipcode: %s", gender, zipcode)

        val genderField = buildOptionalField(gender, "gender")
        val zipCodeField = buildOptionalField(zipcode, "serviceZip")
        // The list always has two entries in the order gender, zip code. Either entry is null when
        // its input was null or empty.
        val fields = listOf(genderField, zipCodeField)
        val disposable = idmService.updateProfile(token, generateDeviceId(), suffixBrandId(brandId), revision,
            NBCAuthManager.getInstance().isNbcuTv(), input = fields).subscribeOn(ioScheduler).observeOn(
            uiScheduler).subscribe(UpdateProfileSuccessCallback(callback)::invoke, UpdateProfileErrorCallback(callback))

        // The success callback's invoke is passed as a method reference, while the error callback
        // object is passed directly.
        disposables.add(9, disposable)
    }

    override fun updateProfileDelete(callback: AuthService.Callback<Boolean>?) {
        // Throws IllegalStateException before any request is made if NBCAuthManager has no access
        // token.
        val token = checkNotNull(NBCAuthManager.getInstance().accessToken)
        val tenant = brandId
        val input = DeleteInput(token, tenant)
        val disposable = oauthService.deleteProfile(input)
            .map { checkNotNull(it) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                // Both checks are needed: only an exact 200 counts as deleted, so another 2xx
                // status goes to onError with the HTTP code and message.
                val success = it.isSuccessful && it.code() == HTTP_STATUS_OK
                if (success) {
                    Log2.verbose(tag, "[deleteProfile] #userInfo; succeed: true")
                    callback?.onSuccess(true)
                } else {
                    Log2.info(tag, "[deleteProfile] #userInfo; failed: HTTP ${it.code()} ${it.message()}")
                    // A non-200 response becomes an IdmResponseException that carries the HTTP
                    // code and message, with an empty third argument.
                    callback?.onError(AuthError(IdmResponseException(it.code(), it.message(), "")))
                }
            }, DeleteProfileErrorCallback(callback))

        disposables.add(11, disposable)
    }

    override fun signUp(aCode: String?, idmCode: String?, forgerockId: String?, mvpd: String?, brand: String?, mParticleId: String?, show: String?, platform: String?, landing: String?) {
        // Upper-casing uses the root locale, so the result is the same whatever the device locale.
        val aCodeUpper = aCode?.uppercase(Locale.ROOT)
        // An empty show value becomes null. Any other value, including whitespace, is passed
        // through unchanged.
        val showTrim = show?.run { takeIf { it.isNotEmpty() } }
        // The upper-cased code is sent as acode, and the other fields are copied as given.
        val input = InputBouncer(acode = aCodeUpper, idmcode = idmCode, forgerockId = forgerockId, mvpd = mvpd, landing = landing, brand = brand, mParticleId = mParticleId, show = showTrim, platform = platform)

        Log2.debug(tag, "[pairCredentialsWithBouncer] #userInfo; input: %s", input)

        // signUp takes no callback, so the results go to the shared PairCredentialsSuccessCallback
        // and PairCredentialsErrorCallback objects.
        val disposable = bouncerService.activate(input)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(PairCredentialsSuccessCallback, PairCredentialsErrorCallback)

        disposables.add(7, disposable)
    }

    override fun signIn(username: String, password: String?, isNew: Boolean, callback: AuthService.Callback<SignInToken>?) {
        // A non-null password selects password login. A null password sends the username to
        // facebookLogin as the Facebook access token, together with isNew.
        password?.let { loginWithPassword(username, it, callback) } ?: facebookLogin(username, isNew, callback)
    }

    /**
     * These constants hold the log tag, the grant type sent by registerDevice, and the only HTTP
     * status that updateProfileDelete treats as deleted.
     */
    companion object Defaults {
        private const val tag = "NBC-AuthRepository"
        private const val GRANT_TYPE = "http://oauth.net/grant_type/device/1.0"
        private const val HTTP_STATUS_OK = 200
    }
}
