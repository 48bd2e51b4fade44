package com.cylara.commonui.components.ui.devsettings

import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import app.binding5.FormBinding

/**
 * The views of activity_dev_settings under the names DevSettings uses. FormBinding holds them by
 * slot (its fields follow the layout's ids in alphabetical order); each name here reads the slot of
 * the id named after it.
 */
internal val FormBinding.configSpinner: AppCompatSpinner get() = spinner2 // cms_spinner
internal val FormBinding.chromeCastToggle: ToggleButton get() = toggle1 // chrome_cast_override
internal val FormBinding.chromeCastIdInput: EditText get() = editText3 // chrome_cast_id
internal val FormBinding.zipcodeToggle: ToggleButton get() = toggle3 // gps_override
internal val FormBinding.zipcodeInput: EditText get() = editText4 // et_address
internal val FormBinding.idmExpiresToggle: ToggleButton get() = toggle4 // idm_override_toggle_btn
internal val FormBinding.deleteFavesToggle: ToggleButton get() = toggle2 // delete_faves_toggle_btn
internal val FormBinding.zeroBounceVerifyToggle: ToggleButton get() = toggle8 // validate_with_zerobounce
internal val FormBinding.zeroBounceOverrideToggle: ToggleButton get() = toggle9 // zero_bounce_override
internal val FormBinding.smartTileBffToggle: ToggleButton get() = toggle6 // smart_tile_bff_override
internal val FormBinding.smartTileConfigGroup: RadioGroup get() = radioGroup1 // radio_group_smart_tile_options
internal val FormBinding.smartTileFalseRadio: RadioButton get() = radio1 // radio_false
internal val FormBinding.smartTileTrueRadio: RadioButton get() = radio2 // radio_true
internal val FormBinding.sslToggle: ToggleButton get() = toggle7 // ssl_toggle
internal val FormBinding.qosPanelToggle: ToggleButton get() = toggle5 // player_qos_panel
internal val FormBinding.playerChannelSpinner: AppCompatSpinner get() = spinner3 // player_channel_spinner
internal val FormBinding.testManifestUrlInput: EditText get() = editText5 // manifest_url
internal val FormBinding.mockAdobeStatusCodeInput: EditText get() = editText2 // adobe_mock_error_input
internal val FormBinding.mockAdobeResponseBodyInput: EditText get() = editText1 // adobe_mock_error_desc_input
internal val FormBinding.ascTargetSpinner: AppCompatSpinner get() = spinner1 // asc_spinner
internal val FormBinding.syvaLorButton: AppCompatButton get() = button1 // syvaLorBtn
internal val FormBinding.tempPassButton: AppCompatButton get() = button8 // tempPassBtn
internal val FormBinding.shareLogsButton: AppCompatButton get() = button7 // shareLogsBtn
internal val FormBinding.clearLogsButton: AppCompatButton get() = button4 // clearLogsBtn
internal val FormBinding.privacyPolicyButton: AppCompatButton get() = button5 // nielsen_opt_out
internal val FormBinding.branchPayloadButton: AppCompatButton get() = button2 // branch_payload
internal val FormBinding.clearCacheButton: AppCompatButton get() = button3 // clearCache
internal val FormBinding.saveButton: AppCompatButton get() = button6 // save
internal val FormBinding.advertisingIdText: TextView get() = textView1 // ad_id
internal val FormBinding.deviceNameText: TextView get() = textView10 // session_id
internal val FormBinding.mParticleIdText: TextView get() = textView9 // mparticle_id
internal val FormBinding.idmIdText: TextView get() = textView8 // idm_id
internal val FormBinding.sdkVersionText: TextView get() = textView6 // cpc_version
internal val FormBinding.cvsdkVersionText: TextView get() = textView7 // cvsdk_version
internal val FormBinding.versionText: TextView get() = textView4 // app_version
internal val FormBinding.deviceModelText: TextView get() = textView5 // build_number
