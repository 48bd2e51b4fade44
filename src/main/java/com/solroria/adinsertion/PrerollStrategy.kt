/*
 * Preroll options for LivePrerollWorkflow. Only INSERT carries an ad break.
 */
package com.solroria.adinsertion

sealed class PrerollStrategy {
    object SKIP : PrerollStrategy()
    class INSERT (val preroll: AdBreakSources): PrerollStrategy()
    object IGNORE : PrerollStrategy()
}
