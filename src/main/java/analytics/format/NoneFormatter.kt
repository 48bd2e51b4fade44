package analytics.format

/**
 * This is an opinionated way of formatting items, using "None" for missing values.
 */
fun Int?.integerOrNone(): String {
  // Zero and -1 are treated the same as null, so a real count of 0 also prints "None".
  return if (this?.let { it == 0 || it == -1 } == true || this == null) {
    "None"
  } else {
    this.toString()
  }
}

fun String?.stringOrNone(): String {
  // The literal text "null" counts as missing as well as null and empty.
  return if (this == null || this == "" || this == "null") {
    "None"
  } else {
    this
  }
}

/**
 * The formatters above under the name the analytics events call them by.
 */
object NoneFormatter {
  fun integerOrNone(value: Int?): String = value.integerOrNone()

  fun stringOrNone(value: String?): String = value.stringOrNone()
}
