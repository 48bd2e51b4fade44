/*
 * Holds the sign-in, MVPD and trial state for the menu and profile area as LiveData, recomputed by
 * refreshAuthState from NBCAuthManager and the CloudPathManager auth manager. refreshAuthState
 * runs on each emission of the auth observable subscribed in initialize, from both Otto bus
 * handlers and from handleAuthentication; onCleared disposes that subscription. The login click
 * handlers fill in the shared NBC auth data, raise the loading flag and route through the router,
 * or emit profile events when already signed in. A successful sign-out result clears the MVPD auth
 * state and schedules a toast one second later, which cancel can stop.
 */
package viewmodel

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth2.AuthRouter2
import events.AuthStatusEvent
import com.squareup.otto.Subscribe
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.nbcu.tve.bravotv.androidtv.R
import app.delayed.DelayedAction
import app.delayed.DelayedActionManager
import io.reactivex.disposables.Disposable
import app.config2.EnvConfig
import app.event.EventRecord
import app.config5.DeviceType
import app.config5.ResourceProvider
import app.config5.ViewUtils
import app.analytics.home.MenuProfileAnalytics
import java.lang.ref.WeakReference
import app.dralerel.MenuEvent
import app.dralerel.MenuEventSource
import analytics3.AppPrefs
import app.profile2.MyProfileEventsSubject
import app.device3.AuthSessionUtils
import app.stub.StubContract
import viewmodel.BaseViewModel

/**
 * The interactor, router and analytics go to BaseViewModel, which makes router and analytics
 * available below; the other three constructor values are copied into fields in init.
 */
