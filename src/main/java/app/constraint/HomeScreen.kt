/*
 * Builds a TV home screen in Jetpack Compose: a full-screen black box holds a vertical lazy list
 * whose rows are the view model's featured section followed by its other sections. Shelf draws a
 * titled horizontal row of tiles, and the Video, Series, OnAirNow and UpcomingLive tiles each
 * place an image, a brand logo and a title in a ConstraintLayout, growing to 1.1x while they hold
 * focus. All four tiles share the ItemImage, ItemIcon and ItemTitle helpers. FeaturedCarousel
 * pages through slideshow items drawn by CarouselItem, and passes its own focus state down so the
 * call-to-action pill can change color.
 */
package app.constraint

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.tv.foundation.ExperimentalTvFoundationApi
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.material3.CarouselDefaults
import androidx.tv.material3.Carousel
import androidx.tv.material3.Text
import androidx.tv.material3.rememberCarouselState

import com.cylara.cpc.core.R as CoreR
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.OnAirNowTile
import com.cylara.data.model.api.bff.SeriesTile
import com.cylara.data.model.api.bff.ShelfData
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.SlideTile
import com.cylara.data.model.api.bff.SlideshowData
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.UpcomingLiveTile
import com.nbcu.tve.bravotv.androidtv.R

import app.home.listeners.TvHomeViewModel

import images.BffImageView
import images.ItemImageView

