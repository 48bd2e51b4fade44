package com.solroria.common.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * A Moshi adapter for converting BigDecimal values.
 * This parses BigDecimal from a String and writes it back as a String, so no precision is lost
 * through a floating-point representation.
 */
class BigDecimalAdapter {
    /**
     * A string that is not a valid decimal throws NumberFormatException, which convert turns into
     * a Failure.
     */
    @FromJson fun fromJson(string: String) = BigDecimal(string)
    @ToJson fun toJson(value: BigDecimal) = value.toString()
  }
