/*
 * Gson model pairing an optional machine name with an integer list, printed with a Range label.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class MachineRange(
	@SerializedName("machineName")
	val machineName: String?,
	@SerializedName("range")
	val range: List<Int>
) {
	override fun toString(): String = "Range(machineName=$machineName, range=$range)"
}
