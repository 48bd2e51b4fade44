/*
 * Hilt view model that mirrors the show-home interactor's state into LiveData and forwards lazily
 * loaded components to caller-supplied listeners. Construction subscribes to interactor.state on
 * the main thread. Each ShowHomeLoaded state passes its rails' items to setValueIfChanged for
 * valsaLioItems, and other states are ignored. Each of the three load methods starts an interactor
 * request, records shelf and tab positions where it is given them, and hands the result to its
 * callback on success; failures are only logged. Every subscription is registered through
 * addDisposable under its own integer key: 0 for state and 1 to 3 for the loaders.
 */
package showhome.viewmodel

import androidx.lifecycle.MutableLiveData

import adapter.ModelActionListener
import adapter.ModelClickListener
import adapter.ModelSelectListener

import app.auth.ShowHomeAction
import app.auth.ShowHomeDefault
import app.auth.ShowHomeLoaded
import app.auth.ShowHomeLoading
import app.auth.toContent

import app.content.ShowHomeInteractor

import app.logging.Log2

import scheduling.Schedulers

import app.showhome.ShowHomeExtras

import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged

import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Constructor-injected by Hilt. The schedulers supply the main-thread scheduler used by every
 * subscription below.
 */
@HiltViewModel
class ShowHomeSectionViewModel @Inject constructor(
    private val interactor: ShowHomeInteractor,
    private val resources: ShowHomeExtras,
    private val schedulers: Schedulers
) : DisposableViewModel(){

    private var sectionState: ShowHomeAction = ShowHomeDefault
    /**
     * Set from the loaded rails' isCollapsible flag in applyState.
     */
    private var hasMore = false
    private val TAG = "ShowHome-ShowHomeSectionViewModel"
    /**
     * Seeds valsaLioItems with an empty list so observers never see null before the first
     * loaded state.
     */
    private val valsaLioItemList: List<BffSection> = emptyList()
    val valsaLioItems: MutableLiveData<List<BffSection>> = createLiveData(valsaLioItemList)
    /**
     * Has no initial value until loadGroupedValsaLioItems or loadLazyShelfGroup sets it, so
     * observers see nothing before either runs.
     */
    val shelfPosition = MutableLiveData<Int>()
    val selectedIndex: MutableLiveData<Int> = createLiveData(0)
    private val tabPosition: MutableLiveData<Int> = createLiveData(0)

    init {
        observeState()
    }


    private fun observeState() {
        // Errors are only logged at info level, and valsaLioItems keeps whatever it last held.
        addDisposable(0, interactor.state
            .observeOn(schedulers.mainThread())
            .subscribe(
                { data ->
                    Log2.verbose(
                        TAG,
                        "[observeState] #ShowHomeSectionViewModel state: %s", data
                    )
                    applyState(data)
                },
                { throwable ->
                    Log2.info(
                        TAG,
                        "[observeState] #ShowHomeSectionViewModel state: %s", throwable
                    )
                })
        )
    }


    private fun applyState(state: ShowHomeAction) {
        when (state) {
            is ShowHomeLoaded -> {
                // A loaded state without content or rails leaves both valsaLioItems and hasMore
                // unchanged. For example, when toContent() returns null, both assignments are
                // skipped.
                state.toContent()?.rails?.let { row ->
                    setValueIfChanged(valsaLioItems, row.items)
                    hasMore = row.isCollapsible
                }
            }
            is ShowHomeLoading -> {
            }
            ShowHomeDefault -> {
            }
            else -> {

            }
        }
    }

    /**
     * Unlike the other loaders, this one records no shelf or tab position.
     */
    fun loadValsaLioItems(
        lazyComponentData: LazyComponentData,
        callback: ModelClickListener
    ) {
        Log2.verbose(
            TAG,
            "[loadValsaLioItemsChange] #load lazyComponentData: %s", lazyComponentData
        )
        // The callback receives data.model only on success. On failure it is never called, so the
        // caller gets no signal beyond the log line.
        addDisposable(
            3,
            interactor.loadLazyComponent(
                lazyComponentData
            ).subscribeOn(schedulers.mainThread()).subscribe(
                { data ->
                    Log2.verbose(
                        TAG,
                        "[loadValsaLioItemsChange] #sucess: %s", data
                    )
                    callback.onClicked(data.model)
                }, { throwable ->
                    Log2.info(
                        TAG,
                        "[loadValsaLioItemsChange] #failure: %s", throwable
                    )
                })
        )
    }

    fun loadGroupedValsaLioItems(
        lazyComponentData: LazyComponentData,
        shelfPosition: Int,
        tabPosition: Int,
        callback: ModelSelectListener
    ) {
        Log2.verbose(
            TAG,
            "[loadGroupedValsaLioChange] #load lazyComponentData: %s, shelfPosition: %s, tabPosition: %s",lazyComponentData,shelfPosition,tabPosition
        )
        // Positions are written before the request starts, so they reflect the latest call even if
        // that load later fails.
        this.shelfPosition.value = shelfPosition
        this.tabPosition.value = tabPosition
        addDisposable(
            2,
            interactor.loadLazyComponentGroup(
                lazyComponentData
            ).subscribeOn(schedulers.mainThread()).subscribe(
                { data ->
                    Log2.verbose(
                        TAG,
                        "[loadGroupedValsaLioChange] #sucess: %s", data
                    )
                    // Delivers only data.source, not the whole result.
                    callback.onSelected(data.source)
                }, { throwable ->
                    Log2.info(
                        TAG,
                        "[loadGroupedValsaLioChange] #failure: %s", throwable
                    )
                })
        )
    }

    fun loadLazyShelfGroup(
        lazyShelfSectionData: LazyShelfSectionData,
        shelfPosition: Int,
        tabPosition: Int,
        callback: ModelActionListener
    ) {
        Log2.verbose(
            TAG,
            "[loadLazyShelfGroup] #load LazyShelfSectionData: %s, shelfPosition: %s, tabPosition: %s",lazyShelfSectionData,shelfPosition, tabPosition
        )
        // Same ordering as loadGroupedValsaLioItems: positions update immediately, before the
        // shelf loads.
        this.shelfPosition.value = shelfPosition
        this.tabPosition.value = tabPosition
        addDisposable(
            1,
            interactor.loadLazyShelfSection(
                lazyShelfSectionData
            ).subscribeOn(schedulers.mainThread()).subscribe(
                { data ->
                    Log2.verbose(
                        TAG,
                        "[loadLazyShelfGroup] #sucess: %s", data
                    )
                    // A successful result whose row is null is dropped silently, so the callback
                    // may not fire even when the load succeeds.
                    data.row?.apply {
                        callback.onAction(this)
                    }
                }, { throwable ->
                    Log2.info(
                        TAG,
                        "[loadLazyShelfGroup] #failure: %s", throwable
                    )
                })
        )
    }

}
