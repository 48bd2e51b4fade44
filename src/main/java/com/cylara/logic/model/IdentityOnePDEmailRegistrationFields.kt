/*
 * Builds a registration-field configuration from a JSON object. Five named entries each become a
 * FieldConfiguration whose required and shown flags are true only when the entry's string value
 * equals "True", ignoring case. A bucket string is read alongside them. An object with no members
 * produces a set in which every field is hidden and optional.
 */
package com.cylara.logic.model

import com.google.gson.JsonObject
import app.logging.LogShortcuts

/**
 * Keys are looked up exactly as written, so the mixed casing such as "Last_name" next to
 * "First_Name" must match the payload as is.
 */
data class IdentityOnePDEmailRegistrationFields(
    val firstName: FieldConfiguration,
    val lastName: FieldConfiguration,
    val birthYear: FieldConfiguration,
    val gender: FieldConfiguration,
    val zipCode: FieldConfiguration,
    val bucket: String,
) {
    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JsonObject): IdentityOnePDEmailRegistrationFields {
            LogShortcuts.d("OnePDDataCollection", "[fromJson] #IdentityOnePDEmailRegistrationFields; jsonObject: %s", jsonObject)

            // Emptiness is judged on the whole object, so any single member, even only "bucket",
            // sends parsing down the field-reading branch.
            return if (jsonObject.size() > 0) {
                val firstName = jsonObject.getAsJsonObject("First_Name").let {
                    // A missing key or any value other than "True" gives false, so
                    // {"required":"TRUE","show":"no"} yields isRequired true and isShown false; a
                    // missing "show" therefore hides the field, unlike FieldConfiguration's
                    // default of true.
                    val isRequired = it.get("required")?.asString?.equals("True", ignoreCase = true) ?: false
                    val isShown = it.get("show")?.asString?.equals("True", ignoreCase = true) ?: false

                    FieldConfiguration(
                        isRequired = isRequired,
                        isShown = isShown,
                    )
                }

                val lastName = jsonObject.getAsJsonObject("Last_name").let {
                    val isRequired = it.get("required")?.asString?.equals("True", ignoreCase = true) ?: false
                    val isShown = it.get("show")?.asString?.equals("True", ignoreCase = true) ?: false

                    FieldConfiguration(
                        isRequired = isRequired,
                        isShown = isShown,
                    )
                }

                val birthYear = jsonObject.getAsJsonObject("Birth_Year").let {
                    val isRequired = it.get("required")?.asString?.equals("True", ignoreCase = true) ?: false
                    val isShown = it.get("show")?.asString?.equals("True", ignoreCase = true) ?: false

                    FieldConfiguration(
                        isRequired = isRequired,
                        isShown = isShown,
                    )
                }

                val gender = jsonObject.getAsJsonObject("Gender").let {
                    val isRequired = it.get("required")?.asString?.equals("True", ignoreCase = true) ?: false
                    val isShown = it.get("show")?.asString?.equals("True", ignoreCase = true) ?: false

                    FieldConfiguration(
                        isRequired = isRequired,
                        isShown = isShown,
                    )
                }

                val zipCode = jsonObject.getAsJsonObject("Zip_Code").let {
                    val isRequired = it.get("required")?.asString?.equals("True", ignoreCase = true) ?: false
                    val isShown = it.get("show")?.asString?.equals("True", ignoreCase = true) ?: false

                    FieldConfiguration(
                        isRequired = isRequired,
                        isShown = isShown,
                    )
                }

                // A missing bucket becomes the empty string rather than null, keeping the property
                // non-nullable.
                val bucket = jsonObject.get("bucket")?.asString ?: ""

                IdentityOnePDEmailRegistrationFields(
                    firstName = firstName,
                    lastName = lastName,
                    birthYear = birthYear,
                    gender = gender,
                    zipCode = zipCode,
                    bucket = bucket,
                )
            } else {
                // An empty payload hides every field and requires none, and callers still get a
                // complete object.
                IdentityOnePDEmailRegistrationFields(
                    firstName = FieldConfiguration(isRequired = false, isShown = false),
                    lastName = FieldConfiguration(isRequired = false, isShown = false),
                    birthYear = FieldConfiguration(isRequired = false, isShown = false),
                    gender = FieldConfiguration(isRequired = false, isShown = false),
                    zipCode = FieldConfiguration(isRequired = false, isShown = false),
                    bucket = "",
                )
            }
        }
    }
}
