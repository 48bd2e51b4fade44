package com.cylara.commonui.components.base.interactor;

/**
 * To be implemented by Interactors, that know how to
 * perform certain use cases of its associated ViewModel.
 */
public interface Interactor {
}
