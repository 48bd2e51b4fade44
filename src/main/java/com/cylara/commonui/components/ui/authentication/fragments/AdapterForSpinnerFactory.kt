/*
 * Fills two auto-complete inputs with drop-down adapters: one lists birth years worked out from
 * the current calendar year, the other takes its choices from a string-array resource.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.content.Context
import android.widget.ArrayAdapter
import com.cylara.commonui.ArrayIds
import com.cylara.commonui.components.ui.authentication.inputfield.InstantAutoComplete
import java.util.Calendar

class AdapterForSpinnerFactory {

    companion object {
        fun setUpFirst(context: Context, birthDateInput: InstantAutoComplete) {
            // With a current year of Y the array holds Y - 17 - 1922 entries, from 1922 up to Y -
            // 18 in ascending order, so the latest year offered is 18 years back.
            val _minAge = 17
            val firstBirthYear = 1922
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            val years = Array(currentYear - _minAge - firstBirthYear) { "" }
            for (i in years.indices) {
                years[i] = Integer.toString(firstBirthYear + i)
            }
            val list: List<String> = listOf(*years)
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                list
            )
            // Both adapters use the platform's simple spinner layouts, one for the closed item and
            // one for the drop-down rows.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            birthDateInput.setAdapter(adapter)
        }

        fun setUpSecond(context: Context, genderInput: InstantAutoComplete) {
            val adapter =
                ArrayAdapter.createFromResource(
                    context,
                    ArrayIds.identity_gender,
                    android.R.layout.simple_spinner_item
                )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            genderInput.setAdapter(adapter)
        }
    }
}
