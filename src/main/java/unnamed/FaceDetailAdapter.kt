/*
 * Shows face records grouped by date as an outer list whose rows each host a 4-column grid driven
 * by a FaceDetailChildAdapter. childAdapters holds one child per group in the same order as
 * dateGroups. It is built in init and rebuilt whenever extractSelected replaces the groups.
 * Selection is stored in each FaceRecordAllBean's select flag, so the bulk methods change the
 * beans directly and then notify the children to redraw.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.recognition.adapter.FaceDetailChildAdapter
import com.tuya.smart.ipc.recognition.bean.FaceDetailCatalogBean
import com.tuya.smart.ipc.recognition.bean.FaceRecordAllBean

class FaceDetailAdapter(private val context: Context, list: List<FaceDetailCatalogBean>,
    private val onClickListener: FaceDetailChildAdapter.OnClickListener
) : RecyclerView.Adapter<FaceDetailAdapter.DateViewHolder>() {

    private var dateGroups: List<FaceDetailCatalogBean>
    /**
     * Index-aligned with dateGroups: onBindViewHolder picks a row's child by the same position, so
     * both lists must be replaced together.
     */
    private var childAdapters: ArrayList<FaceDetailChildAdapter>

    init {
        dateGroups = list
        childAdapters = ArrayList()
        for (i in dateGroups.indices) {
            childAdapters.add(
                FaceDetailChildAdapter(
                    context,
                    dateGroups.get(i).getBeanList(), this.onClickListener
                )
            )
        }
    }

    /**
     * Returns the current list object. extractSelected swaps in a new one, so a caller keeping an
     * older reference sees the groups as they were before extraction.
     */
    fun getDateGroups(): List<FaceDetailCatalogBean> {
        return dateGroups
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val v = LayoutInflater.from(this.context).inflate(
            CameraResources.LayoutRes.camera_layout_detail_child_list,
            parent, false
        )
        val holder: DateViewHolder = DateViewHolder(v)
        return holder
    }

    override fun getItemCount(): Int {
        return dateGroups.size
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.dateText.setText(dateGroups.get(position).getDate())

        // Each bind attaches a fresh GridLayoutManager and the child for this position, so a
        // recycled row shows the grid of its new group.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this.context, 4)
        holder.recyclerView.setLayoutManager(gridLayoutManager)
        holder.recyclerView.setAdapter(childAdapters.get(position))
    }

    /**
     * Broadcasts to every child adapter in group order; what refresh, clearSelection and setMode
     * do is decided by FaceDetailChildAdapter.
     */
    fun refreshChildren() {
        for (i in childAdapters.indices) {
            childAdapters.get(i).refresh()
        }
    }

    fun resetChildren() {
        for (i in childAdapters.indices) {
            childAdapters.get(i).clearSelection()
        }
    }

    fun setChildrenMode(mode: Int) {
        for (i in childAdapters.indices) {
            childAdapters.get(i).setMode(mode)
        }
    }


    /**
     * Returns true when there are no groups or only empty groups, because no unselected bean is
     * found.
     */
    fun isAllSelected(): Boolean {
        for (i in dateGroups.indices) {
            for (bean in dateGroups.get(i).getBeanList()) {
                if (!bean.isSelect()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 全选
     *
     * @return 是否操作成功
     */
    fun selectAll(): Boolean {
        // With no groups the method returns false. Groups that exist but are all empty still
        // return true.
        if (dateGroups.size == 0) {
            return false
        }

        for (i in dateGroups.indices) {
            for (bean in dateGroups.get(i).getBeanList()) {
                bean.setSelect(true)
            }
        }
        //更新子adapter
        for (i in childAdapters.indices) {
            // Only the child grids are told to redraw; the outer date rows are not notified.
            childAdapters.get(i).notifyDataSetChanged()
        }
        return true
    }

    /**
     * Recounted over all beans on every read. For example, groups of 3 and 2 beans with 1 and 2
     * selected give 3.
     */
    val selectedCount: Int
        get() {
            var count = 0
            for (i in dateGroups.indices) {
                for (bean in dateGroups.get(i).getBeanList()) {
                    if (bean.isSelect()) {
                        count++
                    }
                }
            }
            return count
        }

    /**
     * Unlike selectAll, this method has no empty check and returns nothing.
     */
    fun deselectAll() {
        for (i in dateGroups.indices) {
            for (bean in dateGroups.get(i).getBeanList()) {
                bean.setSelect(false)
            }
        }
        //更新子adapter
        for (i in childAdapters.indices) {
            childAdapters.get(i).notifyDataSetChanged()
        }
    }

    /**
     * 移出选中的记录，只保留未选中的分组
     *
     * @return 选中的记录
     */
    fun extractSelected(): List<FaceRecordAllBean> {
        // Splits each group: selected beans go to the returned list, and unselected ones go to a
        // new group with the same date. Example: group A [x selected, y] and group B [z selected]
        // returns [x, z] and leaves only A with [y].
        val list: MutableList<FaceRecordAllBean> = ArrayList<FaceRecordAllBean>()
        var unSelectList: MutableList<FaceRecordAllBean>? = null
        val unSelectDataGroup: MutableList<FaceDetailCatalogBean> = ArrayList<FaceDetailCatalogBean>()
        for (i in dateGroups.indices) {
            unSelectList = ArrayList<FaceRecordAllBean>()
            for (j in dateGroups.get(i).getBeanList().indices) {
                if (!dateGroups.get(i).getBeanList().get(j).isSelect()) {
                    unSelectList.add(dateGroups.get(i).getBeanList().get(j))
                } else {
                    list.add(dateGroups.get(i).getBeanList().get(j))
                }
            }
            // A group whose beans were all selected is dropped rather than kept empty.
            if (unSelectList.size > 0) {
                unSelectDataGroup.add(FaceDetailCatalogBean(unSelectList, dateGroups.get(i).getDate()))
            }
        }

        dateGroups = unSelectDataGroup
        // The children are rebuilt to match the new groups, keeping the alignment onBindViewHolder
        // relies on. The whole outer list is then redrawn.
        childAdapters.clear()
        for (i in dateGroups.indices) {
            childAdapters.add(
                FaceDetailChildAdapter(
                    context,
                    dateGroups.get(i).getBeanList(), this.onClickListener
                )
            )
        }
        notifyDataSetChanged()
        return list
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView
        val recyclerView: RecyclerView

        init {
            // The !! assertions make a layout lacking tv_date or rv_face_detail_list fail when the
            // holder is created.
            dateText = itemView.findViewById<TextView>(CameraResources.IdRes.tv_date)!!
            recyclerView = itemView.findViewById<RecyclerView>(CameraResources.IdRes.rv_face_detail_list)!!
        }
    }
}
