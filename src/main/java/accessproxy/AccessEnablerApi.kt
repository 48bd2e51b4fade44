package accessproxy

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.models.MetadataKey

/**
 * The calls the Fire TV sign-in module and its debug screen make on the Adobe Pass access enabler;
 * every answer comes back through the [IAccessEnablerDelegate].
 */
interface AccessEnablerApi {
    fun setDelegate(delegate: IAccessEnablerDelegate)
    fun setRequestorId(requestorId: String)
    fun setRequestorComplete()
    fun checkAuthentication()
    fun getAuthentication()
    fun completeAuthentication()
    fun selectProvider(mvpdId: String?)
    fun getSelectedProvider()
    fun authorize(resourceId: String?)
    fun preFlightCheck(resources: ArrayList<String>)
    fun requestMetadata(metadataKey: MetadataKey)
    fun logout()
}
