/*
 * TV screen that takes a urlAlias and two optional Algolia ids from saved state or launch extras,
 * binds four view models into its layout, starts loading, and adds the content fragment only on
 * first creation. A lazily built Dagger component serves both as the feature component and as the
 * source of the view-model factory. Key presses are forwarded to showHomeViewModel.
 * onSaveInstanceState writes the three values back under the same keys, so a recreated activity
 * reads them from the bundle instead of the intent.
 */
package com.cylara.showhome.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.cylara.showhome.common.ShowHomeFeatureActivity
import app.databinding3.BrowseBinding
import app.showhome.ShowHomeComponent as ShowHomeDependencies
import activity.ComponentProvider
import activity.FeatureComponent
import feature.resolver.resolveFeatureDependencies
import app.logging.Log2
import app.torvalor.ShowHomeViewModel as AlgoliaBaseViewModel
import app.torvalor.TorvaLorViewModel as PageViewModel
import app.torvalor.SmartTileCtaViewModel as TvViewModel
import providers.lazyViewModelProvider
import showhome.viewmodel.ShowHomeViewModel
import app.auth.guard.InitializationState
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryProvider

class ShowHomeTVFeatureActivity : ShowHomeFeatureActivity(), ComponentProvider, ViewModelFactoryProvider {

    /**
     * Built on first access from dependencies resolved for ShowHomeDependencies; getComponent and
     * viewModelFactory both read this one instance.
     */
    private val component: ShowHomeTvComponent by lazy {
        DaggerShowHomeComponent.builder()
            .component(resolveFeatureDependencies().getDependencies(ShowHomeDependencies::class.java))
            .build()
    }

    private val algoliaViewModel: AlgoliaBaseViewModel by lazyViewModelProvider()

    private val pageViewModel: PageViewModel by lazyViewModelProvider()
    private val tvViewModel: TvViewModel by lazyViewModelProvider()

    private val showHomeViewModel: ShowHomeViewModel by lazyViewModelProvider()

    private lateinit var binding: BrowseBinding

    /**
     * Set only in setBundleData; reading any of these before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var urlAlias: String
    private lateinit var algoliaQueryId: String
    private lateinit var algoliaObjectId: String

    private fun setBundleData(savedInstanceState: Bundle?, intent: Intent?) {
        // Saved state wins over intent extras, and if both are null this throws. A fresh launch
        // from createIntent carries only EXTRA_INPUT, so both ids become empty strings.
        with(savedInstanceState ?: checkNotNull(intent?.extras) { "args must not be null" }) {
            // urlAlias is required: a missing key throws IllegalStateException, while missing ids
            // fall back to "".
            urlAlias = checkNotNull(getString(EXTRA_INPUT)) { "urlAlias must not be null" }
            algoliaQueryId = getString(ALGOLIA_QUERY_ID_KEY).orEmpty()
            algoliaObjectId = getString(ALGOLIA_OBJECT_ID_KEY).orEmpty()
            Log2.warn(TAG, "[setBundleData] urlAlias: '%s', algoliaQueryId: '%s', algoliaObjectId: '%s'", urlAlias, algoliaQueryId, algoliaObjectId)
        }
    }

    override fun getComponent(): FeatureComponent = component

    override val viewModelFactory: ViewModelFactory get() = component.viewModelFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns false, onCreate stops here and nothing is bound or loaded.
        if (!InitializationState.restartIfUninitialized(this)) {
            return
        }
        // Must run before the layout and the loading below, which both use urlAlias.
        setBundleData(savedInstanceState, intent)

        binding = DataBindingUtil.setContentView(this, R.layout.show_home_tv_activity)
        // Lets the binding observe LiveData from the bound view models for as long as the activity
        // is alive.
        binding.lifecycleOwner = this
        binding.setModel(showHomeViewModel)
        binding.setListener(pageViewModel)
        binding.setPresenter(tvViewModel)
        binding.setCallback(algoliaViewModel)

        // Load data
        showHomeViewModel.loadShowHome(urlAlias)

        // After recreation the fragment manager restores the existing fragment, and replacing it
        // would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.show_home_content, ShowHomeTVFragment.newInstance(urlAlias))
                .commit()
        }

        // Assigned on every creation, including recreations, because the values are restored from
        // the bundle.
        algoliaViewModel.algoliaQueryId = algoliaQueryId
        algoliaViewModel.algoliaObjectId = algoliaObjectId
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log2.debug(TAG, "[onKeyDown] #keyDownPressedEvent : %s", showHomeViewModel.keyDownEvent)
        // Every key goes to the view model first; the superclass result is still returned, so
        // forwarding never consumes the key.
        showHomeViewModel.keyDownEvent.dispatchKey(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            // These keys match the ones setBundleData reads, so the values survive recreation.
            putString(EXTRA_INPUT, urlAlias)
            putString(ALGOLIA_QUERY_ID_KEY, algoliaQueryId)
            putString(ALGOLIA_OBJECT_ID_KEY, algoliaObjectId)
        }
    }

    companion object {
        private const val TAG = "ShowHome-TvView"
        private const val EXTRA_INPUT = "com.cylara.showhome.tv.extra.INPUT"
        private const val ALGOLIA_QUERY_ID_KEY = "algoliaQueryId"
        private const val ALGOLIA_OBJECT_ID_KEY = "algoliaObjectId"

        @JvmOverloads
        fun createIntent(
            context: Context,
            urlAlias: String
        ): Intent {
            // Only EXTRA_INPUT is set, so both Algolia ids start empty.
            return Intent(context, ShowHomeTVFeatureActivity::class.java)
                .also { it.putExtra(EXTRA_INPUT, urlAlias) }
        }
    }
}
