/*
 * Maps a check-item list that may be null to true when it is null or empty, for use with
 * Transformations.map.
 */
package unnamed

import androidx.arch.core.util.Function
import com.tuya.smart.push.keeplive.data.CheckItem

object EmptyListMapper : Function<List<CheckItem>, Boolean> {

    override fun apply(input: List<CheckItem>?) : Boolean {
        return isNullOrEmpty(input)
    }

    private fun isNullOrEmpty(input: List<CheckItem>?) = input.isNullOrEmpty()

}
