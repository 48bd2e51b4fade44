package favorites

import com.cylara.logic.model.viewall.ViewAllRequestBody
import com.cylara.logic.model.viewall.ViewAllResponse

import e10.a_2
import e10.o_2
import e10.s_2

interface ViewAllApi {

    /**
     * Both methods call the same endpoint with the same body. Having two methods lets callers tell
     * a retry apart.
     */
    @o_2("/{index}")
    suspend fun fetchViewAll(@s_2("index") index: String, @a_2 body: ViewAllRequestBody): ViewAllResponse

    @o_2("/{index}")
    suspend fun fetchViewAllRetry(@s_2("index") index: String, @a_2 body: ViewAllRequestBody): ViewAllResponse

}
