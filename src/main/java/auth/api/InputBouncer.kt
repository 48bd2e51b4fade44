/*
 * Holds the nullable activation fields that ActivationApi.activate sends as its JSON body. The
 * @field: target puts each SerializedName on the backing field, which is what Gson reads when it
 * builds the JSON names.
 */
package auth.api

import com.google.gson.annotations.SerializedName

data class InputBouncer(
    @field:SerializedName("idmcode") private val idmcode: String?,
    @field:SerializedName("acode") private val acode: String?,
    @field:SerializedName("forgerockId") private val forgerockId: String?,
    @field:SerializedName("mvpd") private val mvpd: String?,
    @field:SerializedName("landing") private val landing: String?,
    @field:SerializedName("brand") private val brand: String?,
    @field:SerializedName("mParticleId") private val mParticleId: String?,
    @field:SerializedName("show") private val show: String?,
    @field:SerializedName("platform") private val platform: String?
)
