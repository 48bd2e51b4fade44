/*
 * Parses a JSON object into five FieldConfiguration entries plus bucket and page-type strings.
 * Required flags come from the first element of a "body" array, where a "required" value of "Y" in
 * any case means true. One shown flag is applied to all five fields and also stored as
 * isFieldShown.
 */
package com.cylara.logic.model

import com.google.gson.JsonObject
import app.logging.LogShortcuts

data class OnePDDataCollection(
    val firstName: FieldConfiguration,
    val lastName: FieldConfiguration,
    val birthYear: FieldConfiguration,
    val gender: FieldConfiguration,
    val zipCode: FieldConfiguration,
    val bucket: String,
    val pageType: String,
    val isFieldShown: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JsonObject): OnePDDataCollection {
            LogShortcuts.d("OnePDDataCollection", "[fromJson] #OnePDDataCollection; jsonObject: %s", jsonObject)

            // These defaults are returned unchanged for an empty object, so that case leaves every
            // field shown but optional.
            var isAllFieldsShown = true
            var isFirstNameRequired = false
            var isLastNameRequired = false
            var isBirthYearRequired = false
            var isGenderRequired = false
            var isZipCodeRequired = false
            var variant = ""
            var pageType = ""

            if (jsonObject.size() > 0) {
                // Gson returns null here when "body" is absent, so a missing array also hides all
                // fields.
                val bodyArray = jsonObject.getAsJsonArray("body")

                // An empty array also reaches the run block.
                bodyArray?.firstOrNull()?.let {
                    // The lambda ends in an assignment and so yields Unit, never null, which keeps
                    // the run block from firing once a first element exists.
                    val bodyObject = jsonObject.getAsJsonArray("body")[0].asJsonObject
                    // Here "y" sets the flag while "Yes" or "True" does not, and no "show" key is
                    // read.
                    isFirstNameRequired = bodyObject.getAsJsonObject("First_Name").get("required").asString.equals("Y", ignoreCase = true)
                    isLastNameRequired = bodyObject.getAsJsonObject("Last_name").get("required").asString.equals("Y", ignoreCase = true)
                    isBirthYearRequired = bodyObject.getAsJsonObject("Birth_Year").get("required").asString.equals("Y", ignoreCase = true)
                    isGenderRequired = bodyObject.getAsJsonObject("Gender").get("required").asString.equals("Y", ignoreCase = true)
                    isZipCodeRequired = bodyObject.getAsJsonObject("Zip_Code").get("required").asString.equals("Y", ignoreCase = true)
                } ?: run {
                    // no body entry: fields are hidden
                    isAllFieldsShown = false
                }

                variant = jsonObject.get("bucket")?.asString ?: ""
                pageType = jsonObject.get("page type")?.asString ?: ""
            }

            // Arguments after the fields are matched by position, so reordering constructor
            // properties would swap values; the shared shown flag also fills isFieldShown.
            return OnePDDataCollection(
                FieldConfiguration(isFirstNameRequired, isAllFieldsShown),
                FieldConfiguration(isLastNameRequired, isAllFieldsShown),
                FieldConfiguration(isBirthYearRequired, isAllFieldsShown),
                FieldConfiguration(isGenderRequired, isAllFieldsShown),
                FieldConfiguration(isZipCodeRequired, isAllFieldsShown),
                `bucket` = variant,
                pageType,
                isAllFieldsShown,
            )
        }
    }
}
