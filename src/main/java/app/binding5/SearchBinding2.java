/*
 * Abstract data-binding base for a search result layout. It holds three included result bindings,
 * a show-lockup binding and a guideline. Many @Bindable variables are declared: titles, image
 * URLs, a search hit, several Video slots, a click handler and a view model. The constructor
 * assigns only the five view references, so every variable starts unset.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

public abstract class SearchBinding2 extends ViewDataBinding {
    @Bindable
    protected String badgeText;
    @NonNull
    public final SearchResultBinding3 firstResult;
    /**
     * Nullable, so code that uses it must check for null first; the same holds for thirdResult.
     */
    @Nullable
    public final Guideline guideline;
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;
    @NonNull
    public final ViewSearchResultShowLockupShowBinding hitResult;
    @Bindable
    protected Video nextVideo;
    @Bindable
    protected Video previousVideo;
    @Bindable
    protected String subtitle;
    @NonNull
    public final SearchResultBinding3 secondResult;
    @Nullable
    public final SearchResultBinding3 thirdResult;
    @Bindable
    protected String title;
    @Bindable
    protected Video video;
    @Bindable
    protected SearchViewModel viewModel;
    @Bindable
    protected Video currentVideo;
    @Bindable
    protected Video relatedVideo;
    @Bindable
    protected String firstImageUrl;
    @Bindable
    protected String secondImageUrl;
    @Bindable
    protected String thirdImageUrl;

    /**
     * The include parameters come in the order first, guideline, second, hit, third, which differs
     * from the field order, so callers passing them by position must follow this signature.
     */
    protected SearchBinding2(Object bindingComponent, View root, int localFieldCount, SearchResultBinding3 firstResult, Guideline guideline, SearchResultBinding3 secondResult, ViewSearchResultShowLockupShowBinding hitResult, SearchResultBinding3 thirdResult) {
        super(bindingComponent, root, localFieldCount);
        this.firstResult = firstResult;
        this.guideline = guideline;
        this.secondResult = secondResult;
        this.hitResult = hitResult;
        this.thirdResult = thirdResult;
    }
}