class HomeViewModel(
    interactor: StubContract,
    router: AuthRouter2,
    analytics: MenuProfileAnalytics,
    menuEventsLiveData: MenuEventSource,
    myProfileEventsSubject: MyProfileEventsSubject,
    stringResources: ResourceProvider
) :
    BaseViewModel<AuthRouter2, StubContract, MenuProfileAnalytics>(
        interactor,
        router,
        analytics
    ) {
    private val menuEvents: MenuEventSource
    private val myProfileEvents: MyProfileEventsSubject
    private val stringResources: ResourceProvider
    /**
     * Each MutableLiveData here stays private and is handed out through a getter typed as
     * LiveData, so observers can read it but only this class changes it. All writes use
     * value/setValue, which LiveData allows only on the main thread, so the setters and
     * refreshAuthState must run there.
     */
    private val userName = MutableLiveData<String?>(null)
    private val userEmail = MutableLiveData<String?>(null)
    private val trialMessage = MutableLiveData<String?>(null)
    private val isTrialUser = MutableLiveData(false)
    private val isAuthenticated = MutableLiveData(false)
    private val isMvpdLoggedIn = MutableLiveData(false)
    private val errorMessage = MutableLiveData<String?>(null)
    private val isConversionVisible = MutableLiveData(false)
    private val isSignInVisible = MutableLiveData(false)
    private val isSignOutVisible = MutableLiveData(false)
    // true from a sign-in or link request until the auth state is read again
    private val isAuthLoading = MutableLiveData(false)
    private val mvpdName =
        MutableLiveData<String?>(null)
    private val mvpdSelection = MutableLiveData<String?>(
        null
    )
    private val pendingActionId = -1
    /**
     * Held weakly, so get() can return null once the Context is gone; every reader below checks
     * for null, or for an Activity, before using it.
     */
    private var contextRef: WeakReference<Context> = WeakReference(null)
    /**
     * Replaced in initialize and disposed in onCleared; null until initialize first runs.
     */
    private var subscription: Disposable? = null
    /**
     * Holds the timer from the most recent successful sign-out; each new sign-out overwrites it,
     * so only that latest timer can be cancelled.
     */
    private var signOutTimer: DelayedActionManager? = null

    init {
        this.menuEvents = menuEventsLiveData
        this.myProfileEvents = myProfileEventsSubject
        this.stringResources = stringResources
    }

    private fun setUserName(username: String?) {
        userName.value = username
    }

    /**
     * Raises the loading flag before routing; it stays true until the next refreshAuthState lowers
     * it.
     */
    private fun navigateTo(productId: String) {
        isAuthLoading.value = true
        router.authenticate(productId)
    }

    /**
     * Queried from the manager on every read, never cached, so it always reflects the current NBC
     * state.
     */
    private val isNbcAuthenticated: Boolean
        get() = NBCAuthManager.getInstance().isAuthenticated()

    /**
     * Produces three lines joined by \r\n: "<currently_in_trial> <email>", then "<you_have>
     * <creditsAvailable> <token_text_finish> <token_text_finish_remaining>", then
     * "<to_watch_unlimited>". For example, 3 credits puts " 3 " between the second line's first
     * two strings.
     */
    private fun buildTrialMessage(userTrialInfo: UserInfo): String {
        val trialMessage = StringBuilder()
        trialMessage.append(stringResources.getStringById(R.string.currently_in_trial)).append(" ")
            .append(userTrialInfo.email)
        trialMessage.append("\r\n")
        trialMessage.append(
            stringResources.getStringById(R.string.you_have)
        ).append(" ").append(userTrialInfo.creditsAvailable).append(" ")
        trialMessage.append(
            stringResources.getStringById(R.string.token_text_finish)
        ).append(" ")
            .append(stringResources.getStringById(R.string.token_text_finish_remaining))
        trialMessage.append("\r\n")
        trialMessage.append(
            stringResources.getStringById(R.string.to_watch_unlimited)
        )
        return trialMessage.toString()
    }

    private fun finishMenuDelay() {
        menuEvents.focusMenu()
    }

    /**
     * Analytics are refreshed only when a Context is still held. The LiveData is then updated from
     * the current auth data before the manager is asked to refresh user info.
     */
    private fun handleAuthentication() {
        val context = contextRef.get()
        if (context?.applicationContext != null) {
            AuthSessionUtils.refreshAnalytics(context.applicationContext)
        }
        refreshAuthState()
        NBCAuthManager.getInstance().refreshUserInfo()
    }

    /**
     * The conversion flag is stored in preferences even when no Context is held; only the
     * analytics call needs one.
     */
    private fun handleConversion() {
        AppPrefs.getPreferences().edit().putBoolean("User Converted", true).apply()
        val context = contextRef.get()
        context?.let { AnalyticsTracker.logConversion(it, NBCAuthManager.getInstance().getAuthData()) }
    }

    /**
     * The toast appears only when the held Context is an Activity. Its offset is half the closed
     * drawer width in pixels, truncated: a width of 81.0 gives 40.
     */
    private fun showSignOutToast(action: DelayedAction?) {
        val navDrawerWidthClosed =
            stringResources.getResources().getDimension(R.dimen.navigation_drawer_width_closed)
        if (contextRef.get() is Activity) {
            ViewUtils.showToast(
                contextRef.get() as Activity?,
                R.id.custom_toast_container,
                R.layout.custom_toast,
                stringResources.getResources().getString(R.string.sign_out_success_message),
                (navDrawerWidthClosed / 2).toInt()
            )
        }
    }

    private fun onMyProfileSignIn() {
        myProfileEvents.emitSignIn()
    }

    private fun onMyProfileSignOut() {
        myProfileEvents.emitSignOut()
    }

    private fun setTrialUser(isTrial: Boolean) {
        isTrialUser.value = isTrial
    }

    private fun setUserEmail(userEmail: String?) {
        this.userEmail.value = userEmail
    }

    private fun setMvpdSelection(mvpdSelection: String?) {
        this.mvpdSelection.setValue(mvpdSelection)
    }

    private fun setMvpdName(mvpdName: String?) {
        this.mvpdName.value = mvpdName
    }

    fun setMvpdLoggedIn(isMvpdLoggedIn: Boolean) {
        this.isMvpdLoggedIn.value = isMvpdLoggedIn
    }

    /**
     * The shared NBC auth data is tagged as an MVPD login before branching. A null logged-in value
     * counts as not logged in, so routing goes to "mainAuthentication" on Fire TV and "mvpdFirst"
     * elsewhere; when already logged in, a profile sign-out event is emitted instead.
     */
    fun onMvpdLoginClicked() {
        val nbcAuthData = NBCAuthManager.getInstance().getAuthData()
        nbcAuthData.authType = "MVPD Login"
        nbcAuthData.signInType = "OTT Device"
        nbcAuthData.clearShowVideoData()
        AnalyticsTracker.setRegistrationReferrer("MVPD Login")
        if (getIsMvpdLoggedIn().getValue() != true) {
            //go to mvpd
            if (DeviceType.getInstance().isFireTv) {
                navigateTo("mainAuthentication")
            } else {
                navigateTo("mvpdFirst")
            }
        } else {
            onMyProfileSignOut()
        }
    }

    /**
     * Tags the shared auth data as an NBC login. It routes to "nbcFirst" only while NBC is not
     * authenticated; otherwise it emits a profile sign-in event.
     */
    fun onNbcLoginClicked() {
        val nbcAuthData = NBCAuthManager.getInstance().getAuthData()
        nbcAuthData.authType = "NBC Login"
        nbcAuthData.signInType = "OTT Device"
        nbcAuthData.clearShowVideoData()
        AnalyticsTracker.setRegistrationReferrer("NBC Login")

        if (!isNbcAuthenticated) {
            navigateTo("nbcFirst")
        } else {
            onMyProfileSignIn()
        }
    }

    //analytics (reported by the screen's analytics object; the interactor has no tracking)
    fun trackItemClick(itemClickedName: String) {
        analytics.trackItemClick(itemClickedName)
    }

    fun trackEvent(eventName: String?) {
        analytics.trackEvent(eventName)
    }

    fun trackModalView(modalName: String, modalType: String) {
        analytics.trackModalView(modalName, modalType)
    }

    fun trackPageView(profileId: String) {
        analytics.trackPageView(profileId)
    }


    override fun reload() {
    }

    /**
     * Disposes any live subscription first, so repeated calls leave exactly one. Each emission's
     * payload is ignored, and the whole state is re-read.
     */
    override fun initialize() {
        if (subscription != null && !subscription!!.isDisposed()) {
            subscription?.dispose()
        }
        val bus1 = CloudPathManager.getInstance().authManager.observeAuthenticated()
        subscription = bus1.subscribe { data -> refreshAuthState() }
    }

    fun openMenu() {
        menuEvents.clearSecondaryTitle()
    }

    fun closeMenu() {
        menuEvents.collapseMenuShowMvpdLogo()
    }

    fun openMyProfile() {
        myProfileEvents.emitOpen()
    }

    fun closeMenuAndDismiss() {
        menuEvents.expandMenu()
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. focusMenu then runs 400 ms after expandMenu.
        Handler().postDelayed(Runnable { finishMenuDelay() }, 400)
    }

    fun getUserEmail(): LiveData<String?> {
        return userEmail
    }

    fun getMvpdSelection(): LiveData<String?> {
        return mvpdSelection
    }

    fun getMvpdName(): LiveData<String?> {
        return mvpdName
    }

    /**
     * Returns the subject itself rather than a read-only view, so callers can both observe and
     * emit on it.
     */
    fun getMyProfileEvents(): MyProfileEventsSubject {
        return myProfileEvents
    }
    fun getConversionVisible(): LiveData<Boolean> {
        return isConversionVisible
    }

    fun getSignInVisible(): LiveData<Boolean> {
        return isSignInVisible
    }

    fun getSignOutVisible(): LiveData<Boolean> {
        return isSignOutVisible
    }

    fun getUserName(): LiveData<String?> {
        return userName
    }

    fun getIsTrialUser(): LiveData<Boolean> {
        return isTrialUser
    }

    fun getIsAuthenticated(): LiveData<Boolean> {
        return isAuthenticated
    }

    fun getIsMvpdLoggedIn(): LiveData<Boolean> {
        return isMvpdLoggedIn
    }

    fun getTrialMessage(): LiveData<String?> {
        return trialMessage
    }

    fun getLoadingFlag(): LiveData<Boolean> {
        return isAuthLoading
    }

    /**
     * Called by an Otto bus once this object is registered with it. The state is refreshed first,
     * the MVPD session is saved only on success with a Context held, and the auth manager refresh
     * is requested in every case.
     */
    @Subscribe
    fun handleAuthenticationStatusMessage(data: AuthStatusEvent) {
        refreshAuthState()
        if (data.isSuccessful) {
            if (contextRef.get() != null) {
                val context = contextRef.get()
                AuthSessionUtils.saveMvpdSession(context?.applicationContext, data.authMvpd)
            }
        }
        CloudPathManager.getInstance().authManager.refresh()
    }

    /**
     * A null event, or any kind other than CONVERSION or AUTHENTICATION, is ignored.
     */
    @Subscribe
    fun handleNBCAuthenticationStatusMessage(event: EventRecord?) {

        if (event?.kind == EventRecord.EventKind.CONVERSION) {
            handleConversion()
        } else if (event?.kind == EventRecord.EventKind.AUTHENTICATION) {
            handleAuthentication()
        }
    }

    /**
     * Cancels the sign-out toast still pending from an earlier sign-out.
     */
    fun cancel() {
        // Does nothing until a successful sign-out has stored a timer, and cancels only by the
        // "signout_timer" tag.
        signOutTimer?.cancel("signout_timer")
    }

    /**
     * Any result code other than RESULT_OK leaves auth state and the timer untouched. On success
     * the MVPD auth state is cleared with nulls, and the toast is scheduled 1000 ms later.
     */
    fun onSignOutResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            CloudPathManager.getInstance().authManager.updateAuthState(null, null, null)
            val timer = DelayedActionManager()
            timer.schedule(
                "signout_timer",
                1000,
                { action: DelayedAction? ->
                    showSignOutToast(
                        action
                    )
                }
            )
            signOutTimer = timer
        }
    }

    /**
     * Always lowers the loading flag first. The NBC check can set the logged-in flag to true but
     * never back to false, so a previous true survives an NBC sign-out here.
     */
    fun refreshAuthState() {
        isAuthLoading.value = false
        if (isNbcAuthenticated) {
            setLoggedIn(true)
        }
        val manager = CloudPathManager.getInstance().authManager
        val mvpdLoggedin = manager.isAuthenticated
        if (mvpdLoggedin) {
            setMvpdLoggedIn(true)
            // A leading space is added, so a name "X" is stored as " X".
            setMvpdName(" " + manager.getMvpdName())
            setMvpdSelection(
                EnvConfig.getInstance().mvpdServiceDomain + "/" + manager.selectedMvpd?.appLoggedInImage
            )
        } else {
            setMvpdLoggedIn(false)
            setMvpdName(null)
            setMvpdSelection(null)
        }
        val nbcAuthData = NBCAuthManager.getInstance().getAuthData()
        val userTrialInfo = nbcAuthData.userTrialInfo
        if (userTrialInfo != null && NBCAuthManager.getInstance().isAuthenticated()) {
            setTrialUser(true)
            setUserName(userTrialInfo.creditsAvailable)
            setUserEmail(userTrialInfo.email)
            trialMessage.setValue(buildTrialMessage(userTrialInfo))
        } else {
            setTrialUser(false)
        }
    }

    /**
     * Stops auth observable updates once the view model is cleared, so refreshAuthState no longer
     * runs from it.
     */
    override fun onCleared() {
        super.onCleared()
        if (subscription != null) {
            subscription!!.dispose()
        }
    }

    /**
     * The item, even null, is posted unchanged to the menu event source.
     */
    fun selectMenuItem(item: MenuEvent?) {
        menuEvents.postEvent(item)
    }

    fun setConversionVisible(isConversionVisible: Boolean) {
        this.isConversionVisible.value = isConversionVisible
    }

    fun setSignInVisible(isSignInVisible: Boolean) {
        this.isSignInVisible.value = isSignInVisible
    }

    fun setSignOutVisible(isSignOutVisible: Boolean) {
        this.isSignOutVisible.value = isSignOutVisible
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        isAuthenticated.value = isLoggedIn
    }

    companion object
}
