/*
 * Holds a page of ad breaks plus a continuation token. Merging, pruning and sorting each return a
 * new instance.
 */
package com.cylara.cpc.player.bionic.ads.model

data class AdPods(
    val adBreaks: List<AdPod>?,
    val nextToken: String?,
) {
    fun merge(that: AdPods): AdPods =
        AdPods(adBreaks.merge(that.adBreaks), that.nextToken ?: this.nextToken)

    fun filterOut(secondsElapsed: Float, stepInSeconds: Float): AdPods {
            return AdPods(
                adBreaks = adBreaks?.mapNotNull {
                    val breakStart = it.startTimeInSeconds
                    val breakDuration = it.durationInSeconds

                        // A break is dropped only once elapsed time passes its end plus two steps.
                        // For example, with a start of 100, a duration of 30 and a step of 5, it
                        // is dropped after 140. Breaks missing a start or duration are kept.
                        if (
                            breakStart != null &&
                            breakDuration != null &&
                            (secondsElapsed > (breakStart + breakDuration + 2 * stepInSeconds))
                        ) {
                            null
                        } else {
                            it
                        }
                },
                nextToken = nextToken
            )
        }

    /**
     * A null start sorts as 0, and a null list becomes empty.
     */
    fun sort(): AdPods = AdPods(adBreaks = adBreaks?.sortedBy { it.startTimeInSeconds ?: 0f }?:emptyList(), nextToken=nextToken)

}
