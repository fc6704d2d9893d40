/*
 * Exposes the security SDK's emergency-contact operations as suspend functions. Each call gets the
 * per-home emergency SDK from the shared singleton and passes it a callback that owns the current
 * continuation. It then suspends until that callback resumes it with a success or error Resource.
 */
package unnamed

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.service.IEmergencyService
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean
import com.tuya.smart.optimus.security.base.sdk.TuyaSecurityBaseSdk
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class EmergencyServiceImpl : IEmergencyService, CoroutineScope by ScopeFactory.createScope() {

    /**
     * The SDK singleton is looked up on first use rather than at construction, so creating this
     * service does not touch the SDK.
     */
    private val sdkLazy = lazy { TuyaSecurityBaseSdk.getInstance() }

    private val mTuyaSecurityBaseSdk by sdkLazy

    /**
     * Suspends with no timeout. If the SDK never invokes the callback, the caller waits forever,
     * because suspendCoroutine offers no cancellation hook.
     */
    override suspend fun getEmergencyContacts(homeId: Long): Resource<ArrayList<EmergencyContactBean>?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getEmergencySdk(homeId).getContacts(ContactListCallback(con))
    }

    override suspend fun removeEmergencyContacts(homeId: Long, ids: ArrayList<Int>?): Resource<Boolean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getEmergencySdk(homeId).deleteContacts(ids, DeleteContactsCallback(con))
    }

    /**
     * The parameter order here differs from addContact's order, which is name, phone, relation,
     * countryCode. Reordering either list by mistake would silently store values in the wrong
     * fields.
     */
    override suspend fun addEmergencyContact(
        homeId: Long,
        phone: String?,
        countryCode: String?,
        name: String?,
        relation: String?,
        type: Int
    ): Resource<EmergencyContactBean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getEmergencySdk(homeId).addContact(name, phone, relation, countryCode, type, AddContactCallback(con))
    }

    override suspend fun updateEmergencyContacts(homeId: Long, contacts: ArrayList<EmergencyContactBean>?): Resource<Boolean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getEmergencySdk(homeId).saveContacts(contacts, UpdateContactsCallback(con))
    }

    override fun release() {
    }
}
