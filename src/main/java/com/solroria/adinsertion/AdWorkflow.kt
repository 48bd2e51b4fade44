/*
 * Sealed base for the ad workflows passed to PlayerDelegate.startAdWorkflow, such as the live
 * preroll and midroll ones.
 */
package com.solroria.adinsertion

sealed class AdWorkflow
