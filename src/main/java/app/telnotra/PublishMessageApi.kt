/*
 * Declares one suspending call that publishes a message body to a caller-supplied path, with an
 * options map, a message id and two headers.
 */
package app.telnotra

import a10.c0_2
import com.veldato.ocellussdk.data.PublishResponse
import e10.a_2
import e10.i_2
import e10.o_2
import e10.s_2
import e10.u_2
import e10.x_2
import uz.d0_2

interface PublishMessageApi {

    /**
     * The whole relative path comes from fullPath, bound to the {fullPath} placeholder; the
     * headers are sent as x-amz-mqtt5-user-properties and Content-Type.
     */
    @o_2("{fullPath}")
    suspend fun publishMessage(
        @s_2("fullPath", encoded = true) fullPath: String,
        @u_2 options: Map<String, String>,
        @a_2 body: d0_2,
        @x_2 messageId: String,
        @i_2("x-amz-mqtt5-user-properties") userPropertiesHeader: String,
        @i_2("Content-Type") contentType: String
    ): c0_2<PublishResponse>
}
