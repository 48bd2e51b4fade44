/*
 * Developer settings screen that shows device and build details and lets a tester change app
 * preferences, most of them stored through AppPrefs. onCreate inflates the layout and onPostCreate
 * runs setupUI, which restores each control from the stored values and attaches its listener. Some
 * controls write their preference at once (SSL, QoS panel, the IDM-expiry, delete-favourites and
 * smart tile toggles, the ASC target), while the zip code, cast id, test manifest URL, config,
 * player channel and mock error are written only by Save. Save then tears down the config
 * singletons and restarts the process so the new values take effect.
 */
package com.cylara.commonui.components.ui.devsettings

import app.analytics.AdvertIdHelper
import app.analytics.OmnitureManager
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jakewharton.processphoenix.ProcessPhoenix
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.dialog.NBCDialog
import com.cylara.config.model.ConfigListItem
import com.cylara.cpc.player.cvsdk.SkyPlayer
import com.cylara.logic.model.DialogModel
import app.config.ConfigRepository
import dagger.android.support.DaggerAppCompatActivity
import app.binding5.FormBinding
import app.deeplink.BranchDeepLinkManager
import app.device.getDeviceType
import app.device.getFileProviderAuthority
import playerutil.AmazonDeviceChecker.isFireTv
import app.config2.EnvConfig
import java.io.File
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Log2
import com.cylara.playback_auth_base.utils.loadMockError
import com.cylara.playback_auth_base.utils.saveMockError
import app.core.manager.NavigationManager
import payload.PayloadUtils
import analytics3.AppPrefs
import res.R
import app.config5.ScreenUtils
import app.device3.WindowUtils.setStatusBarPrimary

