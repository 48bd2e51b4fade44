/*
 * Empty sealed base; its subclasses must sit in the same package and module.
 */
package com.cylara.app.feature.vodplayer.domain.model

sealed class VodModelBase
