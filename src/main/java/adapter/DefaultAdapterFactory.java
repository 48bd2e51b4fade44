package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffSection;

import analytics2.AnalyticsGatewayImpl;

import app.analytics.AnalyticsAdapter;
import app.marketing.MarketingAnalyticsAdapter;
import app.marketing2.MarketingAnalyticsGateway;
import app.messages.MessageSectionTypeAdapter;
import app.player.controller.PlayerController;
import app.player.controller.PlayerControllerPool;
import app.player.controller.Priority;
import app.player2.LinksSelectableGroupSectionAdapter;
import app.player2.MarketingModuleSectionAdapter;
import app.player2.ShelfSectionAdapterTV;
import app.player2.TvTalriTorSectionAdapter;

import gardatix.coordinator.Coordinator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import settings.ui.AdapterFactory;

/**
 * Builds the rows of a bff page (home, brand pages): one row a section, drawn by the TV section
 * binders (messages, shelves, tabbed link groups, marketing modules, the premium shelf), with the
 * rows' item events going to the page's view model.
 */
public class DefaultAdapterFactory implements AdapterFactory {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <V extends BffViewModel> RecyclerView.Adapter createAdapter(RecyclerView parentView,
                                                                       int component,
                                                                       List<BffSection> layoutSections,
                                                                       V viewModel,
                                                                       Coordinator coordinator) {
        GradientBackgroundEvent gradientBackgroundEvent = viewModel.getGradientBackgroundEvent();
        // Binders number the rows from 1, so adapter position 0 is row 1.
        Function1<Integer, Integer> rowNumberMapper = position -> position + 1;
        // Read on every bind, so a change of the provider sign-in's state needs no new adapter.
        Function0<Boolean> isMaskEnabled = () -> CloudPathManager.getInstance().getAuthManager().isEnabled();

        SectionsAdapter adapter = new SectionsAdapter();
        // The order sets which binder takes a section that several could draw.
        adapter.addBinder((BindableItem) new MessageSectionTypeAdapter());
        adapter.addBinder((BindableItem) new ShelfSectionAdapterTV(gradientBackgroundEvent, rowNumberMapper));
        adapter.addBinder((BindableItem) new LinksSelectableGroupSectionAdapter(gradientBackgroundEvent, rowNumberMapper));

        // Marketing modules play their clip in a player of the coordinator's pool; without a pool
        // (no preview player on this page) they are not drawn.
        PlayerControllerPool pool = coordinator != null ? coordinator.getPlayerControllerPool() : null;
        if (pool != null) {
            Function0<PlayerController> playerController = () -> pool.getController(Priority.NORMAL);
            adapter.addBinder((BindableItem) new MarketingModuleSectionAdapter(playerController, isMaskEnabled,
                    gradientBackgroundEvent, new MarketingAnalyticsAdapter(new MarketingAnalyticsGateway(
                    parentView.getContext().getApplicationContext(), Schedulers.io()))));
        }
        adapter.addBinder((BindableItem) new TvTalriTorSectionAdapter(parentView, isMaskEnabled, gradientBackgroundEvent,
                new AnalyticsAdapter(new AnalyticsGatewayImpl(parentView.getContext().getApplicationContext(), Schedulers.io())),
                AndroidSchedulers.mainThread()));

        adapter.setEventHandler(new BffItemEventHandler(viewModel));
        adapter.setList(layoutSections);
        return adapter;
    }
}