class DevSettings : DaggerAppCompatActivity() {
    companion object {
        /**
         * Recursively delete everything in `dir`.
         */
        fun deleteRecursively(dir: File): Boolean {
            // Depth-first: children are removed before their parent, because File.delete fails on
            // a directory that still holds entries. For a dir holding files a and b and a subdir c
            // with file d, the order is a, b, d, c, then dir. The first failure returns false at
            // once and leaves the rest in place. When list() returns null, no children are visited
            // and only the final delete is tried.
            if (dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (child in children) {
                        val success = deleteRecursively(File(dir, child))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return dir.delete()
        }
    }

    /**
     * Assigned in onCreate; any access before that throws, which is why setupUI runs from
     * onPostCreate.
     */
    lateinit var binding: FormBinding

    @Inject
    lateinit var configProvider: ConfigRepository

    /**
     * Holds only the dialog shown last. Opening another dialog replaces the reference, so
     * dismissDialog closes only the newest one.
     */
    private var settingsDialog: NBCDialog? = null

    // Spinner label -> channel id stored in the preferences
    private val channelNames: MutableMap<String, String> = HashMap()

    /**
     * Filled inside the coroutine in setupUI. Until that runs it is empty, and onSaveClicked then
     * finds no item for the spinner position.
     */
    private var configs: List<ConfigListItem> = listOf()

    /**
     * Both buttons only dismiss the dialog; neither button changes any setting.
     */
    private val dialogCallback: DialogModel.DialogCallback = object : DialogModel.DialogCallback {
        override fun nbcDialogCancelCallback() {
            dismissDialog()
        }
        override fun nbcDialogConfirmCallback() {
            dismissDialog()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set, so the orientation lock is in place before any content is
        // shown.
        ScreenUtils.lockPortraitIfPhone(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dev_settings)
    }

    // region Lifecycle
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // setupUI reads binding, which onCreate has already assigned by this point.
        setupUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Home is handled by finishing, but the item is still passed on to the superclass, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The analytics lifecycle is paused here and resumed through trackDevice in onResume, so
        // the two calls stay paired.
        OmnitureManager.pauseLifecycle()
    }

    override fun onResume() {
        super.onResume()
        OmnitureManager.trackDevice(this)
    }
    // endregion

    @SuppressLint("CheckResult")
    private fun setupUI() {
        setStatusBarPrimary(this, false)
        // The lambda stores the list in configs, fills the config spinner with the item names in
        // list order, and selects the saved position (0 if none is saved). Spinner position and
        // configs index therefore refer to the same item.
        lifecycleScope.launch {
            configProvider.getConfigList().map { data ->
                configs = data.configs
                val names = mutableListOf<String>()
                for (item in configs) {
                    names.add(item.name)
                }
                binding.configSpinner.adapter = ArrayAdapter(
                    baseContext,
                    android.R.layout.simple_dropdown_item_1line, names
                )
                val selected = AppPrefs.getPreferences().getInt("selected_config_position", 0)
                binding.configSpinner.setSelection(selected)
            }
        }
        binding.chromeCastToggle.setOnCheckedChangeListener(this::onChromeCastToggled)
        binding.zipcodeToggle.setOnCheckedChangeListener(this::onZipcodeToggled)
        binding.idmExpiresToggle.setOnCheckedChangeListener(this::onIdmExpiresToggled)
        binding.deleteFavesToggle.setOnCheckedChangeListener(this::onDeleteFavesToggled)
        // The zero-bounce toggles are restored before their listeners are attached, so setting the
        // saved state does not write the same value back through AppPrefs.
        restoreDebugToggles()
        binding.zeroBounceVerifyToggle.setOnCheckedChangeListener(this::onDebugFlagToggled)
        binding.zeroBounceOverrideToggle.setOnCheckedChangeListener(this::onDebugFlag2Toggled)
        // Click listeners, not check-change listeners: restoreSslToggle and restoreQosToggle set
        // isChecked in code, which fires no click. Only a user tap writes the preference, and for
        // SSL also shows the restart dialog.
        binding.sslToggle.setOnClickListener(this::onSslToggleClicked)
        binding.qosPanelToggle.setOnClickListener(this::onQosToggleClicked)
        val ascTargets = Arrays.asList("Default", "Prod Hardcode", "Staging Hardcode")
        binding.ascTargetSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line, ascTargets
        )
        // Set before the listener is attached. restoreAscTarget later sets the same stored
        // position again.
        binding.ascTargetSpinner.setSelection(AppPrefs.getPreferences().getInt("ascTarget", 0))
        binding.ascTargetSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is stored as is: 0 Default, 1 Prod Hardcode, 2 Staging
                // Hardcode, matching the order of ascTargets.
                val prefValue = position
                val sharedPrefs = AppPrefs.getPreferences()
                val editor = sharedPrefs.edit()
                editor.putInt("ascTarget", prefValue)
                editor.apply()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no op
            }
        }
        isFireTv(this)
        binding.syvaLorButton.setOnClickListener(this::onSyvaLorClicked)
        binding.tempPassButton.setOnClickListener(this::onTempPassClicked)
        binding.shareLogsButton.setOnClickListener(this::onShareLogsClicked)
        binding.clearLogsButton.setOnClickListener(this::onDebugLogClicked)
        binding.branchPayloadButton.setOnClickListener(this::onBranchPayloadClicked)
        binding.privacyPolicyButton.setOnClickListener(this::onPrivacyPolicyClicked)
        binding.clearCacheButton.setOnClickListener(this::onClearCacheClicked)
        binding.saveButton.setOnClickListener(this::onSaveClicked)
        // Attached before restoreSmartTileBffToggle, so restoring a stored true fires
        // onSmartTileBffToggled, which shows the config group and checks the saved radio. A stored
        // false on an unchecked toggle is no change and fires nothing.
        binding.smartTileBffToggle.setOnCheckedChangeListener(this::onSmartTileBffToggled)
        restoreZipcode()
        restoreIdmExpiresToggle()
        restoreDeleteFavesToggle()
        populateInfo()
        restoreSmartTileBffToggle()
        restoreSslToggle()
        restoreQosToggle()
        setupPlayerChannel()
        restoreMockAdobeError()
        restoreAscTarget()
        restoreChromeCastId()
        restoreTestManifestUrl()
    }

    private fun onChromeCastToggled(v: CompoundButton, isChecked: Boolean) {
        // Only the off transition acts. Turning the toggle on stores nothing until Save, which
        // reads the input field.
        if (!isChecked) {
            val prefs = AppPrefs.getPreferences()
            val editor = prefs.edit()
            editor.putString("chromeCastId", "")
            editor.apply()
            binding.chromeCastIdInput.setText("") // Also clear the edit field where people type it in.
        }
    }

    private fun onZipcodeToggled(v: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            val sharedPrefs = AppPrefs.getPreferences()
            val editor = sharedPrefs.edit()
            editor.putString("zipcode", "")
            editor.apply()
            // Also clear the edit field where people type in the zip code
            binding.zipcodeInput.setText("")
        }
    }

    private fun onDebugFlagToggled(buttonView: CompoundButton, isChecked: Boolean) {
        AppPrefs.setZeroBounceVerify(isChecked)
    }

    private fun onDebugFlag2Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        AppPrefs.setZeroBounceVerifyOverride(isChecked)
    }

    private fun onIdmExpiresToggled(v: CompoundButton, isChecked: Boolean) {
        val sharedPrefs = AppPrefs.getPreferences()
        val editor = sharedPrefs.edit()
        editor.putBoolean("idm_expires", isChecked)
        editor.apply()
    }

    private fun onDeleteFavesToggled(v: CompoundButton, isChecked: Boolean) {
        val sharedPrefs = AppPrefs.getPreferences()
        val editor = sharedPrefs.edit()
        editor.putBoolean("delete_faves", isChecked)
        editor.apply()
    }

    /**
     * isChecked has already flipped when the click arrives, so the new state is what gets stored.
     */
    private fun onSslToggleClicked(view: View) {
        setSslEnabled(binding.sslToggle.isChecked)
        showSslChangedDialog()
    }

    private fun onQosToggleClicked(view: View) {
        setQosPanelEnabled(binding.qosPanelToggle.isChecked)
    }

    private fun onSyvaLorClicked(view: View) {
        try {
            val intent = Intent()
            // The activity is found by class name, so a missing class only surfaces at
            // startActivity. The failure is caught and logged, and no screen opens.
            intent.component =
                ComponentName(this, "com.cylara.nbctvapp.SyvaLorActivity")
            startActivity(intent)
        } catch (t: Throwable) {
            Log2.info("DevSettings", "[onSyvaLorBtnClick] failed: %s", t)
        }
    }

    private fun onTempPassClicked(view: View) {
        // Show the temp pass debug dialog
        DebugTempPassDialog().show(supportFragmentManager, "temp_pass_dialog") // temp_pass_dialog is a tag
    }

    private fun onShareLogsClicked(view: View) {
        // start callback to capture the log file
        Log2.setFileCallback { file -> view.post { shareLogs(file) } }
    }

    private fun onDebugLogClicked(view: View) {
        Log2.clear()
    }

    private fun onBranchPayloadClicked(v: View) {
        var payload = BranchDeepLinkManager.instance.branchParameters.toString()
        // The non-null assertion throws if sanitize returns null. An empty result becomes the
        // fixed message so the dialog never shows a blank body.
        payload = PayloadUtils.sanitize(payload)!!
        if (payload.isEmpty()) {
            payload = "No payload received from Branch.io"
        }
        val alertModel = DialogModel(
            "Branch.io Payload",
            payload,
            "CLOSE",
            "OK",
            dialogCallback
        )
        settingsDialog = NBCDialog(alertModel)
        settingsDialog?.show(supportFragmentManager, "settings_dialog_tag")
    }

    private fun onPrivacyPolicyClicked(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "https://www.torvetia.com/us/en/legal/privacy-statement/" +
                    "privacy-policy-nielsen/"
        )
        startActivity(intent)
    }

    private fun onClearCacheClicked(view: View) {
        try {
            val dir: File? = this.cacheDir
            // The cache directory itself is removed as well as its contents. The toast appears
            // whenever the directory existed and nothing threw; the Boolean result is not checked.
            if (dir != null && dir.isDirectory) {
                deleteRecursively(dir)
                Toast.makeText(this, "Cache cleared correctly", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Nothing to do
        }
    }

    private fun onSaveClicked(view: View) {
        val sharedPrefs = AppPrefs.getPreferences()
        val editor = sharedPrefs.edit()
        // Input "12345" with the toggle on stores "12345". The same input with the toggle off, or
        // an empty input, stores "", which clears any earlier zip code.
        if (binding.zipcodeInput.text.toString() != "" && binding.zipcodeToggle.isChecked) {
            editor.putString("zipcode", binding.zipcodeInput.text.toString())
            Toast.makeText(this, "zip code saved", Toast.LENGTH_SHORT).show()
        } else {
            // Remove the previously saved zip code
            editor.putString("zipcode", "")
        }
        // Same rule as the zip code: the id is kept only when the field is non-empty and the
        // toggle is on.
        if (binding.chromeCastIdInput.text.toString() != "" && binding.chromeCastToggle.isChecked) {
            editor.putString("chromeCastId", binding.chromeCastIdInput.text.toString())
        } else {
            editor.putString("chromeCastId", "")
        }
        // Custom test manifest URL override
        if (binding.testManifestUrlInput.text.toString() != "") {
            editor.putString("testManifestUrl", binding.testManifestUrlInput.text.toString())
        } else {
            editor.putString("testManifestUrl", "")
        }
        val configIndex = binding.configSpinner.selectedItemPosition
        // configs is filled asynchronously in setupUI; if the list has not arrived yet or came
        // back empty, no config is stored and the previously saved selection is kept.
        val item = configs.getOrNull(configIndex)
        if (item != null) {
            editor.putInt("selected_config_position", configIndex)
            editor.putString("selected_config_path", item.path)
        }

        // player channel
        val channelName = binding.playerChannelSpinner.getSelectedItem() as String
        // Maps the spinner label back to its channel id, e.g. "Universo" to "mun2" or "UniKids
        // (VOD only)" to "sprout".
        editor.putString("playerChannel", channelNames[channelName])

        // commit writes synchronously, so every value above is saved before restartApp ends the
        // process. apply could still be pending at that point.
        editor.commit()

        Log2.debug(
            "DevSettings",
            "[btnSave.onClick] #appConfig; selectedConfig: %s, selectedChannel: %s",
            item, channelName
        )

        // The mock error is saved through its own helper, separately from the editor committed
        // above, but still before the restart.
        saveMockError(
            this,
            binding.mockAdobeStatusCodeInput.text.toString(),
            binding.mockAdobeResponseBodyInput.text.toString()
        )

        // Restarts unconditionally, even when nothing changed, so every value saved above is read
        // again by a fresh process.
        restartApp()
    }

    private fun setSslEnabled(enabled: Boolean) {
        val sharedPrefs = AppPrefs.getPreferences()
        val editor = sharedPrefs.edit()
        editor.putBoolean("isSslEnabled", enabled)
        editor.apply()
    }

    private fun setQosPanelEnabled(enabled: Boolean) {
        val sharedPrefs = AppPrefs.getPreferences()
        val editor = sharedPrefs.edit()
        editor.putBoolean("showPlayerQosPanel", enabled)
        editor.apply()
    }

    private fun showSslChangedDialog() {
        val alertModel = DialogModel(
            "SSL Changed",
            "Please manually restart the app when changing the SSL.\nFTV: Settings -> Applications -> Manage Installed Applications -> Acme App -> Force Stop -> Launch Application\nATV: Settings -> Apps -> Running Apps -> Acme -> Force Stop. Then go to all apps and launch the application\nMobile & Kindle: remove from recent",
            "CLOSE",
            "OK",
            dialogCallback
        )
        settingsDialog = NBCDialog(alertModel)
        settingsDialog?.show(supportFragmentManager, "settings_dialog_tag")
    }

    private fun shareLogs(file: File) {
        try {
            // The FileProvider URI plus FLAG_GRANT_READ_URI_PERMISSION lets the app chosen in the
            // chooser read the private log file. Any failure is logged and nothing is shown.
            val uriForFile = FileProvider.getUriForFile(this, getFileProviderAuthority(), file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            intent.type = "*/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "Share Logs"))
        } catch (t: Throwable) {
            Log2.info("DevSettings", "[shareLogs] failed: %s", t)
        }
    }

    protected fun restartApp() {
        // The launch activity is started again with the restart action, so it can tell this start
        // apart from a normal launch.
        val intent = Intent(this, NavigationManager.getInstance().classProvider.launchActivityClass)
        intent.action = "com.cylara.intent.action.APP_RESTART"
        Log2.debug(
            "DevSettings",
            "[restartApp] #appConfig; nextIntent: %s", intent
        )
        // Both singletons are destroyed before the process restarts.
        EnvConfig.getInstance().destroy()
        CloudPathManager.getInstance().destroy()
        Log2.verbose(
            "DevSettings",
            "[restartApp] #appConfig; finishAffinity on deviceType: '%s'",
            getDeviceType()
        )
        // finishAffinity closes every activity in this task. ProcessPhoenix then starts a new
        // process with the intent, which re-reads the saved preferences.
        finishAffinity()
        ProcessPhoenix.triggerRebirth(this, intent)
    }

    private fun onSmartTileBffToggled(v: CompoundButton, isChecked: Boolean) {
        // The group appears only while the toggle is on, and the radios are synced from the stored
        // value each time it is shown.
        binding.smartTileConfigGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (isChecked) {
            restoreSmartTileConfig()
        }
        val prefs = AppPrefs.getPreferences()
        val editor = prefs.edit()
        editor.putBoolean("smart_tile_bff_toggle_button_enabled", isChecked)
        editor.apply()
    }

    fun onSmartTileConfigRadioButtonClicked(view: View) {
        // Is the button now checked?
        val isChecked = (view as RadioButton).isChecked
        // Radio buttons (for smart tile selection)
        // Check which radio button was clicked
        val prefs = AppPrefs.getPreferences()
        val editor = prefs.edit()
        // Only the button that became checked writes a value. An unchecked view or an unknown id
        // writes nothing, though apply still runs.
        if (isChecked) {
            when (view.getId()) {
                R.id.radio_false -> editor.putBoolean("smart_tile_bff_enabled", false)
                R.id.radio_true -> editor.putBoolean("smart_tile_bff_enabled", true)
            }
        }
        editor.apply()
    }

    private fun dismissDialog() {
        settingsDialog?.dismiss()
    }

    private fun populateInfo() {
        binding.advertisingIdText.text = AdvertIdHelper.getAdvertId(applicationContext)
        EnvConfig.getInstance().also {
            binding.deviceNameText.text = it.deviceName
        }
        val mParticleUserId = NBCAuthManager.getInstance().getMParticleUserId()
        // -1 is the no-user value from the auth manager and is replaced by readable text.
        binding.mParticleIdText.text = if (mParticleUserId != -1L) mParticleUserId.toString() else "mparticle user null"
        val userTrialInfo = NBCAuthManager.getInstance().getUserData().userTrialInfo
        val idmID = userTrialInfo?.idmID
        // When signed in, the text is the IDM id, which is null when userTrialInfo is null.
        binding.idmIdText.text = if (!NBCAuthManager.getInstance().isSignedIn()) "Not signed in" else idmID
        binding.sdkVersionText.text = "4.10.71.2"
        binding.cvsdkVersionText.text = SkyPlayer.getCvsdkVersion()
        binding.versionText.text = EnvConfig.getInstance().version
        binding.deviceModelText.text = EnvConfig.getInstance().deviceModel
    }

    private fun restoreSslToggle() {
        val savedPref = AppPrefs.getPreferences().getBoolean("isSslEnabled", true)
        binding.sslToggle.isChecked = savedPref
    }

    private fun restoreQosToggle() {
        val savedPref = AppPrefs.getPreferences().getBoolean("showPlayerQosPanel", false)
        binding.qosPanelToggle.isChecked = savedPref
    }

    private fun restoreSmartTileConfig() {
        val savedPref = AppPrefs.getPreferences().getBoolean("smart_tile_bff_enabled", false)
        // One radio is always checked; a missing preference counts as false.
        if (savedPref) {
            binding.smartTileTrueRadio.isChecked = true
        } else {
            binding.smartTileFalseRadio.isChecked = true
        }
    }

    private fun restoreSmartTileBffToggle() {
        val savedPref = AppPrefs.getPreferences().getBoolean("smart_tile_bff_toggle_button_enabled", false)
        binding.smartTileBffToggle.isChecked = savedPref
    }

    private fun restoreChromeCastId() {
        val id = AppPrefs.getPreferences().getString("chromeCastId", "")
        // Turning the toggle on here does nothing else, because onChromeCastToggled acts only when
        // the toggle is switched off.
        if (id != "") {
            binding.chromeCastToggle.isChecked = true
        }
        binding.chromeCastIdInput.setText(id)
    }

    private fun restoreDeleteFavesToggle() {
        val savedPref = AppPrefs.getPreferences().getBoolean("delete_faves", false)
        binding.deleteFavesToggle.isChecked = savedPref
    }

    private fun restoreIdmExpiresToggle() {
        val savedPref = AppPrefs.getPreferences().getBoolean("idm_expires", false)
        binding.idmExpiresToggle.isChecked = savedPref
    }

    private fun restoreAscTarget() {
        binding.ascTargetSpinner.setSelection(AppPrefs.getPreferences().getInt("ascTarget", 0))
    }

    private fun restoreZipcode() {
        val id = AppPrefs.getPreferences().getString("zipcode", "")
        if (id != "") {
            binding.zipcodeToggle.isChecked = true
        }
        binding.zipcodeInput.setText(id)
    }

    private fun restoreDebugToggles() {
        val verify = AppPrefs.getZeroBounceVerify(true)
        val verifyOverride = AppPrefs.getZeroBounceVerifyOverride(false)
        // Defaults are verify on and override off. The non-null assertions throw if AppPrefs
        // returns null.
        binding.zeroBounceVerifyToggle.isChecked = verify!!
        binding.zeroBounceOverrideToggle.isChecked = verifyOverride!!
    }

    private fun restoreMockAdobeError() {
        // No saved mock leaves both inputs as inflated. The code is written into the status field
        // as text through setText.
        val mock = loadMockError(this) ?: return
        val responseBodyContent = mock.errorDescription
        val statusCode = mock.errorCode
        binding.mockAdobeResponseBodyInput.setText(responseBodyContent)
        binding.mockAdobeStatusCodeInput.setText(statusCode)
    }

    private fun restoreTestManifestUrl() {
        val id = AppPrefs.getPreferences().getString("testManifestUrl", "")
        binding.testManifestUrlInput.setText(id)
    }

    private fun setupPlayerChannel() {
        // Cleared first so a repeat call does not keep stale entries. HashMap iteration order is
        // not insertion order, so the spinner order is whatever the map yields.
        channelNames.clear()
        channelNames["Bravo"] = "bravo"
        channelNames["CNBC"] = "cnbc"
        channelNames["E!"] = "e!"
        channelNames["MSNBC"] = "msnbc"
        channelNames["NBC"] = "nbc"
        channelNames["NBCNews (VOD only)"] = "nbcnews"
        channelNames["Oxygen"] = "oxygen"
        channelNames["Syfy"] = "syfy"
        channelNames["Telemundo (VOD only)"] = "telemundo"
        channelNames["UniKids (VOD only)"] = "sprout"
        channelNames["Universo"] = "mun2"
        channelNames["USA"] = "usa"
        val names = mutableListOf<String>()
        val savedChannel = AppPrefs.getPreferences().getString("playerChannel", "nbc")
        var selectedChannel = 0
        var pos = 0
        // The position is counted in the same iteration order the spinner uses. A saved "syfy"
        // selects the index where "Syfy" falls, and an unknown saved id leaves position 0.
        for ((name, channel) in channelNames) {
            names.add(name)
            if (savedChannel == channel) {
                selectedChannel = pos
            }
            pos++
        }
        binding.playerChannelSpinner.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, names))
        binding.playerChannelSpinner.setSelection(selectedChannel)
    }
}
