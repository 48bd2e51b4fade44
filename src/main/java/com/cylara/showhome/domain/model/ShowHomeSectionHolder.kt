/*
 * Groups a section, its header info and its item info behind one contract.
 */
package com.cylara.showhome.domain.model

interface ShowHomeSectionHolder {
    val section: ShowHomeSection
    
    val headerInfo: ShowHomeHeaderInfo
    
    val itemInfo: ShowHomeItemInfo
}
