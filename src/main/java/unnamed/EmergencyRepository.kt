/*
 * Exposes emergency contact operations as LiveData. Each method wraps one suspend call to a lazily
 * created emergency service in a NetworkBoundResource and returns its liveData. The service
 * results are cast to the expected Resource type.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.repository.IRepository
import com.tuya.smart.homearmed.data.service.IEmergencyService
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean

class EmergencyRepository : IRepository {
    /**
     * Created on first use and shared by all four operations.
     */
    private val mEmergencyService: IEmergencyService by lazy { EmergencyServiceImpl() }

    fun getEmergencyContacts(homeId: Long): LiveData<Resource<ArrayList<EmergencyContactBean>>> =
        object : NetworkBoundResource<ArrayList<EmergencyContactBean>>() {

        // Because generics are erased, this cast is unchecked, and a wrong element type would
        // surface only where the list items are read.
        override suspend fun fetchRemote(): Resource<ArrayList<EmergencyContactBean>> =
            mEmergencyService.getEmergencyContacts(homeId) as Resource<ArrayList<EmergencyContactBean>>
    }.liveData

    /**
     * The ids list is passed through as given, and empty or duplicate ids are not filtered here.
     */
    fun removeEmergencyContacts(homeId: Long, ids: ArrayList<Int>): LiveData<Resource<Boolean>> =
        object : NetworkBoundResource<Boolean>() {
        override suspend fun fetchRemote(): Resource<Boolean> = mEmergencyService.removeEmergencyContacts(homeId, ids) as Resource<Boolean>
    }.liveData

    /**
     * The parameter order differs from the service call. Here names come before areaCode, but the
     * service receives phone, areaCode, firstName, lastName, so reordering one side requires
     * reordering the other.
     */
    fun addEmergencyContact(
        homeId: Long, phone: String, firstName: String, lastName: String, areaCode: String, contactType: Int
    ): LiveData<Resource<EmergencyContactBean>> = object : NetworkBoundResource<EmergencyContactBean>() {
        override suspend fun fetchRemote(): Resource<EmergencyContactBean> =
            mEmergencyService.addEmergencyContact(homeId, phone, areaCode, firstName, lastName, contactType) as Resource<EmergencyContactBean>
    }.liveData

    fun updateEmergencyContacts(homeId: Long, contactBeans: ArrayList<EmergencyContactBean>): LiveData<Resource<Boolean>> =
        object : NetworkBoundResource<Boolean>() {
            // The same contactBeans list object is passed to the service, so changes made to it
            // before the fetch runs would be sent.
            override suspend fun fetchRemote(): Resource<Boolean> =
                mEmergencyService.updateEmergencyContacts(homeId, contactBeans) as Resource<Boolean>
        }.liveData
}
