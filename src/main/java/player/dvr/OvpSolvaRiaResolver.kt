/*
 * Turns the URL templates in an OVP playout response into concrete variant URLs for the default,
 * extended and infinite DVR window modes. Each public resolve method looks up the
 * `dvrWindowDuration` stream variable. It builds a variant for the session stream URL and for each
 * endpoint, uses the default-variant builder where the window-specific builder returns null, and
 * passes the results to `withResolvedVariants`. Templates are filled through
 * `TemplateVariableResolver`, which records the duration option it picked; that name is parsed as
 * an ISO duration into a `WindowDuration`. Resolution problems are logged as warnings, while
 * unknown variables or missing values throw `VariantResolutionException`.
 */
package player.dvr

import com.sky.core.player.addon.common.playout.StreamVariable
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.sessionController.streamvariant.VariantResolutionException
import com.sky.core.player.sdk.util.UrlUtil
import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration
import logging.LogPriority
import logging.Logger
import playerutil.parseIsoDuration
import playerutil.toBreakLengthBucket
import com.sky.core.player.sdk.common.ovp.PlaybackType.Companion.isLive
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A [BaseSolvaRiaResolver] implementation that can resolve different DVR windows from an OVP [PlayoutResponse].
 * Uses the `dvrWindowDuration` custom user vars to resolve these different window modes:
 * - in default mode it just accepts the default variant as is,
 * - in extended mode it looks for the duration option that matches the extended window duration
 *   derived from the default variant URL and the asset type, and
 * - in infinite mode it chooses the default variant to use for small manifests and the longest option as full event option
 */
internal class OvpSolvaRiaResolver(urlUtil: UrlUtil) : BaseSolvaRiaResolver(urlUtil) {
	override fun getLogTag(): String = "OvpSolvaRiaResolver"

	private val tag get() = getLogTag()

	private companion object {
		const val DVR_WINDOW_DURATION_USER_VAR_NAME = "dvrWindowDuration"
	}

	/**
	 * Returns whether the template uses the duration variable, and logs a warning when it does
	 * not, so that a caller returning null leaves a trace.
	 */
	private fun hasDvrWindowDuration(template: UrlTemplate): Boolean {
		val hasDuration = template.variableNames.contains(DVR_WINDOW_DURATION_USER_VAR_NAME)
		if (!hasDuration) {
			TemplateWithoutDurationWarning(template).log(tag)
		}
		return hasDuration
	}

	/**
	 * Function object handed to `UrlTemplate.fillIn`. Each variable name is mapped to the value of
	 * its default option, except that the duration variable takes the option keyed by
	 * `preferredValueName` when one is given. It holds state, so each fill needs a fresh instance.
	 */
	private class TemplateVariableResolver(
		private val streamVariables: List<StreamVariable>?,
		private val urlTemplate: String,
		private val preferredValueName: String?,
	) : (String) -> String {
		/**
		 * Stays null when the template never asks for the duration variable, which makes
		 * `resolveUrlWithDuration` report a null duration.
		 */
		private var resolvedName: String? = null

		private fun formatAvailableValues(variable: StreamVariable) =
			variable.values.values.joinToString { "${it.name}=${it.`value`}" + if (it.isDefault) " (default)" else "" }

		override fun invoke(variableName: String): String {
			val variable = streamVariables?.find { it.variableName == variableName } ?: throw VariantResolutionException(
				"Unknown variable '$variableName' in stream URL template: $urlTemplate"
			)

			// The preferred name applies only to the duration variable; every other variable
			// always resolves to its default option.
			val wantedValueName = preferredValueName.takeIf { variableName == DVR_WINDOW_DURATION_USER_VAR_NAME }
			val resolvedVariable = if (wantedValueName == null) {
				variable.values.values.find { it.isDefault }
			} else {
				// Looks up the option by its key in the values map; a name that is absent falls
				// through to the exception below.
				variable.values[wantedValueName]
			} ?: throw VariantResolutionException("Can't find ${
				if (wantedValueName != null) "value named '$wantedValueName'"
				else "default value" 
			} for variable '$variableName' in $urlTemplate (available values: ${formatAvailableValues(variable)}})")

			if (variableName == DVR_WINDOW_DURATION_USER_VAR_NAME) {
				resolvedName = resolvedVariable.name
			}

			return resolvedVariable.`value`
		}

