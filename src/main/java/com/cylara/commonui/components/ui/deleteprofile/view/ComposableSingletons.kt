/*
 * Supplies ready-made Compose content for the delete-profile screen: four button labels and one
 * block shown once the profile is deleted. Each is a top-level val, so a single lambda instance is
 * shared by every caller. The label lambdas take a RowScope receiver, so they fit content slots
 * that expect row content. All four labels use the same blue, weight-600, centred Source Sans Pro
 * style and fill the row's width. They differ only in string resource, font size, line height and
 * upper-casing.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.commonui.components.ui.deleteprofile.helper.createSourceSansProFamily
import app.resources3.DrawableIds
import app.resources3.StringResources

/**
 * Composable singletons/lambdas for [DeleteProfileFragment].
 */
val deleteButtonLambda: @Composable RowScope.() -> Unit = {
    val deleteText = androidx.compose.ui.res.stringResource(id = StringResources.delete_profile_btn_text)
    androidx.compose.material.Text(
        text = deleteText,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        style = androidx.compose.ui.text.TextStyle(
            color = Color(0xFF4078D0),
            fontSize = 16.sp,
            lineHeight = 22.sp,
            fontFamily = createSourceSansProFamily(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Matches deleteButtonLambda's style exactly and differs only in the string resource.
 */
val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    val cancelText = androidx.compose.ui.res.stringResource(id = StringResources.delete_profile_cancel)
    androidx.compose.material.Text(
        text = cancelText,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        style = androidx.compose.ui.text.TextStyle(
            color = Color(0xFF4078D0),
            fontSize = 16.sp,
            lineHeight = 22.sp,
            fontFamily = createSourceSansProFamily(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * The resolved string is upper-cased with Kotlin's locale-invariant uppercase(). The size is 14sp,
 * smaller than the 16sp labels. No lineHeight is set, so line height is left unspecified here.
 */
val tryAgainButtonLambda: @Composable RowScope.() -> Unit = {
    androidx.compose.material.Text(
        text = androidx.compose.ui.res.stringResource(id = StringResources.delete_profile_try_again).uppercase(),
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        style = androidx.compose.ui.text.TextStyle(
            color = Color(0xFF4078D0),
            fontSize = 14.sp,
            fontFamily = createSourceSansProFamily(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Uses the same resource as cancelButtonLambda, upper-cased at 14sp like tryAgainButtonLambda.
 * Unlike that label, it sets a 22sp line height.
 */
val cancelUpperButtonLambda: @Composable RowScope.() -> Unit = {
    androidx.compose.material.Text(
        text = androidx.compose.ui.res.stringResource(id = StringResources.delete_profile_cancel).uppercase(),
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        style = androidx.compose.ui.text.TextStyle(
            color = Color(0xFF4078D0),
            fontSize = 14.sp,
            lineHeight = 22.sp,
            fontFamily = createSourceSansProFamily(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Has no RowScope receiver, so it can be placed in any composable slot. The column centres its
 * children on both axes.
 */
val profileDeletedLambda: @Composable () -> Unit = {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes this image decorative for accessibility services.
        // Padding comes before the size modifiers, so the 45dp box sits inside it and the image
        // takes 20 + 45 + 20 = 85dp vertically.
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = DrawableIds.checkmark),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .padding(vertical = 20.dp)
                .width(45.dp)
                .height(45.dp),
        )
        // Shown in white at 24sp regular weight.
        androidx.compose.material.Text(
            text = androidx.compose.ui.res.stringResource(id = StringResources.nbcuniversal_profile_deleted),
            style = androidx.compose.ui.text.TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 24.sp,
                fontFamily = createSourceSansProFamily(),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        // Adds 20dp of empty space under the message, below the last child.
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier
                .height(20.dp),
        )
    }
}
