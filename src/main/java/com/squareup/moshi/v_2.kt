package com.squareup.moshi

import com.squareup.moshi.Types.getRawType
import java.lang.reflect.Type

/**
 * Returns the raw class of this type.
 */
public fun Type.rawType(): Class<*> = getRawType(this)