		fun getResolvedName(): String? {
			return resolvedName
		}
	}

	private fun resolveUrlWithDuration(
		unresolvedTemplate: UrlTemplate,
		streamVariables: List<StreamVariable>? = null,
		preferredDurationValueName: String? = null,
	): Pair<String, WindowDuration?> {
		// A new resolver per call, because `resolvedName` from an earlier fill would otherwise
		// leak into this result.
		val resolver = TemplateVariableResolver(streamVariables, unresolvedTemplate.raw, preferredDurationValueName)
		val resolvedUrl = unresolvedTemplate.fillIn(resolver)
		// If the chosen option is named "PT2H", it parses to two hours and `toBreakLengthBucket`
		// maps that to a bucket. A name that does not parse gives Unknown, and a template without
		// the duration variable gives null.
		val resolvedDuration = resolver.getResolvedName()?.let { durationName ->
			durationName.parseIsoDuration()?.let { isoDuration ->
				isoDuration.toBreakLengthBucket()
			} ?: WindowDuration.Unknown
		}
		return Pair(resolvedUrl, resolvedDuration)
	}

	/**
	 * Options whose names do not parse as ISO durations are skipped. The first option, in map
	 * iteration order, whose parsed duration equals the target wins, and the result is null if
	 * none match.
	 */
	private fun findOptionMatchingDuration(durationVariable: StreamVariable, targetDuration: Duration): StreamVariable.NamedValue? {
		return durationVariable.values.values.asSequence().mapNotNull { namedValue ->
			namedValue.name.parseIsoDuration()?.let { isoDuration ->
				Pair(namedValue, isoDuration)
			}

		}.find { (_, optionDuration) ->
			optionDuration == targetDuration
		}?.first
	}

	/**
	 * For example, options PT30M, PT2H and PT6H give PT6H, because PT30M is dropped by the
	 * one-hour floor. If no option is an hour or longer, the result is null; among equal maxima
	 * the first encountered is kept.
	 */
	private fun findLongestDurationOption(durationVariable: StreamVariable): StreamVariable.NamedValue? {
		return durationVariable.values.values.asSequence().mapNotNull { namedValue ->
			namedValue.name.parseIsoDuration()?.let { isoDuration ->
				Pair(namedValue, isoDuration)
			}
		}.filter { (_, optionDuration) ->
			// filter out any durations shorter than 1 hour
			optionDuration >= 1.toDuration(DurationUnit.HOURS)
		}.maxByOrNull { (_, optionDuration) ->
			optionDuration
		}?.first
	}

	/**
	 * Each warning carries its own log level and message; the message is supplied to `Logger.log`
	 * as a lambda.
	 */
	private sealed class ResolverWarning(private val level: LogPriority) {
		fun log(tag: String) {
			Logger.log(level, tag) { message() }
		}

		abstract fun message(): String
	}

	private class TemplateWithoutDurationWarning(private val template: UrlTemplate) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve DVR window: stream URL template has no duration (${template.raw})"
	}

	private class MissingDurationVariableWarning(private val availableVariables: List<StreamVariable>?) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Duration variable not found in OVP response (won't be able to resolve any DVR window), available vars: $availableVariables"
	}

	private class DefaultUrlDurationWarning(private val originalUrl: String, private val defaultResolvedUrl: String) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve DVR window -- couldn't figure out the desired extended window duration based on default variant URL ($defaultResolvedUrl) of $originalUrl"
	}

	private class NoMatchingDurationWarning(private val durationVariable: StreamVariable, private val targetDuration: Duration) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve DVR window -- no option matches target duration $targetDuration in stream var: $durationVariable"
	}

	private class NoDefaultDurationWarning(private val durationVariable: StreamVariable) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve infinite DVR window -- can't resolve small manifest because there is no default duration option available: $durationVariable"
	}

	private class NoFullEventDurationWarning(private val durationVariable: StreamVariable) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve infinite DVR window -- can't resolve full event manifest because there seem to be no suitable duration option: $durationVariable"
	}

	private class InfiniteWindowUnresolvedWarning(private val durationVariable: StreamVariable) : ResolverWarning(LogPriority.WARN) {
		override fun message() = "Unable to resolve infinite DVR window from these options: $durationVariable"
	}

	/**
	 * Generic so that it can end any nullable-returning builder as `?: return warn(...)`, logging
	 * and yielding null in one expression.
	 */
	private fun <T> warn(msg: ResolverWarning): T? {
		msg.log(tag)
		return null
	}

	/**
	 * Fills every variable with its default option. Non-live assets always get EncodingCom and
	 * FullEvent whatever the template contains. Live assets get a provider derived from the
	 * resolved URL and the resolved duration, or Unknown when the template has no duration
	 * variable.
	 */
	private fun buildDefaultStream(response: PlayoutResponse, endpointUrl: String): ResolvedVariantInfo {
		val (url, duration) = resolveUrlWithDuration(UrlTemplate(endpointUrl), response.streamVariables)

		val provider = when {
			response.assetType.isLive() -> createStreamingProvider(url, response.assetType)
			else -> StreamingProvider.EncodingCom
		}

		val resolvedDuration = when {
			!response.assetType.isLive() -> WindowDuration.FullEvent
			duration != null -> duration
			else -> WindowDuration.Unknown
		}

		return ResolvedVariantInfo(endpointUrl, url, provider, resolvedDuration)
	}

	/**
	 * Only default variants are produced here, for the session stream and for each endpoint. This
	 * is also the fallback used when the duration variable is missing from the response.
	 */
	override fun PlayoutResponse.resolveDefaultDvr(): PlayoutResponse {
		val response = this
		val resolvedVariant = buildDefaultStream(response, response.session.streamUrl)

		val resolvedEndpoints = response.endpoints.map { endpoint ->
			buildDefaultStream(response, endpoint.url)
		}

		return response.withResolvedVariants(
			resolvedVariant,
			resolvedEndpoints,
		)
	}

	/**
	 * The URL is resolved twice. First, filling with defaults gives a URL from which
	 * `resolveWindowDuration` derives the extended target duration for the asset type. Then the
	 * template is filled again with the option whose duration matches that target. Returns null if
	 * the template lacks the duration variable, the target cannot be derived, or no option
	 * matches.
	 */
	private fun buildExtendedWindowStream(
		response: PlayoutResponse,
		endpointUrl: String,
		durationVar: StreamVariable,
	): ResolvedVariantInfo? {
		val template = UrlTemplate(endpointUrl).takeIf(::hasDvrWindowDuration) ?: return null

		val defaultUrl = resolveUrlWithDuration(template, response.streamVariables).first

		val extendedDuration = resolveWindowDuration(defaultUrl, response.assetType)?.duration
			?: return warn(DefaultUrlDurationWarning(endpointUrl, defaultUrl))

		val optionName = findOptionMatchingDuration(durationVar, extendedDuration)?.name
			?: return warn(NoMatchingDurationWarning(durationVar, extendedDuration))

		val (extendedUrl, resolvedDuration) = resolveUrlWithDuration(template, response.streamVariables, optionName)
		// The provider comes from the default URL, not from the extended one.
		val provider = createStreamingProvider(defaultUrl, response.assetType)

		return ResolvedVariantInfo(endpointUrl, extendedUrl, provider, resolvedDuration!!)
	}

	/**
	 * The main stream gets the extended variant when it can be built and the default variant
	 * otherwise. The endpoints produce two lists in `response.endpoints` order: default variants,
	 * and extended variants that are null for each endpoint that could not be resolved.
	 */
	override fun PlayoutResponse.resolveExtendedDvr(): PlayoutResponse {
		val response = this
		val durationVar = response.streamVariables?.find { it.variableName == DVR_WINDOW_DURATION_USER_VAR_NAME }
			?: return MissingDurationVariableWarning(response.streamVariables).log(tag).let {
				response.resolveDefaultDvr()
			}

		val smallVariant = buildExtendedWindowStream(response, response.session.streamUrl, durationVar)
			?: buildDefaultStream(response, response.session.streamUrl)

		val smallEndpoints = response.endpoints.map { endpoint ->
			val smallStream = buildDefaultStream(response, endpoint.url)
			smallStream
		}

		val extendedEndpoints = response.endpoints.map { endpoint ->
			buildExtendedWindowStream(response, endpoint.url, durationVar)
		}

		return response.withResolvedVariants(
			smallVariant,
			smallEndpoints,
			extendedEndpoints,
			requestedDvrWindowMode = DVRWindowMode.EXTENDED,
		)
	}

	/**
	 * The small-manifest URL uses the option flagged as default, and the full-event URL uses the
	 * longest option of at least one hour. The full-event variant is nested as
	 * `maxDurationVariantInfo`.
	 */
	private fun buildInfiniteWindowStream(
		response: PlayoutResponse,
		endpointUrl: String,
		durationVar: StreamVariable,
	): ResolvedVariantInfo? {
		val template = UrlTemplate(endpointUrl).takeIf(::hasDvrWindowDuration) ?: return null

		val option = durationVar.values.values.find(StreamVariable.NamedValue::isDefault)?.name
			?: return warn(NoDefaultDurationWarning(durationVar))

		val largestOption = findLongestDurationOption(durationVar)?.name
			?: return warn(NoFullEventDurationWarning(durationVar))

		val (smallUrl, smallWindow) = resolveUrlWithDuration(template, response.streamVariables, option)
		val (fullEventUrl, fullEventWindow) = resolveUrlWithDuration(template, response.streamVariables, largestOption)

		// For example, if the default option is PT6H and it is also the longest, both fills give
		// the same URL, so there is no larger window to offer and null is returned.
		if (option == largestOption && smallUrl == fullEventUrl)
			return warn(InfiniteWindowUnresolvedWarning(durationVar))

		return ResolvedVariantInfo(
			endpointUrl,
			smallUrl,
			createStreamingProvider(smallUrl, response.assetType),
			smallWindow ?: WindowDuration.Unknown,
			maxDurationVariantInfo = ResolvedVariantInfo(
				endpointUrl,
				fullEventUrl,
				createStreamingProvider(fullEventUrl, response.assetType),
				fullEventWindow ?: WindowDuration.Unknown,
			),
		)
	}

	/**
	 * Same structure as extended resolution: the main stream gets the infinite variant when
	 * possible and the default otherwise. The endpoints produce a default list and a parallel
	 * infinite list whose entries may be null.
	 */
	override fun PlayoutResponse.resolveInfiniteDvr(): PlayoutResponse {
		val response = this
		val durationVar = response.streamVariables?.find { it.variableName == DVR_WINDOW_DURATION_USER_VAR_NAME }
			?: return MissingDurationVariableWarning(response.streamVariables).log(tag).let {
				response.resolveDefaultDvr()
			}

		val baseVariant = buildInfiniteWindowStream(response, response.session.streamUrl, durationVar)
			?: buildDefaultStream(response, response.session.streamUrl)

		val baseEndpoints = response.endpoints.map { endpoint ->
			buildDefaultStream(response, endpoint.url)
		}

		val infiniteEndpoints = response.endpoints.map { endpoint ->
			buildInfiniteWindowStream(response, endpoint.url, durationVar)
		}

		return response.withResolvedVariants(
			baseVariant,
			baseEndpoints,
			infiniteEndpoints,
			requestedDvrWindowMode = DVRWindowMode.INFINITE,
		)
	}
}
