/*
 * Implements CheckItemsDataSource with suspend functions. Check items resolve to an empty list and
 * activation resolves to false without any I/O. The guide URL is fetched by brand through one
 * GetGuideUrlBusiness created per instance.
 */
package unnamed

import android.content.Context
import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.data.source.CheckItemsDataSource
import com.tuya.smart.push.keeplive.data.source.remote.GetGuideUrlBusiness

class DefaultCheckItemsDataSource(private val context: Context) : CheckItemsDataSource {

    private val guideUrlBusiness = GetGuideUrlBusiness()

    override suspend fun getCheckItems(): List<CheckItem> {
        return emptyList()
    }

    override suspend fun activateItem(itemId: String, index: Int): Boolean {
        return false
    }

    override suspend fun getGuideUrl(brand: String)=
        guideUrlBusiness.getGuideUrl(brand)

}
