package accessproxy

import app.logging.Log2
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.models.MetadataKey

/**
 * Hands each call to the library's [AccessEnabler], logging it first.
 */
class AccessEnablerProxy(private val accessEnabler: AccessEnabler) : AccessEnablerApi {

    override fun setDelegate(delegate: IAccessEnablerDelegate) {
        Log2.verbose(TAG, "[setDelegate] delegate: %s", delegate)
        accessEnabler.setDelegate(delegate)
    }

    override fun setRequestorId(requestorId: String) {
        Log2.debug(TAG, "[setRequestorId] requestorId: %s", requestorId)
        accessEnabler.setRequestorId(requestorId)
    }

    override fun setRequestorComplete() {
        Log2.verbose(TAG, "[setRequestorComplete] no args")
        accessEnabler.setRequestorComplete()
    }

    override fun checkAuthentication() {
        Log2.debug(TAG, "[checkAuthentication] no args")
        accessEnabler.checkAuthentication()
    }

    override fun getAuthentication() {
        Log2.debug(TAG, "[getAuthentication] no args")
        accessEnabler.getAuthentication()
    }

    override fun completeAuthentication() {
        Log2.debug(TAG, "[completeAuthentication] no args")
        accessEnabler.completeAuthentication()
    }

    override fun selectProvider(mvpdId: String?) {
        Log2.debug(TAG, "[selectProvider] mvpdId: %s", mvpdId)
        accessEnabler.selectProvider(mvpdId)
    }

    override fun getSelectedProvider() {
        Log2.debug(TAG, "[getSelectedProvider] no args")
        accessEnabler.getSelectedProvider()
    }

    override fun authorize(resourceId: String?) {
        Log2.debug(TAG, "[authorize] resHash: '%s'", resourceId?.hashCode())
        accessEnabler.authorize(resourceId)
    }

    override fun preFlightCheck(resources: ArrayList<String>) {
        Log2.debug(TAG, "[preFlightCheck] resources: %s", resources)
        accessEnabler.preFlightCheck(resources)
    }

    override fun requestMetadata(metadataKey: MetadataKey) {
        Log2.verbose(TAG, "[requestMetadata] metadataKey: %s", metadataKey)
        accessEnabler.requestMetadata(metadataKey)
    }

    override fun logout() {
        Log2.debug(TAG, "[logout] no args")
        accessEnabler.logout()
    }

    companion object {
        private const val TAG = "AccessEnablerProxy"
    }
}
