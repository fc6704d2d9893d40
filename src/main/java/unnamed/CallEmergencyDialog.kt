/*
 * Shows alarm contacts in a dialog with two modes: a list mode where a RecyclerView shows every
 * contact, and a detail mode showing one contact's phone number with a call button. setContacts
 * refills the list the adapter shares and switches to list mode. Tapping a row's phone area stores
 * that contact and switches to detail mode. The call button passes the stored contact to the
 * listener from setCallListener, while cancel dismisses.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter
import com.tuya.smart.homearmed.protection.listener.ITuyaCallEmergencyListener
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean
import unnamed.ProtectionResources.Id
import unnamed.ProtectionResources.Layout
import unnamed.ProtectionResources.Style

class CallEmergencyDialog(
    private val mContext: Context,
    themeResId: Int = 0
) : Dialog(mContext, Style.protection_alert_dialog_style), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Lazy, so the adapter is built on first use in initRecyclerView, after alarmContactBeans
     * below exists; it wraps that same list object, so edits to the list are what it shows.
     */
    private val mAdapter by lazy { AlarmContactAdapter(alarmContactBeans) }

    private val alarmContactBeans = arrayListOf<AlarmContactBean>()
    /**
     * Contact picked from the list; null until a row is tapped, then kept until another row is
     * tapped.
     */
    private var alarmContactBean: AlarmContactBean? = null
    private var tuyaCallEmergencyListener: ITuyaCallEmergencyListener? = null

    /**
     * The content view must be set first, since the next two steps look up views in it.
     */
    init {
        initLayout()
        initRecyclerView()
        bindEvent()
    }

    private fun initLayout() {
        setContentView(Layout.protection_dialog_security_layout)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(Id.homepage_security_recycler_view)!!.layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(Id.homepage_security_recycler_view)!!.adapter = mAdapter
    }

    private fun bindEvent() {
        findViewById<TextView>(Id.homepage_security_dialog_cancel_tv)!!.setOnClickListener(this)
        findViewById<TextView>(Id.homepage_security_dialog_call_tv)!!.setOnClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View) {
        ViewTrackerAgent.onClick(v)
        when {
            v.id == Id.homepage_security_dialog_cancel_tv -> {
                dismiss()
            }
            v.id == Id.homepage_security_dialog_call_tv -> {
                // The call button stays hidden until showContactDetail runs, and that runs only
                // after a contact is stored, so a visible button always has a selection; with no
                // listener the tap does nothing, and the dialog stays open.
                tuyaCallEmergencyListener?.onCall(alarmContactBean!!)
            }
        }
    }

    private fun showContactDetail(alarmContactBean: AlarmContactBean) {
        findViewById<RecyclerView>(Id.homepage_security_recycler_view)!!.visibility = View.GONE
        findViewById<TextView>(Id.homepage_security_title_tv)!!.visibility = View.GONE
        findViewById<ImageView>(Id.homepage_security_divide_line_iv)!!.visibility = View.VISIBLE
        findViewById<TextView>(Id.homepage_security_dialog_call_tv)!!.visibility = View.VISIBLE
        findViewById<TextView>(Id.homepage_security_phone_tv)!!.visibility = View.VISIBLE
        // A null area code shows the bare phone; otherwise they are joined by a dash, e.g. area
        // code 86 and phone 12345 show as 86-12345.
        if (alarmContactBean.areaCode == null) {
            findViewById<TextView>(Id.homepage_security_phone_tv)!!.text = alarmContactBean.phone
        } else {
            findViewById<TextView>(Id.homepage_security_phone_tv)!!.text =
                (alarmContactBean.areaCode + "-" + alarmContactBean.phone)
        }
    }

    /**
     * set alarm contacts
     * @param alarmContacts Contact list.
     */
    fun setContacts(alarmContacts: ArrayList<AlarmContactBean>?) {
        // Always resets to list mode, undoing showContactDetail's visibility changes.
        findViewById<RecyclerView>(Id.homepage_security_recycler_view)!!.visibility = View.VISIBLE
        findViewById<TextView>(Id.homepage_security_title_tv)!!.visibility = View.VISIBLE
        findViewById<ImageView>(Id.homepage_security_divide_line_iv)!!.visibility = View.GONE
        findViewById<TextView>(Id.homepage_security_dialog_call_tv)!!.visibility = View.GONE
        findViewById<TextView>(Id.homepage_security_phone_tv)!!.visibility = View.GONE
        // Cleared and refilled in place rather than replaced, because the adapter holds this list;
        // alarmContacts must not be null.
        alarmContactBeans.clear()
        alarmContactBeans.addAll(alarmContacts!!)
        mAdapter.setData(alarmContactBeans)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == Id.homepage_alarm_phone_rl) {
            val alarmContactBean = alarmContactBeans[position]
            this.alarmContactBean = alarmContactBean
            showContactDetail(alarmContactBean)
        }
    }

    fun setCallListener(listener: ITuyaCallEmergencyListener?) {
        tuyaCallEmergencyListener = listener
    }
}
