package com.cylara.commonui.components.base.interactor;

import com.cylara.data.AppDataSource;
import com.cylara.utils.rx.SchedulerProvider;

/**
 * This class represents the parent of all Interactors (a.k.a Use Cases).
 */
public abstract class BaseInteractor implements Interactor {
    /**
     * Data source and scheduler provider are shared by subclasses; assigned once and never
     * replaced.
     */
    protected final AppDataSource repository;
    protected final SchedulerProvider scheduler;

    /**
     * Constructor. Requires a data source that knows how to fetch
     * needed data, as well as a scheduler provider. A scheduler provider
     * gives an instance of {@link SchedulerProvider} which has all the needed
     * schedulers.
     *
     * @param repository    The data source that knows how to fetch needed data
     * @param schedulerProvider  The provider with Schedulers
     */
    public BaseInteractor(final AppDataSource repository, final SchedulerProvider schedulerProvider) {
        this.repository = repository;
        scheduler = schedulerProvider;
    }
}
