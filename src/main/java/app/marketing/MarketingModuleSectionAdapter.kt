/*
 * Binds a marketing-module section of a TV page to its layout. It fills the section's analytics
 * fields and converts the section to a card model whose lock depends on the user's current
 * authentication. It then pushes CTA text and background into the layout and loads the main image,
 * logo and sponsor logo. One MarketingPreviewPresenter is created per bind and set as the focus
 * listener on both CTA buttons. It is stopped before either click sends an ItemData to the view
 * model's pageEvents and records the matching analytics call. The two nested listeners switch
 * between a loaded logo and its alt-text fallback.
 */
package app.marketing

import adapter.EventHandler
import adapter.ItemBinder
import adapter.ItemData
import analytics.AnalyticsManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import app.core.manager.LaunchDarklyManager
import app.databinding2.AdapterSectionMarketingModuleBinding
import app.images.ImageDimension
import app.player.controller.PlayerController
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.BffSection
import com.nbcu.tve.bravotv.androidtv.R
import load.DataSource2
import marketing.MarketingModule
import marketing2.MarketingModuleSection
import rx.MainScheduler
import sections.card.toCardModel
import target.ImageTarget
import ui2.getDimenPixelSize
import ui2.setLayoutHeight
import ui2.setLayoutWidth
import ui2.setVisible

/**
 * playerController and isUserAuthenticated are functions, so their values are read at the moment
 * they are invoked rather than captured when the adapter is constructed.
 */
