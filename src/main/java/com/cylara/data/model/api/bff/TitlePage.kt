package com.cylara.data.model.api.bff

import java.io.Serializable

/**
 * The title page an item's analytics refer to; nothing in the app reads its contents, so Gson
 * keeps none of them.
 */
class TitlePage : Serializable
