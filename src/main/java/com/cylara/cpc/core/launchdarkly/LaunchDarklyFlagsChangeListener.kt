/*
 * Callback contract that receives the keys of flags that have changed.
 */
package com.cylara.cpc.core.launchdarkly

interface LaunchDarklyFlagsChangeListener {
    fun onFlagsChange(flagKey: List<String>)
}
