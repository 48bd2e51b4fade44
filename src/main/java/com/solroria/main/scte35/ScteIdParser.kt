/*
 * Extracts content identifiers from SCTE-35 data. It picks a segmentation descriptor by its type,
 * then turns that descriptor's UPID entries into a CAID and an asset ID according to the UPID
 * type. Text helpers pull a CAID or a regex-matched property out of a tag string. Base64 CAIDs are
 * decoded into cue data through the supplied JSON converter. All members are stateless companion
 * functions.
 */
package com.solroria.main.scte35

import android.annotation.SuppressLint
import android.util.Base64
import com.google.android.gms.common.util.Hex
import com.solroria.androidadinsertion.model.CAID
import com.solroria.androidadinsertion.model.CueData
import com.solroria.androidadinsertion.model.UpidMPU
import com.solroria.common.ApiResult
import com.solroria.common.json.JsonConverter
import com.solroria.scte35.SpliceDescriptor
import com.solroria.scte35.SpliceInfoSection
import com.solroria.scte35.UPID
import com.solroria.scte35.firstDescriptor
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

class ScteIdParser
{
	companion object
	{
		// Lookarounds leave only the text between the quotes that follow ,ID=" or :ID=".
		val ID_REGEX = "(?<=,ID=\"|:ID=\").*?(?=\")"
		// Captures the unquoted TYPE value, up to the next comma or the end of input.
		val TYPE_REGEX = "(?<=,TYPE=|:TYPE=).*?(?=,|$)"
		// Matches one brace-balanced JSON object nested at most three levels deep.
		val JSON_REGEX =
			"\\{(?:[^{}]|(\\{(?:[^{}]|(\\{[^{}]*\\}))*\\}))*\\}"

		// Returns null unless the decoded text converts to CueData.
		suspend fun decodeCaid(caidString: String, jsonConverter: JsonConverter): CAID?
		{
			val decodedData = Base64.decode(caidString, 0)
			val stringifiedJSON = String(decodedData)
			val resultCueData = jsonConverter.convert<CueData>(stringifiedJSON)
			if (resultCueData is ApiResult.Success)
			{
				return CAID(resultCueData.value)
			}
			return null
		}

		fun extractCaid(tag: String): String?
		{
			// Case-insensitive, and the lazy prefix makes the first CAID win.
			val pattern2 = Pattern.compile(".*?" + "(CAID)", Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
			val matcher = pattern2.matcher(tag)
			// For "X,CAID=abc", start(1) is 2, so the substring begins at 7 and yields "abc".
			if (matcher.find())
			{
				// Get the substring after "CAID" and its separator to the end of the string.
				return tag.substring(matcher.start(1) + 5)
			}
			return null
		}

		@SuppressLint("DefaultLocale")
		suspend fun extractUpidData(descriptor: SpliceDescriptor?, jsonConverter: JsonConverter): ScteIds?
		{
			// Callers must pass a non-null segmentation descriptor; any other value makes this
			// cast throw.
			val segmentation = descriptor as SpliceDescriptor.Segmentation
			val upidType = segmentation.upidType
			val rawData = segmentation.upid
			if (upidType == null || rawData == null)
			{
				return null
			}

			// User UPIDs yield only an asset ID, taken from the first entry.
			if (upidType == UPID.Type.User.ordinal)
			{
				return if (rawData.isNotEmpty())
				{
					ScteIds(null, rawData[0].UTF8String())
				}
				else
				{
					null
				}
			}
			else if (upidType == UPID.Type.MPU.ordinal)
			{
				// An empty MPU list falls through to the final null return.
				if (rawData.isNotEmpty())
				{
					var caid: CAID? = null
					var assetId: String? = null

					val upidString = rawData[0].UTF8String()
					val jsonString = findTagProperty(upidString, JSON_REGEX)
					val resultUpidMpu = jsonConverter.convert<UpidMPU>(jsonString)
					if (resultUpidMpu is ApiResult.Success)
					{
						resultUpidMpu.value.cueData?.let { caid = CAID(it) }
						assetId = resultUpidMpu.value.assetId
					}
					return ScteIds(caid, assetId)
				}
			}
			else if (upidType == UPID.Type.MID.ordinal || upidType == UPID.Type.ADS.ordinal)
			{
				// Every entry is examined, and later entries overwrite earlier ones, so the last
				// matching value of each kind is kept.
				var caid: CAID? = null
				var assetId: String? = null
				rawData.forEach { rawDatum->
					// Hex-encoded UPIDs are decoded to UTF-8 text first.
					val upidString = rawDatum.UTF8String().let{
						// All-hex text such as "616263" becomes "abc"; other text is kept as is.
						if (it.matches(Regex("^[0-9a-fA-F]+$"))){
								String(Hex.stringToBytes(it), StandardCharsets.UTF_8)
						}else{
							it
						}
					}
					when
					{
						// Any entry containing "cuetype", in any case, becomes the CAID; every
						// other entry becomes the asset ID.
						upidString.lowercase().contains("cuetype") ->
						{
							caid = CAID(upidString)
						}

						else ->
						{
							assetId = upidString
						}
					}
				}
				return ScteIds(caid, assetId)
			}

			return null
		}

		fun findTagProperty(tag: String, patternMatcher: String): String
		{
			return Regex(patternMatcher).find(tag)?.value ?: ""
		}

		fun getCorrectDescriptor(
			splice: SpliceInfoSection,
			type: String?
		): SpliceDescriptor?
		{
			// With no type given, the first descriptor is used unfiltered.
			return if (type.isNullOrEmpty())
			{
				splice.firstDescriptor()
			}
			else
			{
				// Only a single matching segmentation descriptor is accepted.
				var segmentationDescriptor: SpliceDescriptor? = null
				var count = 0
				splice.descriptors?.forEach { descriptor->
					if (descriptor is SpliceDescriptor.Segmentation
						&& descriptor.segmentationType?.id
							?.toString(16) == type)
					{
						if (count != 0)
						{
							// Inline forEach makes this a return from the whole function, so a
							// second match yields null.
							return null
						}
						count++
						segmentationDescriptor = descriptor
					}
				}

				// Null when no segmentation descriptor matched.
				segmentationDescriptor
			}
		}

		fun extractUpidData(descriptor: SpliceDescriptor): ScteIds?
		{
			return null
		}
	}
}
