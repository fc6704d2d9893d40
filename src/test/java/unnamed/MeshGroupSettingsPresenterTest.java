/*
 * Drives the mesh group settings presenter through its rename and dismiss menu actions, for an
 * account whose cloud state already holds group 78. The group goes both into the cloud state and
 * into the SDK's local data. The presenter is built from the extra_panel_group_id intent, and its
 * cloud calls change the cloud record. Each action opens an AlertDialog, which the test fills and
 * confirms, then polls with PanelTestSupport.until because the cloud work ends asynchronously. The
 * view records only finishActivity, as the page closing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job: rename and dismiss a mesh group from its settings page (the mesh service's presenter):
 * the cloud takes the new name, then drops the group, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshGroupSettingsPresenterTest {

    @Test
    public void meshGroupIsRenamedThenDismissed() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The cloud record and the GroupBean below share id, meshId, localId and devIds. The
        // rename and dismiss checks read the cloud record under key "78", so it must exist before
        // the presenter acts.
        CloudStandIn.state().put("groups", 78, JSONObject.parseObject(
                "{\"id\":78,\"name\":\"Old\",\"meshId\":\"mesh9\",\"localId\":\"8001\",\"devIds\":[\"plug1\"]}"));
        GroupBean group = new GroupBean();
        group.setId(78);
        group.setName("Old");
        group.setMeshId("mesh9");
        group.setLocalId("8001");
        group.setDevIds(Collections.singletonList("plug1"));
        TuyaHomeSdk.getDataInstance().putGroup(group);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> page = new ArrayList<>();
        // The cast and the instanceof check below both need createSecondaryMorePresenter to return
        // the mesh settings presenter for group 78.
        GroupMorePresenter presenter = (GroupMorePresenter) MoreMenuHelper.createSecondaryMorePresenter(activity,
                new Intent().putExtra("extra_panel_group_id", 78L), new IPanelMoreView() {
                    public void showLoading() { }
                    public void hideLoading() { }
                    public void finishActivity() { page.add("closed"); }
                });
        assertTrue(presenter instanceof MeshGroupSettingsPresenter);

        // One item bean is reused for both actions, with only its item id changed between them.
        TextButtonItemBean item = new TextButtonItemBean();
        item.setItemId(R.id.action_group_rename);
        presenter.onItemClick(item);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        findEdit(dialog).setText("Hall");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cloud write finishes after the click returns, so the test waits on the cloud record
        // itself. The assertion after the wait repeats the check in case the wait ended without
        // it.
        PanelTestSupport.until(() -> "Hall".equals(CloudStandIn.state().get("groups", "78").getString("name")));
        assertEquals("Hall", CloudStandIn.state().get("groups", "78").getString("name"));

        item.setItemId(R.id.action_group_dismiss);
        presenter.onItemClick(item);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is on the page closing, so the null check on the cloud record runs only once
        // the presenter has reached finishActivity.
        PanelTestSupport.until(() -> page.contains("closed"));
        assertNull(CloudStandIn.state().get("groups", "78"));
        assertTrue(page.contains("closed"));
    }

    /**
     * This assumes the dialog's custom view is the EditText itself, not a layout holding one;
     * otherwise the cast throws.
     */
    private static EditText findEdit(AlertDialog dialog) {
        return (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
    }
}
