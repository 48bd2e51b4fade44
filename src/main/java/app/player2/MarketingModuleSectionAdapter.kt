/*
 * Binds a marketing-module section into its data-binding layout. bind checks the binding and
 * section types and resets the section's analytics positions. It builds a card model that stays
 * locked only for unauthenticated users, pushes it into the layout, and wires both CTA buttons.
 * One MarketingCtaPresenter per bind listens to focus on both buttons, and it is reset before each
 * click is sent on as a ShelfItemClick and tracked. The logo, artwork and sponsor logo load
 * asynchronously, and their callbacks switch between each image and its text fallback.
 */
package app.player2

import adapter.BindableItem
import adapter.ItemEventHandler
import analytics.AnalyticsManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection
import com.cylara.logic.model.ContentTileType
import app.player.controller.PlayerController
import app.databinding7.MarketingSectionBinding as AdapterSectionMarketingModuleBinding
import app.images.ImageDimension
import app.core.manager.LaunchDarklyManager2
import marketing.MarketingModule
import marketing2.MarketingModuleSection
import app.res4.Dimen
import app.res4.LayoutResources
import sections.card.toCardModel
import shelf.item.ShelfItemClick
import app.view.getDimensionPixelSize2 as getDimensionPixelSize
import view.setVisible
import app.view.updateHeight
import app.view.updateWidth

/**
 * Authentication and the player controller are passed in as lambdas. isUserAuthenticated is
 * evaluated on every bind, and playerController is handed to the presenter without being invoked
 * here.
 */
