/*
 * Exposes camera cover lists as LiveData by wrapping a suspend fetch from the cover service in a
 * NetworkBoundResource. All calls share one lazily created service, which release tears down.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tuya.smart.homearmed.data.bean.CoverBean
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.repository.IRepository

class CoverRepository : IRepository {
    private val mCoverService: CameraCoverServiceImpl by lazy { CameraCoverServiceImpl() }

    /**
     * Each call builds a fresh resource object, so every observer of the returned LiveData
     * triggers its own fetch instance.
     */
    fun getCovers(homeId: Long, devIds: ArrayList<String>): LiveData<Resource<ArrayList<CoverBean>>> =
        object : NetworkBoundResource<ArrayList<CoverBean>>() {

        override suspend fun fetchRemote(): Resource<ArrayList<CoverBean>> = mCoverService.getCoverList(homeId, devIds)

    }.liveData

    override fun release() {
        // This destroys the service shared by every getCovers call on this repository.
        mCoverService.onDestroy()
    }

}
