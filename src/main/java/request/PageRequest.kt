package request

import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationType
import com.cylara.data.model.api.bff.Page.PageQuery

/**
 * One page asked of the BFF for a user (getUserPage): the page, its kind, the query file that
 * asks for it, and the optional values that narrow it.
 */
data class PageRequest(
    val pageName: String?,
    val pageType: ContentType,
    val query: PageQuery = PageQuery.PAGE,
    val operationName: OperationType? = OperationType.PAGE,
    val nationalBroadcastType: String? = null,
    val mpxGuid: String? = null,
    val nbcAffiliateName: String? = null,
    val telemundoAffiliateName: String? = null,
    val playlistMachineName: String? = null
)