class MarketingModuleSectionAdapter(
    private val playerController: () -> PlayerController,
    private val isUserAuthenticated: () -> Boolean,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val analyticsManager: AnalyticsManager
) : BindableItem<ViewDataBinding, BffSection?> {

    /**
     * The lambda reads isMarketingPreviewEnabled each time the presenter calls it, so a flag
     * change after construction is still seen.
     */
    private val premiumCheck: () -> Boolean =
        { LaunchDarklyManager2.isMarketingPreviewEnabled }
    private val loginCheck: () -> Boolean =
        { LaunchDarklyManager2.isMarketingAudioEnabled }
    /**
     * bind sets this before it registers the click listeners, and the click handlers read it. Each
     * bind overwrites it, so clicks from any bound view go to the handler from the most recent
     * bind.
     */
    private lateinit var listEventHandler: ItemEventHandler
    private var listPosition = 0

    override val layoutResId: Int get() =
        LayoutResources.adapter_section_marketing_module_tv_section

    /**
     * A null section gives a null component, which never equals MARKETING_MODULE, so null is not
     * bindable.
     */
    override fun isBindable(value: BffSection?): Boolean =
        value?.component == BffSection.SectionComponent.MARKETING_MODULE

    override fun bind(
        binding: ViewDataBinding,
        section: BffSection?,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        // A wrong binding type throws IllegalStateException. On success, the binding is smart-cast
        // so its generated views can be used below.
        check(binding is AdapterSectionMarketingModuleBinding) {
            "[MarketingModuleSectionAdapter.bind] binding must be instance of " +
                    "AdapterSectionMarketingModuleBinding, but received: $binding"
        }

        // The smart cast here gives access to analyticsData and shelfAnalytics. Both are used
        // below, and so is the later cast in the click handlers.
        check(section is MarketingModuleSection) {
            "[MarketingModuleSectionAdapter.bind] section must be instance of " +
                    "MarketingModuleSection, but received: $section"
        }

        listEventHandler = eventHandler
        listPosition = position
        // These writes overwrite whatever an earlier bind of the same section object left behind:
        // the item index becomes 0, the parent index becomes this list position, and
        // contentAboveCount becomes 0. The title becomes null when shelfAnalytics is null.
        section.analyticsData.positionIndex = 0
        section.analyticsData.parentAnalyticsData.contentAboveCount = 0
        section.analyticsData.parentAnalyticsData.positionIndex = position
        section.analyticsData.parentAnalyticsData.title = section.shelfAnalytics?.listTitle

        // The lock survives only for signed-out users. For example, isLocked=true with an
        // authenticated user gives false, and isLocked=false always stays false.
        val marketing = binding.root.context.toCardModel(section).run {
            copy(isLocked = isLocked && !isUserAuthenticated())
        }

        binding.sectionLayout.apply {
            setPrimaryCtaText(marketing.primaryCta.text)
            setBackgroundImageUrl(marketing.backgroundImageUrl)
            setBackgroundPreview(marketing.backgroundPreview)
        }

        binding.setItem(marketing)

        // This applies the binding expressions now rather than on the next frame, so the views
        // already show this item when the presenter and image loads start.
        binding.executePendingBindings()

        // A new presenter is built on every bind and shared by both buttons, so focus moving
        // between them reaches a single object. It gets the flag lambdas rather than their values.
        val focusListener = MarketingCtaPresenter(
            gradientBackgroundEvent = gradientBackgroundEvent,
            analyticsManager = analyticsManager,
            binding = binding,
            marketingModule = marketing,
            section = section,
            playerController = playerController,
            uiScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
            isMarketingPreviewEnabled = premiumCheck,
            isMarketingAudioEnabled = loginCheck
        )

        binding.actionButtons.apply {
            primaryButton.onFocusChangeListener = focusListener
            secondaryButton.onFocusChangeListener = focusListener
            // The margin depends on the primary button's measured width, so the helper defers the
            // work until layout.
            adjustCtaMargin()
        }

        // The position is captured from this bind, not read from a field, so each click reports
        // the position its view was bound with.
        binding.actionButtons.primaryButton.setOnClickListener {
            onPrimaryCtaClick(focusListener, section, position, it)
        }

        binding.actionButtons.secondaryButton.setOnClickListener {
            onSecondaryCtaClick(focusListener, section, position, it)
        }

        bindMainImage(binding, marketing)
        bindLogo(binding, marketing)
        bindSponsorLogo(binding, marketing)
    }

    private fun bindLogo(
        root: AdapterSectionMarketingModuleBinding,
        marketing: MarketingModule
    ) {
        // The width starts at the dimension resource and is replaced by the drawable's width once
        // the image arrives.
        val logoImageView = root.logoView

        val width = logoImageView.getDimensionPixelSize(Dimen.tv_marketing_logo_image_w)
        val height = logoImageView.getDimensionPixelSize(Dimen.tv_marketing_logo_image_h)

        logoImageView.updateWidth(width)
        if (marketing.logoImage.isNotEmpty()) {
            logoImageView.loadImage(
                marketing.logoImage,
                ImageDimension.SMALL_MEDIUM,
                object : RequestListener<Drawable> {

                    // Returning true tells Glide the failure is handled, so Glide does not apply
                    // its own error drawable to the view.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        logoImageView.setVisible(false)
                        // The text fallback appears only when there is alt text. With none, both
                        // the logo and the fallback stay hidden.
                        root.detailView.setVisible(
                            marketing.logoAltText.isNotEmpty()
                        )
                        return true
                    }

                    // Returning false lets Glide set the drawable on the ImageView itself.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        logoImageView.setVisible(true)
                        // For example, a drawable 180 px wide makes the view 180 px wide,
                        // replacing the preset width.
                        logoImageView.updateWidth(resource.intrinsicWidth)
                        root.detailView.setVisible(false)
                        return false
                    }
                })
        } else {
            // An empty URL takes the same fallback as a failed load, without starting a request.
            logoImageView.setVisible(false)
            root.detailView.setVisible(marketing.logoAltText.isNotEmpty())
        }
    }

    private fun bindMainImage(
        root: AdapterSectionMarketingModuleBinding,
        marketing: MarketingModule
    ) {
        val mainImageView = root.artworkView

        // The artwork loads with no listener, so its view gets no visibility handling on failure.
        mainImageView.loadGlideImage(
            marketing.mainImage,
            ImageDimension.MEDIUM_LARGE
        )
    }

    private fun bindSponsorLogo(
        root: AdapterSectionMarketingModuleBinding,
        marketing: MarketingModule
    ) {
        val sponsorLogoImageView = root.iconView

        // Both width and height are preset from resources and replaced by the drawable's own size
        // on success.
        val width = sponsorLogoImageView.getDimensionPixelSize(Dimen.tv_marketing_sponsor_logo_image_w)
        val height = sponsorLogoImageView.getDimensionPixelSize(Dimen.tv_marketing_sponsor_logo_image_h)

        sponsorLogoImageView.updateWidth(width)
        sponsorLogoImageView.updateHeight(height)
        // The image is requested only for a sponsored module with a logo URL. Otherwise the else
        // branch runs, and it shows the fallback text whenever alt text exists, even when the
        // module is not sponsored.
        if (marketing.isSponsored && marketing.sponsorLogo.isNotEmpty()) {
            sponsorLogoImageView.loadImage(
                marketing.sponsorLogo,
                ImageDimension.SMALL_MEDIUM,
                object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        sponsorLogoImageView.setVisible(false)
                        root.sponsorLogoFallbackTextView.setVisible(
                            marketing.sponsorLogoAltText.isNotEmpty()
                        )
                        // This consumes the failure, as in bindLogo, so Glide sets no error
                        // drawable.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        sponsorLogoImageView.setVisible(true)
                        sponsorLogoImageView.updateWidth(resource.intrinsicWidth)
                        sponsorLogoImageView.updateHeight(resource.intrinsicHeight)
                        root.sponsorLogoFallbackTextView.setVisible(false)
                        // Glide still sets the resource on the view.
                        return false
                    }
                })
        } else {
            sponsorLogoImageView.setVisible(false)
            root.sponsorLogoFallbackTextView.setVisible(marketing.sponsorLogoAltText.isNotEmpty())
        }
    }

    /**
     * The presenter is reset before the click is forwarded. The ShelfItemClick carries the
     * section, its list position, item index 0 and the primary tile type. The cast below holds
     * because this handler is registered only after bind's section check has passed.
     */
    private fun onPrimaryCtaClick(
        focusListener: MarketingCtaPresenter,
        section: BffSection,
        position: Int,
        it: View
    ) {
        focusListener.reset()
        listEventHandler.onActionSelected(
            ShelfItemClick(
                section,
                position,
                0,
                ContentTileType.MARKETING_TYPE_PRIMARY
            )
        )

        analyticsManager.trackPrimaryCtaClick(section as MarketingModuleSection)
    }

    /**
     * This mirrors the primary handler but reports MARKETING_TYPE_SECONDARY and tracks a secondary
     * click.
     */
    private fun onSecondaryCtaClick(
        focusListener: MarketingCtaPresenter,
        section: BffSection,
        position: Int,
        it: View
    ) {
        focusListener.reset()
        listEventHandler.onActionSelected(
            ShelfItemClick(
                section,
                position,
                0,
                ContentTileType.MARKETING_TYPE_SECONDARY
            )
        )

        analyticsManager.trackSecondaryCtaClick(section as MarketingModuleSection)
    }

}