@ExperimentalTvFoundationApi
@Composable
fun HomeScreen(
    viewModel: TvHomeViewModel
) {
    val focusManager = LocalFocusManager.current
    val configuration = LocalConfiguration.current
    // Height comes from the current configuration in dp; only its float value is handed on to
    // TvDataItemContent.
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        TvLazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            // Header section first, followed by the remaining sections
            val mixedItems = mutableListOf<BffSection>()
            // A null featured section is skipped, so index 0 is then the first of the other
            // sections; if both sources are null the column has zero items.
            viewModel.featuredSection.value?.let { mixedItems.add(it) }
            viewModel.sections2.value?.let { mixedItems.addAll(it) }

            // Arguments are count, key, content type and item content: a null key keys rows by
            // position, and ListItemMapper2 and TvDataItemContent are both built over the same
            // mixedItems list, so the indexes the list passes to them agree.
            items(mixedItems.size, null, ListItemMapper2({ null }, mixedItems), TvDataItemContent(mixedItems, screenHeight.value))
        }
    }
}
@Composable
fun Shelf(data: ShelfData, onItemClick: () -> Unit) {
    // A missing list title shows as "---" rather than hiding the header.
    Text(
        text = data.listTitle?:"---",
        color = Color.White,
        fontSize = 20.sp,
        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)
    )
    TvLazyRow(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier.padding(all = 10.dp)
    ) {
        // A null items list leaves the row empty; the tiles and the click callback go together to
        // TvItemContent, again with positional keys.
        data.items?.let { tiles ->
            items(tiles.size, null, ListItemMapper({ null }, tiles), TvItemContent(tiles, onItemClick))
        }
    }
}
@Composable
fun Video(tile: VideoTile, onItemClick: () -> Unit) {
    // Scale lives per tile instance and only flips between 1 and 1.1; since scale is a draw-time
    // transform, a focused 240dp tile looks 264dp wide without pushing its neighbours in the
    // layout.
    var scale by remember { mutableFloatStateOf(1f) }
    // onFocusChanged sits before focusable so it observes that focus target; hasFocus is true when
    // the tile or anything inside it is focused.
    ConstraintLayout(
        modifier = Modifier
            .size(240.dp, 200.dp)
            .scale(scale)
            .onFocusChanged { focusState ->
                scale = if (focusState.hasFocus) 1.1f else 1f
            }
            .focusable()
            .clickable(onClick = onItemClick),
        content = {
            val (image, title, logo) = createRefs()

            ItemImage(
                icon = tile.image?.imageUrl,
                modifier = Modifier
                    .width(240.dp)
                    .height(135.dp)
                    .constrainAs(image) {
                        // Linking all four edges to the parent centres the 135dp image in the
                        // 200dp-tall box, leaving (200 - 135) / 2 = 32.5dp above and below.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
            )

            ItemIcon(
                icon = tile.whiteBrandLogo,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(logo, ConstrainBottomEndCopy(image)),
            )

            ItemTitle(
                title = tile.title,
                modifier = Modifier
                    .width(210.dp)
                    .height(65.dp)
                    .constrainAs(title, ConstrainBottomStartCopy(image))
            )
        })
}
/**
 * Portrait variant: a 170x260dp tile whose click handler is an empty lambda, so clicks are taken
 * but trigger nothing.
 */
@Composable
fun Series(tile: SeriesTile) {
    var scale by remember { mutableFloatStateOf(1f) }
    ConstraintLayout(
        modifier = Modifier
            .size(170.dp, 260.dp)
            .scale(scale)
            .onFocusChanged { focusState ->
                scale = if (focusState.hasFocus) 1.1f else 1f
            }
            .focusable()
            .clickable(onClick = {}),
        content = {
            val (image, title, logo) = createRefs()

            ItemImage(
                icon = tile.image?.imageUrl,
                modifier = Modifier
                    .width(170.dp)
                    .height(227.dp)
                    .constrainAs(image) {
                        // Centred in the 260dp height, the 227dp image leaves 16.5dp top and
                        // bottom.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
            )

            ItemIcon(
                icon = tile.whiteBrandLogo,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(logo, TopBelowRefEndToParent(image)),
            )

            ItemTitle(
                title = tile.title,
                modifier = Modifier
                    .width(140.dp)
                    .constrainAs(title, TopBelowRefStartToParent(image))
            )
        })
}
/**
 * Unlike Video, the brand logo here is an object whose imageUrl is read, and the title has no
 * fixed height, so it sizes to its text up to two lines.
 */
@Composable
fun OnAirNow(tile: OnAirNowTile) {
    var scale by remember { mutableFloatStateOf(1f) }
    ConstraintLayout(
        modifier = Modifier
            .size(240.dp, 170.dp)
            .scale(scale)
            .onFocusChanged { focusState ->
                scale = if (focusState.hasFocus) 1.1f else 1f
            }
            .focusable()
            .clickable(onClick = {}),
        content = {
            val (image, title, logo) = createRefs()

            ItemImage(
                icon = tile.image?.imageUrl,
                modifier = Modifier
                    .width(240.dp)
                    .height(135.dp)
                    .constrainAs(image) {
                        // The 135dp image is centred in the 170dp box, leaving 17.5dp above and
                        // below for the overlaid logo and title.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
            )

            ItemIcon(
                icon = tile.whiteBrandLogo?.imageUrl,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(logo, ConstrainBottomEnd(image)),
            )

            ItemTitle(
                title = tile.title,
                modifier = Modifier
                    .width(210.dp)
                    .constrainAs(title, ConstrainBottomStart(image))
            )
        })
}
/**
 * Same 240x170dp layout as OnAirNow, but logo and title use the Alt placement helpers.
 */
@Composable
fun UpcomingLive(tile: UpcomingLiveTile) {
    var scale by remember { mutableFloatStateOf(1f) }
    ConstraintLayout(
        modifier = Modifier
            .size(240.dp, 170.dp)
            .scale(scale)
            .onFocusChanged { focusState ->
                scale = if (focusState.hasFocus) 1.1f else 1f
            }
            .focusable()
            .clickable(onClick = {}),
        content = {
            val (image, title, logo) = createRefs()

            ItemImage(
                icon = tile.image?.imageUrl,
                modifier = Modifier
                    .width(240.dp)
                    .height(135.dp)
                    .constrainAs(image) {
                        // Again centred: 17.5dp of space above and below the image.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
            )

            ItemIcon(
                icon = tile.whiteBrandLogo?.imageUrl,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(logo, TopBelowRefEndToParentAlt(image)),
            )

            ItemTitle(
                title = tile.title,
                modifier = Modifier
                    .width(210.dp)
                    .constrainAs(title, TopBelowRefStartToParentAlt(image))
            )
        })
}

/**
 * Crop scales the picture uniformly until it fills the bounds and trims the overflow; the same
 * 16:9 drawable serves while loading and on error, including for the portrait Series image.
 */
@Composable
fun ItemImage(icon: String?, modifier: Modifier) {
    ItemImageView(
        imageUrl = icon,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        placeholder = painterResource(id = R.drawable.placeholder_image_16_9),
        error = painterResource(id = R.drawable.placeholder_image_16_9),
    )
}

/**
 * Inside only scales an image down to fit, never up, so a small logo keeps its own size within the
 * 24dp box.
 */
@Composable
fun ItemIcon(icon: String?, modifier: Modifier) {
    BffImageView(
        icon,
        null,
        modifier,
        contentScale = ContentScale.Inside,
    )
}

@Composable
fun ItemTitle(title: String?, modifier: Modifier) {
    // A null title renders as "-" so the slot never collapses.
    val value = title ?: "-"
    // Two lines at a 20sp line height need 40sp, which fits Video's 65dp title box; Visible
    // overflow draws text past the bounds instead of adding an ellipsis.
    Text(
        text = value,
        modifier = modifier,
        color = colorResource(id = CoreR.color.white),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
        overflow = TextOverflow.Visible,
        maxLines = 2
    )
}
/**
 * With null items the size is 0 and the carousel shows no slides.
 */
@Composable
fun FeaturedCarousel(data: SlideshowData, height: Dp) {
    val items = data.items
    val size = items?.size ?: 0
    // One state object drives both the slides and the indicator row, so activeItemIndex stays in
    // step with the slide shown.
    val carouselState = rememberCarouselState()
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember {
        FocusRequester()
    }
    Carousel(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // isFocused, unlike hasFocus, is true only when the carousel node itself holds
                // focus; the value is passed to every slide for the CTA colour.
                isFocused = it.isFocused
            },
        itemCount = size,
        carouselState = carouselState,
        content = {
            val item = items?.get(it)
            if (item != null) {
                // Each element must be a SlideItem, since any other type makes the cast throw; a
                // null slideTile still renders, with every text skipped.
                CarouselItem((item as SlideItem).slideTile, isFocused)
            }
        },
        carouselIndicator = {
            CarouselDefaults.IndicatorRow(
                itemCount = size,
                activeItemIndex = carouselState.activeItemIndex,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 20.dp, start = 40.dp),
            )
        }
    )
}

/**
 * Layers are drawn in declaration order inside the Box: image, then gradient, then text column and
 * brand logo on top.
 */
@Composable
fun CarouselItem(
    slideTile: SlideTile?,
    isFocused: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The gradient runs from opaque black at the left edge to transparent at the right,
        // darkening the side where the text sits.
        val brush = Brush.Companion.horizontalGradient(
            listOf(Color.Black, Color.Transparent)
        )
        // Each call to imagePlaceholder builds a new painter, so loading and error get separate
        // but identical gradients.
        ItemImageView(
            imageUrl = slideTile?.image?.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = imagePlaceholder(),
            error = imagePlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Gradient overlay that keeps the text readable over the image
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Filling the whole canvas with the brush lays the gradient over the full image.
            drawRect(brush)
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Text details anchor to the top-start with 40dp and 60dp padding, while the brand
            // logo anchors to the top-end.
            val (details, logo) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(details) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 40.dp, top = 60.dp)
            ) {
                // The title logo's box comes from dimension resources, and Inside keeps the
                // artwork within it unscaled if it already fits.
                BffImageView(
                    slideTile?.titleLogo?.imageUrl,
                    null,
                    Modifier
                        .width(dimensionResource(id = R.dimen.dynamic_lead_carousel_headline_width))
                        .height(dimensionResource(id = R.dimen.dynamic_lead_carousel_headline_height)),
                    contentScale = ContentScale.Inside,
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Each optional text appears only when non-null, but the spacers around it always
                // stay, so gaps remain even when a field is missing.
                slideTile?.tuneIn?.let {
                    Text(
                        text = it,
                        color = colorResource(id = CoreR.color.white)
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))
                // A 25dp by 1dp Spacer filled with the white50 colour acts as a short divider
                // line.
                Spacer(
                    modifier = Modifier
                        .width(25.dp)
                        .height(1.dp)
                        .background(colorResource(id = R.color.white50))
                )

                Spacer(modifier = Modifier.height(15.dp))

                slideTile?.labelBadge?.let {
                    // slideTile is a parameter, so after the safe call yielded a badge Kotlin
                    // smart-casts it to non-null here; the badge shows only when
                    // displayLabelBadge() also returns true.
                    if (slideTile.displayLabelBadge())
                        Text(
                            text = it,
                            color = colorResource(id = CoreR.color.white)
                        )
                }

                Spacer(modifier = Modifier.height(5.dp))

                slideTile?.videoTitle?.let {
                    Text(
                        text = it,
                        color = colorResource(id = CoreR.color.white)
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))

                slideTile?.secondaryTitle?.let {
                    Text(
                        text = it,
                        color = colorResource(id = CoreR.color.white)
                    )
                }

                Spacer(modifier = Modifier.height(15.dp))

                // The CTA is made non-focusable so D-pad focus stays on the carousel, and its look
                // follows the carousel's focus instead; padding after background puts the 15dp and
                // 10dp inset inside the coloured shape.
                slideTile?.cta?.ctaLink?.text?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .focusable(false)
                            .background(
                                color = if (isFocused)
                                    Color.Red
                                else {
                                    // Unfocused, the pill uses the colour value from the CTA link,
                                    // or the fallback resource when any part of that chain is
                                    // null.
                                    slideTile.cta?.ctaLink?.color?.color?.let { Color(it) }
                                        ?: colorResource(id = R.color.bonanza_dynamic_lead_carousel_button_fallback)
                                },
                                shape = RoundedCornerShape(100)
                            )
                            .padding(horizontal = 15.dp, vertical = 10.dp)
                    )
                }
            }
            // The 40dp brand logo is pinned to the top-end corner and passed the whiteBrandLogo
            // value directly.
            BffImageView(
                slideTile?.whiteBrandLogo,
                null,
                Modifier
                    .size(40.dp)
                    .constrainAs(logo) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * Marked composable because colorResource must be read during composition; it returns a vertical
 * gradient from fallback_start at the top to fallback_end at the bottom.
 */
@Composable
fun imagePlaceholder(): BrushPainter {
    return BrushPainter(
        Brush.verticalGradient(
            listOf(
                colorResource(id = R.color.fallback_start),
                colorResource(id = R.color.fallback_end)
            )
        )
    )
}
