/*
 * Binds video story tiles into a BffSectionVideoStoryItemBinding as circular art. bind sets the
 * item, watched state, event handlers, localized title, border and shared-element transition name,
 * then calls bindArt. bindArt builds a background with createBackground, which may use
 * createGradientDrawable, and either shows that background or passes it to loadImage as
 * placeholder and error image. artSize is read once at construction and sizes the image request,
 * the image URL and the gradient's corner radius.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import events.ItemData
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoStoryItem
import databinding.BffSectionVideoStoryItemBinding
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import app.resources3.DimenIds
import app.resources3.DrawableIds
import app.resources3.ResourceIds2
import app.resources3.StringResources

@StabilityInferred(parameters = 0)
class VideoStoryItemTypeAdapter(
    private val context: Context,
    private val videoStoryEventHandler: EventHandler<VideoStoryItem>
) : ItemBinder<ViewDataBinding, Item?> {

    /**
     * Pixel size read from resources once per adapter instance, so it does not follow later
     * configuration changes within that instance.
     */
    private val artSize: Int = context.resources.getDimensionPixelSize(DimenIds.discovery_item_art_size)

    override val layoutRes: Int get() = ResourceIds2.bff_section_video_story_item

    override fun bind(binding: ViewDataBinding, item: Item?, itemData: EventHandler<Item?>?, bindingPosition: Int) {
        // Throws IllegalStateException for any other binding type.
        val viewBinding = (binding as? BffSectionVideoStoryItemBinding) ?: run { error("[VideoStoryItemTypeAdapter.bind] binding must be instance of BffSectionVideoStoryItemBinding, but received: $binding") }
        val videoStoryItem = (item as? VideoStoryItem) ?: run { error("[VideoStoryItemTypeAdapter.bind] item must be instance of VideoStoryItem, but received: $item") }
        // With no story tile, bind returns before touching the view, so its bound values stay
        // unchanged.
        val tile = videoStoryItem.videoStoryTile ?: return
        // ItemData pairs the item with its list position and holds the root view.
        val items = ItemData(item, bindingPosition)
        items.setRootView(viewBinding.root)

        // The name is unique per videoId so a shared-element transition can pair this root with a
        // view carrying the same name. For example, videoId 42 gives a name ending in "_42", and a
        // null videoId ends in "_null".
        val transitionName = "MOBILE_DISCOVERY_SHARED_ELEMENT_TRANSITION_" + videoStoryItem.videoStoryTile?.videoId
        Log2.debug("StoryItemTypeAdapter", "[bind] position: %s, transitionName: %s", bindingPosition, transitionName)
        ViewCompat.setTransitionName(viewBinding.root, transitionName)

        // A null watched flag counts as unwatched.
        val isWatched = tile.isWatched == true
        viewBinding.item = videoStoryItem
        viewBinding.setIsSelected(isWatched)
        viewBinding.liveItems = items
        viewBinding.items = videoStoryEventHandler
        viewBinding.title = context.resources.getString(StringResources.view_preview, videoStoryItem.videoStoryTile?.seriesTitle)
        viewBinding.divider.setBackgroundResource(if (isWatched) DrawableIds.discovery_border_watched else DrawableIds.discovery_border_unwatched)
        // This is the default dim alpha. bindArt raises it to 1.0 only for unwatched tiles that
        // have art, and a blank URL keeps 0.65 even when unwatched.
        viewBinding.storyArtView.alpha = 0.65f
        bindArt(viewBinding, videoStoryItem)
    }

    override fun accepts(item: Item?): Boolean {
        return item?.component == Item.ComponentType.VIDEO_STORY_TILE
    }

    private fun bindArt(
        binding: BffSectionVideoStoryItemBinding,
        item: VideoStoryItem
    ) {
        val imageUrl: String? = item.videoStoryTile?.titleKeyArt
        val drawable: Drawable = createBackground(binding, item)
        // A null or blank URL skips image loading and shows only the background drawable.
        if (null == imageUrl || imageUrl.isBlank()) {
            binding.storyArtView.background = drawable
        } else {
            binding.storyArtView.alpha = if (item.videoStoryTile?.isWatched == true) 0.65f else 1.0f
            loadImage(binding.storyArtView, imageUrl, artSize, drawable)
        }
    }

    // Uses the tile's gradient colors when both are present, else the default circle drawable.
    private fun createBackground(binding: BffSectionVideoStoryItemBinding, item: VideoStoryItem): Drawable {
        val gradientStart: Int? = item.videoStoryTile?.gradientStart?.color
        val gradientEnd: Int? = item.videoStoryTile?.gradientEnd?.color

        return if (null == gradientStart || null == gradientEnd) {
            // Throws IllegalStateException if the drawable resource cannot be resolved.
            checkNotNull(ContextCompat.getDrawable(binding.storyArtView.context, DrawableIds.discovery_gradient_circle)) {"cannot find R.drawable.discovery_gradient_circle"}
        } else {
            createGradientDrawable(gradientStart, gradientEnd)
        }
    }

    /**
     * Builds a top-left to bottom-right oval gradient. The corner radius is half of artSize, so an
     * artSize of 120 gives 60f.
     */
    private fun createGradientDrawable(gradientStart: Int, gradientEnd: Int): GradientDrawable {
        val gd = GradientDrawable()
        gd.orientation = GradientDrawable.Orientation.TL_BR
        gd.colors = intArrayOf(gradientStart, gradientEnd)
        gd.shape = GradientDrawable.OVAL
        gd.cornerRadius = artSize / 2.0f
        return gd
    }

    /**
     * The same drawable serves as placeholder and error image, so a failed load still shows the
     * gradient or default circle. The listener defaults to null, and bindArt passes none.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String?, size: Int, drawable: Drawable, listener: RequestListener<Drawable>? = null) {
        val imageSize: Int = size
        val bffImage = BffImage(imageUrl)
        // This shadows the parameter, so the sized URL built from BffImage is what gets loaded.
        val imageUrl: String? = bffImage.buildUrl(imageSize)

        val requestOptions = RequestOptions()
            .placeholder(drawable)
            .error(drawable)
            .override(size)
            .circleCrop()

        ImageLoader.loadWithListener(imageUrl, imageView, requestOptions, listener, ImageDimension.SMALL)
    }
}
