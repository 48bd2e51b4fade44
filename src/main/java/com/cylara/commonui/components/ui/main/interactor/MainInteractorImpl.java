/*
 * Implements MainInteractor with no behavior of its own; the constructor only passes the data
 * source and scheduler provider to BaseInteractor.
 */
package com.cylara.commonui.components.ui.main.interactor;

import com.cylara.commonui.components.base.interactor.BaseInteractor;
import com.cylara.data.AppDataSource;
import com.cylara.utils.rx.SchedulerProvider;

public class MainInteractorImpl extends BaseInteractor implements MainInteractor {

    public MainInteractorImpl(AppDataSource repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }
}
