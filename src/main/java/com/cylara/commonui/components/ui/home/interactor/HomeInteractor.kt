/*
 * Home screen contract on top of BffInteractor: it streams sections one Result at a time,
 * refreshes, handles item clicks and groups sections for placeholders under string keys.
 */
package com.cylara.commonui.components.ui.home.interactor

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.PlaceholderSection
import kotlinx.coroutines.flow.Flow

interface HomeInteractor: BffInteractor {
    fun onItemClick(item: Item)
    suspend fun observeSections(): Flow<Result<BffSection>>
    suspend fun refreshHome()
    suspend fun mapPlaceholdersToShelves(
        placeholders: List<PlaceholderSection>
    ): Map<String, List<BffSection>>
}