internal class MarketingModuleSectionAdapter(
    private val bffViewModel: BffViewModel<*, *, *>,
    private val playerController: () -> PlayerController?,
    private val isUserAuthenticated: () -> Boolean,
    private val analyticsManager: AnalyticsManager
) : ItemBinder<ViewDataBinding, BffSection> {

    /**
     * Wrapping the flag reads in lambdas means LaunchDarklyManager is queried each time the
     * presenter invokes them, not once per adapter.
     */
    private val marketingPreviewEnabled: () -> Boolean = { LaunchDarklyManager.isMarketingPreviewEnabled() }
    private val marketingAudioEnabled: () -> Boolean = { LaunchDarklyManager.isMarketingAudioEnabled() }

    /**
     * Shows the loaded logo at its own intrinsic width, or hides it and shows the alt-text
     * fallback when the load fails.
     */
    private class LogoLoadListener(
        private val module: MarketingModule,
        private val width: Int,
        private val height: Int,
        private val binding: AdapterSectionMarketingModuleBinding
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            binding.logoImageView.setVisible(false)
            // With empty alt text both the image and the fallback stay hidden, leaving the logo
            // area blank.
            val hasText = module.logoAltText.isNotEmpty()
            binding.logoFallbackTextView.setVisible(hasText)
            // Returning true tells Glide the failure is handled, so it does not pass the error on
            // to the target.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: ImageTarget<Drawable>?,
            dataSource: DataSource2?,
            isFirstResource: Boolean
        ): Boolean {
            binding.logoImageView.setVisible(true)
            // Replaces the fixed dimen width set in bindLogo with the drawable's natural width,
            // e.g. a logo 240 px wide gets a 240 px view.
            binding.logoImageView.setLayoutWidth(resource.intrinsicWidth)
            binding.logoFallbackTextView.setVisible(false)
            // Returning false lets Glide go on and set the drawable on the view.
            return false
        }
    }

    /**
     * Same as LogoLoadListener, but on success it sizes the sponsor view to both the intrinsic
     * width and the intrinsic height.
     */
    private class SponsorLogoLoadListener(
        private val module: MarketingModule,
        private val width: Int,
        private val height: Int,
        private val binding: AdapterSectionMarketingModuleBinding
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            binding.sponsorLogoImageView.setVisible(false)
            val hasText = module.sponsorLogoAltText.isNotEmpty()
            binding.sponsorLogoFallbackTextView.setVisible(hasText)
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: ImageTarget<Drawable>?,
            dataSource: DataSource2?,
            isFirstResource: Boolean
        ): Boolean {
            binding.sponsorLogoImageView.setVisible(true)
            binding.sponsorLogoImageView.setLayoutWidth(resource.intrinsicWidth)
            binding.sponsorLogoImageView.setLayoutHeight(resource.intrinsicHeight)
            binding.sponsorLogoFallbackTextView.setVisible(false)
            return false
        }
    }

    override val layoutResId: Int
        get() = R.layout.adapter_section_marketing_module_tv

    /**
     * check throws IllegalStateException with the given message on a wrong type, so a mismatched
     * binding or section fails here instead of later in a cast.
     */
    override fun bind(
        binding: ViewDataBinding?,
        section: BffSection?,
        sectionEventHandler: EventHandler<BffSection>?,
        position: Int
    ) {
        check(binding is AdapterSectionMarketingModuleBinding) { "[MarketingModuleSectionAdapter.bind] binding must be instance of AdapterSectionMarketingModuleBinding, but received: $binding" }
        check(section is MarketingModuleSection) { "[MarketingModuleSectionAdapter.bind] section must be instance of MarketingModuleSection, but received: $section" }
        val marketingModuleSection = section as MarketingModuleSection

        // The module is the only item in its shelf, hence index 0. contentAboveCount is 1 when the
        // page has a featured section and 0 otherwise. The shelf's own index is the adapter
        // position.
        marketingModuleSection.analyticsData.positionIndex = 0
        marketingModuleSection.analyticsData.parentAnalyticsData.contentAboveCount = if (bffViewModel.featuredSection.value == null) 0 else 1
        marketingModuleSection.analyticsData.parentAnalyticsData.positionIndex = position

        val parentAnalyticsData = marketingModuleSection.analyticsData.parentAnalyticsData
        val shelfAnalytics = marketingModuleSection.shelfAnalytics
        // The title becomes null when the section carries no shelf analytics.
        parentAnalyticsData.title = if (shelfAnalytics == null) null else shelfAnalytics.entityTitle

        val analyticsData = marketingModuleSection.analyticsData
        val pageAnalytics = bffViewModel.pageAnalytics
        // Falls back to an empty brand when the page has no analytics or no brand.
        val pageBrand = pageAnalytics?.brand?.title ?: ""
        analyticsData.pageBrand = pageBrand

        val context = binding.root.context
        val cardModel = toCardModel(context, marketingModuleSection)

        // The card stays locked only while the user is not authenticated
        val updatedMarketingModuleCardModel = cardModel.copy(
            isLocked = cardModel.isLocked && !isUserAuthenticated()
        )

        val sectionLayout = binding.marketingSection
        // The layout setters receive the auth-adjusted model, the same one assigned to the binding
        // below.
        sectionLayout.setPrimaryCtaText(updatedMarketingModuleCardModel.primaryCta.text)
        sectionLayout.setBackgroundImageUrl(updatedMarketingModuleCardModel.backgroundImageUrl)
        sectionLayout.setBackgroundPreview(updatedMarketingModuleCardModel.backgroundPreview)

        binding.viewModel = updatedMarketingModuleCardModel
        // Applies the binding now instead of on the next frame, so the views already show this
        // model before the listeners and image loads below touch them.
        binding.executePendingBindings()

        val gradientBackgroundEvent = bffViewModel.gradientBackgroundEvent
        val mainScheduler = MainScheduler.mainThread()
        // Both CTA buttons share this one presenter instance, and each click handler stops it
        // before acting.
        val focusListener = MarketingPreviewPresenter(
            gradientBackgroundEvent,
            analyticsManager,
            binding,
            updatedMarketingModuleCardModel,
            marketingModuleSection,
            playerController,
            mainScheduler,
            marketingPreviewEnabled,
            marketingAudioEnabled
        )

        binding.ctaLayout.confirmButton.onFocusChangeListener = focusListener
        binding.ctaLayout.cancelButton.onFocusChangeListener = focusListener

        val ctaLayout = binding.ctaLayout
        // May run immediately or be deferred to the next layout pass, depending on whether the CTA
        // row is already laid out.
        applyCtaMargin(ctaLayout)

        binding.ctaLayout.confirmButton.setOnClickListener { view ->
            onPrimaryCtaClick(focusListener, this@MarketingModuleSectionAdapter, section, view)
        }
        binding.ctaLayout.cancelButton.setOnClickListener { view ->
            onSecondaryCtaClick(focusListener, this@MarketingModuleSectionAdapter, section, view)
        }

        bindMainImage(binding, updatedMarketingModuleCardModel)
        bindLogo(binding, updatedMarketingModuleCardModel)
        bindSponsorLogo(binding, updatedMarketingModuleCardModel)
    }

    private fun onPrimaryCtaClick(
        focusListener: MarketingPreviewPresenter,
        adapter: MarketingModuleSectionAdapter,
        section: BffSection,
        view: View?
    ) {
        focusListener.stopPlayback()
        // Index 0 marks the primary CTA; the secondary click sends index 1 with the same section.
        val itemData = ItemData(section, 0)
        adapter.bffViewModel.pageEvents.send(itemData)
        val marketingSection = section as MarketingModuleSection
        adapter.analyticsManager.trackPrimaryCta(marketingSection)
    }

    private fun onSecondaryCtaClick(
        focusListener: MarketingPreviewPresenter,
        adapter: MarketingModuleSectionAdapter,
        section: BffSection,
        view: View?
    ) {
        focusListener.stopPlayback()
        // Index 1 identifies the secondary CTA to pageEvents subscribers.
        val itemData = ItemData(section, 1)
        adapter.bffViewModel.pageEvents.send(itemData)
        val marketingSection = section as MarketingModuleSection
        adapter.analyticsManager.trackSecondaryCta(marketingSection)
    }

    private fun bindLogo(
        binding: AdapterSectionMarketingModuleBinding,
        module: MarketingModule
    ) {
        // Only the width is applied here; the height is handed to the listener.
        val width = binding.logoImageView.getDimenPixelSize(R.dimen.tv_marketing_logo_image_w)

        val height = binding.logoImageView.getDimenPixelSize(R.dimen.tv_marketing_logo_image_h)

        // Sets a fixed width so the view has a size while loading; a successful load replaces it
        // with the intrinsic width.
        binding.logoImageView.setLayoutWidth(width)

        val logoImage = module.logoImage
        // An empty URL skips loading and gives the same visibility as a failed load.
        if (logoImage.isEmpty()) {
            binding.logoImageView.setVisible(false)
            val logoAltText = module.logoAltText
            val hasAltText = logoAltText.isNotEmpty()
            binding.logoFallbackTextView.setVisible(hasAltText)
        } else {
            val listener = LogoLoadListener(module, width, height, binding)
            val logoImage = module.logoImage
            loadImage(binding.logoImageView, logoImage, ImageDimension.SMALL_MEDIUM, listener)
        }
    }

    private fun bindMainImage(
        binding: AdapterSectionMarketingModuleBinding,
        module: MarketingModule
    ) {
        val mainImageUrl = module.mainImage
        val imageView = binding.mainImageView
        // The main image is loaded without a listener, so a failure leaves no fallback.
        val priority = ImageDimension.MEDIUM_LARGE
        loadImageWithGlide(imageView, mainImageUrl, priority)
    }

    private fun bindSponsorLogo(
        binding: AdapterSectionMarketingModuleBinding,
        module: MarketingModule
    ) {
        val width = binding.sponsorLogoImageView.getDimenPixelSize(R.dimen.tv_marketing_sponsor_logo_image_w)

        val height = binding.sponsorLogoImageView.getDimenPixelSize(R.dimen.tv_marketing_sponsor_logo_image_h)

        binding.sponsorLogoImageView.setLayoutWidth(width)
        // Both dimens are applied up front; the listener replaces them with the drawable's
        // intrinsic size on success.
        binding.sponsorLogoImageView.setLayoutHeight(height)

        // A module that is not sponsored hides the sponsor image even if a URL is present, yet its
        // fallback text is still shown when the alt text is non-empty.
        if (!module.isSponsored || module.sponsorLogo.isEmpty()) {
            binding.sponsorLogoImageView.setVisible(false)
            val sponsorAltText = module.sponsorLogoAltText
            val hasAltText = sponsorAltText.isNotEmpty()
            binding.sponsorLogoFallbackTextView.setVisible(hasAltText)
        } else {
            val listener = SponsorLogoLoadListener(module, width, height, binding)
            val sponsorLogo = module.sponsorLogo
            loadImage(binding.sponsorLogoImageView, sponsorLogo, ImageDimension.SMALL_MEDIUM, listener)
        }
    }

    /**
     * A null item yields a null component and therefore no match.
     */
    override fun matches(item: BffSection?): Boolean {
        val component = item?.component
        val matches = component == BffSection.SectionComponent.MARKETING_MODULE
        return matches
    }
}
