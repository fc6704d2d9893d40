/*
 * Shows a list of home state entries in a dialog, sorted so the highest numeric state comes first,
 * with an OK button that closes it. Only the single-argument constructor sets the content view and
 * wires the list, so setStates and setTitle rely on that constructor having been used.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeStateBean
import unnamed.ProtectionResources.Id
import unnamed.ProtectionResources.Layout
import unnamed.ProtectionResources.Style

class GatewayStateDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private val mGatewayStateAdapter by lazy { createGatewayAdapter(context, arrayListOf()) }

    constructor(context: Context) : this(context, Style.protection_alert_dialog_style) {
        initView()
    }

    private fun initView() {
        setContentView(Layout.protection_dialog_gataway_content)
        // Touches outside do not close the dialog; the OK text does.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(Id.armed_gateway_ok_tv)!!.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            dismiss()
        }
        findViewById<RecyclerView>(Id.armed_gateway_rv)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(Id.armed_gateway_rv)!!.adapter = mGatewayStateAdapter
    }

    /**
     * Sorts the states, highest state value first, and shows them.
     * @param homeStates States to show.
     * @param isInitializing Not used.
     */
    fun setStates(homeStates: ArrayList<HomeStateBean>, isInitializing: Boolean) {
        // Sorts the caller's list in place, e.g. states 1, 3, 2 become 3, 2, 1; each state must
        // parse as an Int.
        homeStates.sortWith(StateComparator())
        // The adapter is handed the sorted list, and notifyDataSetChanged redraws every row.
        mGatewayStateAdapter.homeStates = homeStates
        mGatewayStateAdapter.notifyDataSetChanged()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(Id.armed_gateway_title_tv)!!.text = title
    }

    // Higher numeric state comes first; equal state strings compare as equal.
    private class StateComparator: Comparator<HomeStateBean?> {
        override fun compare(info1: HomeStateBean?, info2: HomeStateBean?): Int {
            return if (info1!!.state.toInt() > info2!!.state.toInt()) -1
            else if (info1.state == info2.state) 0
            else 1
        }
    }
}
