/*
 * Content metadata payload of six optional strings; episodeName and subGenre are sent under
 * snake_case JSON names through Gson.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName

class Asset(
    var title: String? = null,
    var brand: String? = null,
    @SerializedName("episode_name") var episodeName: String? = null,
    var genre: String? = null,
    @SerializedName("sub_genre") var subGenre: String? = null,
    var season: String? = null
) {

}
