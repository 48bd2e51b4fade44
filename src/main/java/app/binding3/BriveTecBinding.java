/*
 * Binds a brand landing view model to a TV screen: it sets title, description, logo and badge
 * text, the background image and video preview, the shelf list, the loading indicators, the
 * gradient background and an included error view. Setting the view model, or a change in any
 * observed object, sets one bit in dirtyFlags and asks for a rebind. Each local field id n maps to
 * bit 1 << n, and every value group mask also holds 0x1000 (new view model) and 0x4000 (full
 * rebind). executeBindings takes and clears the bits, reads only the dirty groups, and pushes them
 * into views. The included error binding is executed inside every pass and shares the lifecycle
 * owner and invalidation.
 */
package app.binding3;

import android.animation.AnimatorListenerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.cylara.ui.gardatix.widget.GardatixView;

import bindings.BriveTecBindAdapter;
import bindings.SectionsBindAdapter;
import app.zaldavan.BriveTecViewModel;
import gardatix.coordinator.Coordinator;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources11.BindingVariables;
import app.resources11.IdResources;
import app.resources11.LayoutIds;
import app.retry.ErrorState;
import app.binding4.ViewBindings;

import java.util.List;

/**
 * Binding for the TV brand landing layout, including the included error data view.
 */
public class BriveTecBinding extends ShelfItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    static {
        // Layout description for 17 mapped view slots. Slot 4, the BrowseFrameLayout passed as
        // args[4], hosts the included error layout, whose binding lands in slot 14 of the mapped
        // array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(4,
            new String[] {"bff_error_data_tv_view"},
            new int[] {14},
            new int[] {LayoutIds.bff_error_data_tv_view});
        // Slots 15 and 16 are found by resource id rather than by binding tag. Slot 15 becomes the
        // TVTalriTorBackgroundLayout and slot 16 the ConstraintLayout passed to the superclass.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(IdResources.talriTorLayout, 15);
        viewIndexMap.put(IdResources.brand_landing_metadata, 16);
    }

    // pending change bits; 0x4000 marks a full rebind
    private long dirtyFlags = -1L;

    /**
     * Root view of the layout, slot 0 of the mapped array; only its tag is touched here.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 2 of the mapped array; executeBindings draws the gradient background onto this frame.
     */
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Binding of the included error layout, slot 14. It gets the error state and index from
     * executeBindings and is executed at the end of every pass.
     */
    @Nullable
    private final ItemBindingBase errorDataBinding;

    /**
     * Constructor.
     * @param bindingComponent bindingComponent
     * @param rootView rootView
     */
    public BriveTecBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView) {
        // mapBindings walks rootView and fills a 17-entry array using the tags, includedLayouts
        // and viewIndexMap; the private constructor then casts each entry to its view type.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 17,
            includedLayouts, viewIndexMap));
    }

    /**
     * Local field 8 is the same BriveTecViewModel, registered again as a BffViewModel while
     * sections are bound. Like every handler here, it sets a bit only for BindingVariables.all and
     * returns true so the base class schedules a rebind; any other property id returns false and
     * is ignored. Bit 0x100 sits only in the 0x5110 sections mask.
     */
    private boolean onChangeViewModel(BffViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 is the bound BriveTecViewModel. Bit 0x1000 is part of every group mask
     * (0x5xxx or 0x7000), so a new view model rereads every value.
     */
    private boolean onChangeBriveTecViewModel(BriveTecViewModel briveTecViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is the background image LiveData; bit 0x80 feeds the 0x5080 mask that sets the
     * Gardatix image url.
     */
    private boolean onChangeImageUrl(MutableLiveData<String> imageUrl, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is the page metadata LiveData; bit 0x2 refreshes title, description, logo and badge
     * together.
     */
    private boolean onChangeBriveTecData(MutableLiveData<PageData> briveTecData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is the background preview LiveData; bit 0x1 resends the video id to the Gardatix
     * view.
     */
    private boolean onChangeVideoId(MutableLiveData<String> videoId, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is the sections LiveData; bit 0x10 drives both the shelf fade-in and the section
     * binding.
     */
    private boolean onChangeShelfItems(MutableLiveData<List<BffSection>> shelfItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 is the loading LiveData read for the poster fade; bit 0x400 is also part of the
     * 0x5c00 loading-view mask.
     */
    private boolean onChangeLoadingVisible(MutableLiveData<Boolean> loadingVisible, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 holds the same loading LiveData for the thumbnail path; bit 0x4 recomputes thumbnail
     * and divider visibility.
     */
    private boolean onChangeShowLoading(MutableLiveData<Boolean> showLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is the error LiveData; when it emits, the new ErrorState is read and registered in
     * field 6.
     */
    private boolean onChangeStateLiveData(MutableLiveData<ErrorState> stateLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 observes the current ErrorState object itself, so a change inside it sets bit 0x40
     * and resends it to the error binding even when the LiveData does not emit.
     */
    private boolean onChangeState(ErrorState state, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 is registered on the view model's logo url LiveData; bit 0x200 rebinds the
     * thumbnail's small logo image.
     */
    private boolean onChangeGardatixKey(LiveData<String> gardatixKey, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is the gradient LiveData taken from the view model's gradient event; bit 0x20
     * redraws the root frame background.
     */
    private boolean onChangeGradient(LiveData<GradientBackground> gradient, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is the load-complete LiveData; bit 0x800 belongs to the 0x5c00 mask for the
     * three-dot loading view.
     */
    private boolean onChangeFlagLiveData(MutableLiveData<Boolean> flagLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 is the LiveData from pageMetaData2Live; bit 0x2000 appears only in the 0x7000 mask
     * that toggles video in the marketing layout.
     */
    private boolean onChangeVideoEnabled(MutableLiveData<Boolean> videoEnabled, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases, compute then apply. Each value is read only when its mask has a dirty
     * bit, and each view setter further down is guarded by the same mask. A value left at its null
     * or false default in a clean group therefore never reaches a view; changing a mask in one
     * phase but not the other would push those defaults into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change arriving while this pass runs sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BriveTecViewModel viewModel = this.viewModel;
        Boolean loadingVisibleValue;
        boolean showLoading;
        boolean notLoadComplete;
        ErrorState errorState;
        Coordinator coordinator;
        BriveTecViewModel sectionsViewModel;
        boolean showShelf;
        String marketingGardatixKey;
        String gardatixImagePolicy;
        String briveTecDescription;
        boolean showBrandTitle;
        GradientBackground gradientBackground;
        List<BffSection> shelfItems;
        String imageUrl;
        String logoUrl;
        AnimatorListenerAdapter staticImageListener;
        String videoId;
        String briveTecHeadline;
        String marketingImagePolicy;
        String gardatixKey;
        String brandDisplayTitle;
        boolean videoEnabled;
        boolean firstTimeLoad;
        boolean showLogo;
        LiveData<Boolean> loadingVisibleLive;
        String briveTecLogo;
        boolean loadingVisible;
        // 0x7fff covers bits 0x1 through 0x4000; the higher bits are set only on this local copy
        // later in the pass.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Poster fade group: the listener and first-load flag are plain getters, while the
            // loading LiveData is registered in field 10 so its later emissions set bit 0x400.
            if ((dirtyFlags & 0x5400L) != 0L) {
                if (viewModel != null) {
                    staticImageListener = viewModel.getStaticImageListener();
                    firstTimeLoad = viewModel.isFirstTimeLoad();
                    loadingVisibleLive = viewModel.getLoadingLive();
                } else {
                    staticImageListener = null;
                    firstTimeLoad = false;
                    loadingVisibleLive = null;
                }
                updateLiveDataRegistration(10, loadingVisibleLive);
                if (loadingVisibleLive != null) {
                    loadingVisibleValue = loadingVisibleLive.getValue();
                } else {
                    loadingVisibleValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // counts as not loading.
                loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleValue);
            } else {
                staticImageListener = null;
                firstTimeLoad = false;
                loadingVisibleLive = null;
                loadingVisibleValue = null;
                loadingVisible = false;
            }
            // Video id group, registered in field 0; a null view model leaves the id null.
            if ((dirtyFlags & 0x5001L) != 0L) {
                LiveData<String> videoIdLive;
                if (viewModel != null) {
                    videoIdLive = viewModel.getBackgroundPreviewLive();
                } else {
                    videoIdLive = null;
                }
                updateLiveDataRegistration(0, videoIdLive);
                if (videoIdLive != null) {
                    videoId = videoIdLive.getValue();
                } else {
                    videoId = null;
                }
            } else {
                videoId = null;
            }
            // The image policy and the Gardatix key are plain getters, not LiveData. They refresh
            // only when the view model is replaced or everything is rebound.
            if ((dirtyFlags & 0x5000L) != 0L && viewModel != null) {
                marketingImagePolicy = viewModel.getImagePolicy2();
                marketingGardatixKey = viewModel.getGardatixKey2();
                gardatixKey = viewModel.getGardatixKey2();
                gardatixImagePolicy = viewModel.getImagePolicy2();
            } else {
                marketingImagePolicy = null;
                marketingGardatixKey = null;
                gardatixKey = null;
                gardatixImagePolicy = null;
            }
            // Page metadata group, registered in field 1; a null view model, LiveData or PageData
            // leaves all four texts null.
            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData<PageData> pageDataLive;
                if (viewModel != null) {
                    pageDataLive = viewModel.getPageMetaDataLive();
                } else {
                    pageDataLive = null;
                }
                updateLiveDataRegistration(1, pageDataLive);
                PageData pageData;
                if (pageDataLive != null) {
                    pageData = pageDataLive.getValue();
                } else {
                    pageData = null;
                }
                if (pageData != null) {
                    briveTecDescription = pageData.getBriveTecDescription();
                    brandDisplayTitle = pageData.getBrandDisplayTitle();
                    briveTecLogo = pageData.getBriveTecLogo();
                    briveTecHeadline = pageData.getBriveTecHeadline();
                } else {
                    briveTecHeadline = null;
                    briveTecDescription = null;
                    brandDisplayTitle = null;
                    briveTecLogo = null;
                }
                // Logo and badge are exclusive. A non-null logo url shows the logo and hides the
                // badge; a null logo, including null PageData, hides the logo and shows the badge
                // with the display title.
                showLogo = briveTecLogo != null;
                if (briveTecLogo == null) {
                    showBrandTitle = true;
                } else {
                    showBrandTitle = false;
                }
            } else {
                briveTecHeadline = null;
                briveTecDescription = null;
                brandDisplayTitle = null;
                briveTecLogo = null;
                showLogo = false;
                showBrandTitle = false;
            }
            // Reads the same loading LiveData as the poster group, but under field 2. The result
            // picks a pass-local bit: 0x40000 when loading, 0x20000 otherwise. Only 0x40000
            // matters below, where it gates the menu-item check.
            long showLoadingFlags = dirtyFlags & 0x5004L;
            if (showLoadingFlags != 0L) {
                LiveData<Boolean> showLoadingLive;
                if (viewModel != null) {
                    showLoadingLive = viewModel.getLoadingLive();
                } else {
                    showLoadingLive = null;
                }
                updateLiveDataRegistration(2, showLoadingLive);
                showLoading = ViewDataBinding.safeUnbox(showLoadingLive != null ? showLoadingLive.getValue() : null);
                if (showLoadingFlags != 0L) {
                    if (showLoading) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                showLoading = false;
            }
            // The error group also reacts to bit 0x40 from the ErrorState object. Registering the
            // current state in field 6 moves that observation to the new object each time the
            // LiveData emits.
            if ((dirtyFlags & 0x5048L) != 0L) {
                LiveData<ErrorState> errorStateLive;
                if (viewModel != null) {
                    errorStateLive = viewModel.getError();
                } else {
                    errorStateLive = null;
                }
                updateLiveDataRegistration(3, errorStateLive);
                if (errorStateLive != null) {
                    errorState = errorStateLive.getValue();
                } else {
                    errorState = null;
                }
                updateRegistration(6, errorState);
            } else {
                errorState = null;
            }
            // The gradient LiveData sits behind an event object. A null view model or a null event
            // leaves the gradient null, and that null is still passed to the background adapter.
            if ((dirtyFlags & 0x5020L) != 0L) {
                GradientBackgroundEvent gradientBackgroundEvent;
                if (viewModel != null) {
                    gradientBackgroundEvent = viewModel.getGradientBackgroundEvent();
                } else {
                    gradientBackgroundEvent = null;
                }
                LiveData<GradientBackground> gradientLive;
                if (gradientBackgroundEvent != null) {
                    gradientLive = gradientBackgroundEvent.getGradientBackground();
                } else {
                    gradientLive = null;
                }
                updateLiveDataRegistration(5, gradientLive);
                if (gradientLive != null) {
                    gradientBackground = gradientLive.getValue();
                } else {
                    gradientBackground = null;
                }
            } else {
                gradientBackground = null;
            }
            // Sections, the playback coordinator and the view model are read together; the view
            // model is registered again in field 8 as a BffViewModel.
            if ((dirtyFlags & 0x5110L) != 0L) {
                LiveData<List<BffSection>> sectionsLive;
                if (viewModel != null) {
                    sectionsLive = viewModel.getSectionsLive();
                    coordinator = viewModel.getPlaybackController();
                    sectionsViewModel = viewModel;
                } else {
                    sectionsLive = null;
                    coordinator = null;
                    sectionsViewModel = null;
                }
                updateLiveDataRegistration(4, sectionsLive);
                updateRegistration(8, sectionsViewModel);
                if (sectionsLive != null) {
                    shelfItems = sectionsLive.getValue();
                } else {
                    shelfItems = null;
                }
                // showShelf needs a dirty shelf bit (0x10, 0x1000 or 0x4000) and a non-null list;
                // an empty list still counts. When only 0x100 is dirty it stays false, but the
                // fade-in is then skipped because its 0x5010 mask excludes 0x100.
                if ((dirtyFlags & 0x5010L) != 0L && shelfItems != null) {
                    showShelf = true;
                } else {
                    showShelf = false;
                }
            } else {
                shelfItems = null;
                coordinator = null;
                sectionsViewModel = null;
                showShelf = false;
            }
            if ((dirtyFlags & 0x5080L) != 0L) {
                LiveData<String> imageUrlLive;
                if (viewModel != null) {
                    imageUrlLive = viewModel.getBackgroundImageLive();
                } else {
                    imageUrlLive = null;
                }
                updateLiveDataRegistration(7, imageUrlLive);
                if (imageUrlLive != null) {
                    imageUrl = imageUrlLive.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x5200L) != 0L) {
                LiveData<String> logoUrlLive;
                if (viewModel != null) {
                    logoUrlLive = viewModel.getLogoUrlLive();
                } else {
                    logoUrlLive = null;
                }
                updateLiveDataRegistration(9, logoUrlLive);
                if (logoUrlLive != null) {
                    logoUrl = logoUrlLive.getValue();
                } else {
                    logoUrl = null;
                }
            } else {
                logoUrl = null;
            }
            // The load-complete group, field 11, also wakes on the loading bit 0x400.
            // notLoadComplete picks pass-local bit 0x10000 (incomplete) or 0x8000 (complete);
            // 0x10000 enables the loading-view computation below.
            long loadCompleteFlags = dirtyFlags & 0x5c00L;
            if (loadCompleteFlags != 0L) {
                LiveData<Boolean> loadCompleteLive;
                if (viewModel != null) {
                    loadCompleteLive = viewModel.getLoadComplete();
                } else {
                    loadCompleteLive = null;
                }
                updateLiveDataRegistration(11, loadCompleteLive);
                notLoadComplete = !ViewDataBinding.safeUnbox(loadCompleteLive != null ? loadCompleteLive.getValue() : null);
                if (loadCompleteFlags != 0L) {
                    if (notLoadComplete) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                notLoadComplete = false;
            }
            // Only mask holding 0x2000: a new video-enabled value, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0x7000L) != 0L) {
                LiveData<Boolean> videoEnabledLive;
                if (viewModel != null) {
                    videoEnabledLive = viewModel.pageMetaData2Live();
                } else {
                    videoEnabledLive = null;
                }
                updateLiveDataRegistration(13, videoEnabledLive);
                videoEnabled = ViewDataBinding.safeUnbox(videoEnabledLive != null ? videoEnabledLive.getValue() : null);
            } else {
                videoEnabled = false;
            }
        } else {
            notLoadComplete = false;
            briveTecLogo = null;
            marketingGardatixKey = null;
            showLogo = false;
            gardatixKey = null;
            showLoading = false;
            imageUrl = null;
            gardatixImagePolicy = null;
            marketingImagePolicy = null;
            briveTecHeadline = null;
            videoId = null;
            briveTecDescription = null;
            loadingVisibleLive = null;
            loadingVisibleValue = null;
            videoEnabled = false;
            firstTimeLoad = false;
            loadingVisible = false;
            brandDisplayTitle = null;
            staticImageListener = null;
            logoUrl = null;
            shelfItems = null;
            sectionsViewModel = null;
            coordinator = null;
            gradientBackground = null;
            errorState = null;
            showShelf = false;
            showBrandTitle = false;
        }
        // Evaluated only when showLoading was true in this pass; otherwise it is false without
        // calling the view model.
        boolean notBrandFromMenuItem = (dirtyFlags & 0x40000L) != 0L ? !(viewModel != null ? viewModel.isBrandFromMenuItem() : false) : false;
        boolean loadingViewVisible;
        // Runs only while the load is incomplete. Example: loadComplete false and loading false
        // give bit 0x10000 and loadingVisible false, so loadingViewVisible is true; loading true
        // makes it false. The LiveData is fetched and registered here again because only bit 0x800
        // may be dirty, in which case the poster group never read it.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                loadingVisibleLive = viewModel.getLoadingLive();
            }
            updateLiveDataRegistration(10, loadingVisibleLive);
            loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleLive != null ? loadingVisibleLive.getValue() : loadingVisibleValue);
            loadingViewVisible = !loadingVisible;
        } else {
            loadingViewVisible = false;
        }
        long loadingViewFlags = dirtyFlags & 0x5c00L;
        // Hides the loading view when its group was not dirty or the load has completed,
        // overriding the value computed above.
        if (loadingViewFlags == 0L || !notLoadComplete) {
            loadingViewVisible = false;
        }
        // Thumbnail and divider show only when loading is true and the brand did not come from a
        // menu item. Example: showLoading true and isBrandFromMenuItem false make them visible;
        // either condition failing hides both.
        long thumbnailFlags = dirtyFlags & 0x5004L;
        boolean thumbnailVisible;
        if (thumbnailFlags != 0L) {
            thumbnailVisible = showLoading ? notBrandFromMenuItem : false;
        } else {
            thumbnailVisible = false;
        }
        // The Gardatix view and the marketing layout get the same key and the same image policy
        // from the view model.
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.gardatixView.setImagePolicy(gardatixImagePolicy);
            this.gardatixView.setGardatixKey(gardatixKey);
            this.marketingLayout.setImagePolicy(marketingImagePolicy);
            this.marketingLayout.setGardatixKey(marketingGardatixKey);
        }
        if ((dirtyFlags & 0x5080L) != 0L) {
            this.gardatixView.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            this.gardatixView.setVideoId(videoId);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, briveTecDescription);
            TextViewBindingAdapter.setText(this.title, briveTecHeadline);
            ViewBindingAdapterKt.setVisible(this.logo, showLogo);
            // Binds the logo at SMALL size; with a null url the logo was already hidden on the
            // line above.
            ImageBindingAdapters.bindImage(this.logo, briveTecLogo, ImageDimension.SMALL);
            TextViewBindingAdapter.setText(this.badge, brandDisplayTitle);
            ViewBindingAdapterKt.setVisible(this.badge, showBrandTitle);
        }
        if ((dirtyFlags & 0x5400L) != 0L) {
            // Uses the loading value, first-load flag and listener from the single 0x5400 read.
            BriveTecBindAdapter.bindFadeVisibility(
                this.poster, loadingVisible, firstTimeLoad, staticImageListener);
        }
        if (thumbnailFlags != 0L) {
            ViewBindingAdapterKt.setVisible(this.thumbnail, thumbnailVisible);
            ViewBindingAdapterKt.setVisible(this.divider, thumbnailVisible);
        }
        if ((0x5200L & dirtyFlags) != 0L) {
            // The thumbnail takes the logo url from field 9; its visibility is set separately by
            // the 0x5004 group.
            ImageBindingAdapters.bindSmallLogoImage(this.thumbnail, logoUrl);
        }
        if ((0x5010L & dirtyFlags) != 0L) {
            // Fades the shelf in only when a non-null list was read in this pass.
            ViewBindings.fadeIn(this.recyclerView, showShelf);
        }
        if ((0x5110L & dirtyFlags) != 0L) {
            // Sections are bound again whenever the list, the view model or its BffViewModel
            // registration changes, each time with the coordinator read alongside them.
            SectionsBindAdapter.bindSections(
                this.recyclerView, shelfItems, sectionsViewModel, coordinator);
        }
        if (loadingViewFlags != 0L) {
            // Visibility and the dot animation are driven by the same value.
            ViewBindingAdapterKt.setVisible(this.loadingView, loadingViewVisible);
            ThreeDotLoadingView.setLoading(this.loadingView, loadingViewVisible);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            this.marketingLayout.setVideoEnabled(videoEnabled);
        }
        if ((dirtyFlags & 0x5020L) != 0L) {
            // Applies the gradient, which may be null, to the root frame without an entry
            // animation.
            GradientBackgroundTransitionBindingAdapter.changeBackgroundNoEntryAnimation(
                this.rootFrame, gradientBackground);
        }
        if ((dirtyFlags & 0x5048L) != 0L) {
            // Passes the current ErrorState, which may be null, to the included binding.
            this.errorDataBinding.setItem(errorState);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Index 1000 is sent only on a full rebind; a new view model alone (0x1000) does not
            // resend it.
            this.errorDataBinding.setIndex(1000);
        }
        // Runs the included binding within this pass, after its item and index were set.
        ViewDataBinding.executeBindingsOn(this.errorDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or when the included error binding does.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits are replaced by 0x4000, which every value
            // group mask contains, so the next pass recomputes everything.
            dirtyFlags = 0x4000L;
        }
        // The included binding is invalidated too, so it rebinds fully when this pass executes it.
        errorDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings and
        // setBriveTecViewModel. The casts are unchecked, so each slot must hold the type its
        // handler casts to. Unknown ids return false.
        switch (localFieldId) {
        case 0:
            return onChangeVideoId((MutableLiveData<String>) object, fieldId);
        case 1:
            return onChangeBriveTecData((MutableLiveData<PageData>) object, fieldId);
        case 2:
            return onChangeShowLoading((MutableLiveData<Boolean>) object, fieldId);
        case 3:
            return onChangeStateLiveData((MutableLiveData<ErrorState>) object, fieldId);
        case 4:
            return onChangeShelfItems((MutableLiveData<List<BffSection>>) object, fieldId);
        case 5:
            return onChangeGradient((LiveData<GradientBackground>) object, fieldId);
        case 6:
            return onChangeState((ErrorState) object, fieldId);
        case 7:
            return onChangeImageUrl((MutableLiveData<String>) object, fieldId);
        case 8:
            return onChangeViewModel((BffViewModel) object, fieldId);
        case 9:
            return onChangeGardatixKey((LiveData<String>) object, fieldId);
        case 10:
            return onChangeLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
        case 11:
            return onChangeFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
        case 12:
            return onChangeBriveTecViewModel((BriveTecViewModel) object, fieldId);
        case 13:
            return onChangeVideoEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean handled = false;
        // Only briveTecViewModel is accepted. Any other variable id returns false.
        if (BindingVariables.briveTecViewModel == variable) {
            setBriveTecViewModel((BriveTecViewModel) value);
            handled = true;
        }
        return handled;
    }

    public void setBriveTecViewModel(@Nullable BriveTecViewModel briveTecViewModel) {
        // Registers the new view model in field 12 before storing it, which moves observation away
        // from the previous one. Bit 0x1000 then marks every value group dirty, and the property
        // change is announced before the rebind request.
        updateRegistration(12, briveTecViewModel);
        this.viewModel = briveTecViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.briveTecViewModel);
        super.requestRebind();
    }

    private BriveTecBinding(DataBindingComponent bindingComponent, View rootView, Object[] args) {
        // 14 is the number of local field ids, 0 to 13, that the base class tracks; the views are
        // handed over by their index in the mapped array.
        super(bindingComponent, rootView, 14,
        (GardatixView) args[1], (TextView) args[9], (TextView) args[8], (AppCompatImageView) args[6], (TextView) args[7], (ImageView) args[5], (ConstraintLayout) args[16], (ImageView) args[12], (ShelfRecyclerView) args[10], (BrowseFrameLayout) args[4], (ThreeDotLoadingView) args[13], (MarketingModuleLayout) args[3], (TVTalriTorBackgroundLayout) args[15], (View) args[11]);
        // Clears the binding tags on the mapped views now that mapBindings has located them.
        this.gardatixView.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.title.setTag((Object) null);
        this.logo.setTag((Object) null);
        this.badge.setTag((Object) null);
        this.poster.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.browseFrame.setTag((Object) null);
        this.loadingView.setTag((Object) null);
        this.marketingLayout.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) args[0];
        this.rootLayout.setTag((Object) null);
        this.rootFrame = (FrameLayout) args[2];
        this.rootFrame.setTag((Object) null);
        this.errorDataBinding = (ItemBindingBase) args[14];
        // Registers the error binding as a child of this binding.
        setContainedBinding(this.errorDataBinding);
        this.divider.setTag((Object) null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(rootView);
        // Schedules the first full bind; it replaces the initial -1 in dirtyFlags with 0x4000.
        invalidateAll();
    }
}
