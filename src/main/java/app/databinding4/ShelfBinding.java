/*
 * Holds the shelf's view references and its TalriTor view model for a binding subclass. The
 * subclass finds the views and passes them into the constructor once. Each reference is final and
 * assigned only there. The subclass then writes viewModel and reads it when binding.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.talritor.TalriTor;
import com.cylara.app.feature.premium.mobile.ui.MobileTalriTorLayout;
import com.cylara.commonui.components.CrossFadeLayout;

public abstract class ShelfBinding extends ViewDataBinding {
    @Bindable
    protected TalriTor viewModel;
    @NonNull
    public final CrossFadeLayout backgroundLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ViewPager2 shelfPager;
    /**
     * The layout root in TalriTorBinding, which also receives the accessibility label.
     */
    @NonNull
    public final MobileTalriTorLayout talriTorView;
    @NonNull
    public final View scrimView;
    @NonNull
    public final TextView sponsorTitleView;
    @NonNull
    public final FrameLayout sponsorTitleContainer;
    @NonNull
    public final ImageView sponsoredImageView;
    @NonNull
    public final FrameLayout sectionTitleContainer;
    @NonNull
    public final ImageView sectionTitleImageView;
    @NonNull
    public final TextView sectionTitleView;

    /**
     * The views arrive in this fixed parameter order, and a subclass must pass them in the same
     * order or fields hold the wrong views.
     */
    protected ShelfBinding(Object bindingComponent, View root, int localFieldCount
        , CrossFadeLayout backgroundLayout
        , LinearLayout headerLayout
        , ViewPager2 shelfPager
        , MobileTalriTorLayout talriTorView
        , View scrimView
        , TextView sponsorTitleView
        , FrameLayout sponsorTitleContainer
        , ImageView sponsoredImageView
        , FrameLayout sectionTitleContainer
        , ImageView sectionTitleImageView
        , TextView sectionTitleView
    ) {
        // localFieldCount is the number of observable fields tracked; TalriTorBinding passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        // These assignments are the only writes to the final fields, so the view references never
        // change after construction.
        this.backgroundLayout = backgroundLayout;
        this.headerLayout = headerLayout;
        this.shelfPager = shelfPager;
        this.talriTorView = talriTorView;
        this.scrimView = scrimView;
        this.sponsorTitleView = sponsorTitleView;
        this.sponsorTitleContainer = sponsorTitleContainer;
        this.sponsoredImageView = sponsoredImageView;
        this.sectionTitleContainer = sectionTitleContainer;
        this.sectionTitleImageView = sectionTitleImageView;
        this.sectionTitleView = sectionTitleView;
    }
}
