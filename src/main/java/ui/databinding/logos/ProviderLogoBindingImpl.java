/*
 * Data binding for a provider logo bar. It shows the view model's title LiveData as the logo
 * image's content description, its subtitle LiveData as the title text, and the logo bitmap on the
 * logo image. Cast-button clicks call the view model's refresh. Setters and LiveData changes set
 * bits in dirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bits are set. The bits are 0x1 title LiveData, 0x2
 * subtitle LiveData, 0x4 view model, 0x8 logo and 0x10 full invalidation.
 */
package ui.databinding.logos;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import app.resources3.BR;
import binding3.ImageBindings;
import binding3.TitleSource;
import binding3.ViewIds;

public class ProviderLogoBindingImpl
        extends ProviderLogoBinding
        implements PositionClickListener.ClickCallback
{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final Toolbar toolbar;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, so the
     * first pass binds all views.
     */
    private long dirtyFlags = -1L;

    static
    {
        sIncludes = null;

        // Views with ids but no binding expression go into slots 4 to 6 of the seven-slot array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.logos_layout, 4);
        sViewsWithIds.put(ViewIds.chromeCast, 5);
        sViewsWithIds.put(ViewIds.providerLogo, 6);
    }


    /**
     * ProviderLogoBindingImpl.
     * @param bindingComponent bindingComponent.
     * @param root root.
     */
    public ProviderLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    /**
     * onChangeViewModelTitle method.
     * @param objectLiveData objectLiveData.
     * @param fieldId fieldId.
     */
    private boolean onChangeViewModelTitle(LiveData<String> objectLiveData, int fieldId)
    {
        // Local field 0 is the title LiveData. Only a change reported under BR.title sets its bit,
        // and returning true tells the framework a rebind is needed.
        if (fieldId == BR.title)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * onChangeViewModelLogo method.
     * @param objectLiveData objectLiveData.
     * @param fieldId fieldId.
     */
    private boolean onChangeViewModelLogo(LiveData<String> objectLiveData, int fieldId)
    {
        // Handles local field 1, the subtitle LiveData registered in executeBindings, and sets bit
        // 0x2 when the field id matches.
        if (fieldId == BR.title)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * onChange.
     * @param localFieldId localFieldId.
     * @param object object.
     * @param fieldId fieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 for title and 1
        // for subtitle. Any other slot reports no change.
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelLogo((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * onPositionClicked method.
     *
     * {@inheritDoc}
     * @param position position.
     * @param view view.
     */
    @Override
    public final void onPositionClicked(int position, View view)
    {

        // The position and view are ignored; a click only refreshes the view model, and only when
        // one is set.
        TitleSource viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel)
        {



            viewModel.refresh();
        }
    }

    /**
     * executeBindings.
     * {@inheritDoc}
     *
     */
    @Override
    protected void executeBindings()
    {


        long flags;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // are kept for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        TitleSource viewModelR = this.viewModel;
        Bitmap logoB = this.logo;

        String title = null;
        String titleR = null;

        // 0x17 covers every bit that can change the title or subtitle, so a logo-only change (0x8)
        // skips the LiveData reads.
        if ((flags & 0x17L) != 0L)
        {



            // Worked example: 0x15 is 0x10|0x4|0x1, so the title is reread after a full
            // invalidation, a new view model or a title change, but not after a subtitle-only
            // change (0x2).
            if ((flags & 0x15L) != 0L)
            {




                LiveData<String> viewModelGetTitleObject = null;
                if (viewModelR != null)
                {
                    viewModelGetTitleObject = viewModelR.getTitle();
                }

                // Registering slot 0 drops the observer on any earlier LiveData and observes the
                // current one, if any, so later title changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelGetTitleObject);

                if (viewModelGetTitleObject != null)
                {
                    title = viewModelGetTitleObject.getValue();
                }
            }
            if ((flags & 0x16L) != 0L)
            {




                LiveData<String> viewModelGetSubtitleObject = null;
                if (viewModelR != null)
                {
                    viewModelGetSubtitleObject = viewModelR.getSubtitle();
                }
                updateLiveDataRegistration(1, viewModelGetSubtitleObject);

                if (viewModelGetSubtitleObject != null)
                {
                    titleR = viewModelGetSubtitleObject.getValue();
                }
            }
        }

        // Uses the same mask as the title read, so title here holds the freshly read value, or
        // null when there is no view model or LiveData.
        if ((flags & 0x15L) != 0L)
        {





            if (getBuildSdkInt() >= 4)
            {



                this.logoImage.setContentDescription(title);
            }
        }

        // 0x18 is 0x10|0x8, so the bitmap is applied on a full invalidation or after setLogo.
        if ((flags & 0x18L) != 0L)
        {
            ImageBindings.setBitmapSrc(this.logoImage, logoB);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((flags & 0x10L) != 0L)
        {


            this.castButton.setOnClickListener(clickListener);
        }
        if ((flags & 0x16L) != 0L)
        {

            TextViewBindingAdapter.setText(this.titleText, titleR);
        }
    }

    /**
     * setViewModel.
     *
     * {@inheritDoc}
     * @param viewModel viewModel.
     */
    @Override
    public void setViewModel(@Nullable TitleSource viewModel)
    {
        this.viewModel = viewModel;
        // Bit 0x4 makes the next pass reread both the title and the subtitle from the new view
        // model.
        synchronized (this)
        {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * setLogo.
     *
     * {@inheritDoc}
     * @param logo logo.
     */
    @Override
    public void setLogo(@Nullable Bitmap logo)
    {
        this.logo = logo;
        synchronized (this)
        {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.logo);
        super.requestRebind();
    }

    /**
     * hasPendingBindings.
     *
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }

    /**
     * invalidateAll.
     *
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assignment, not OR: any pending bits are replaced by 0x10, which every mask in
            // executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * setVariable.
     *
     * {@inheritDoc}
     * @param variableId variableId.
     * @param value value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value)
    {
        boolean variableSet = true;
        if (BR.viewModel == variableId)
        {
            setViewModel((TitleSource) value);
        }
        else if (BR.logo == variableId)
        {
            setLogo((Bitmap) value);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ProviderLogoBindingImpl.
     * @param bindingComponent bindingComponent.
     * @param root root.
     * @param objects objects.
     */
    private ProviderLogoBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] objects)
    {
        // The 2 is the number of LiveData slots used with updateLiveDataRegistration. The views
        // are taken from the mapped array by slot index, with slot 0 holding the toolbar.
        super(bindingComponent, root, 2,
                (ImageView) objects[1],
                (LinearLayout) objects[5],
                (ImageButton) objects[3],
                (RelativeLayout) objects[4],
                (ImageView) objects[6],
                (TextView) objects[2]
        );

        // Clearing the tags removes the markers that data binding used to find these views during
        // mapping.
        this.logoImage.setTag(null);
        this.castButton.setTag(null);
        this.toolbar = (Toolbar) objects[0];
        this.toolbar.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);

        // Cast-button clicks reach onPositionClicked through this listener, which is created with
        // id 1.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


}
