/*
 * Runs three services reached from screens, each starting from PanelTestSupport.signedInWithPlug.
 * The panel's more menu lists a third-party control row and opens the linking screen. The family
 * member page re-invites, shares the renewed code through the system chooser and cancels the
 * invitation. The home tip dialog must belong to the activity that asked for it. Activities are
 * built with Robolectric from started intents, and PanelTestSupport.until polls for results that
 * arrive on later looper turns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.activity.FamilyMemberActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Services reached from the app's screens: a device's third-party controls, sharing an
 * invitation, the Alexa tip of the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesFromScreensJobsTest {

    @Test
    public void moreMenuShowsTheDevicesThirdPartyControlsAndOpensOne() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The attribute is set on the cached device bean before the menu opens, so the menu reads
        // the changed value.
        TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").setAttribute(1L);
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "plug1", "Plug", -1L);
        // gotoPanelMore only starts an intent; the menu activity is built from that intent.
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        // The control rows arrive after the menu is set up, so the test waits until a
        // ThirdControlItem is among the rows.
        PanelTestSupport.until(() -> more.getRows().stream().anyMatch(r -> r instanceof ThirdControlItem));
        ListView list = (ListView) ((android.view.ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        // The row's index in getRows is used as the adapter position. The test relies on the list
        // adapter serving rows in that same order.
        int at = more.getRows().indexOf(more.getRows().stream().filter(r -> r instanceof ThirdControlItem).findFirst().get());
        View row = list.getAdapter().getView(at, null, list);
        // The detached row is measured and laid out 800 px wide so that its inner RecyclerView
        // lays out children that can be read and clicked.
        row.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 800, row.getMeasuredHeight());
        android.widget.TextView cell = (android.widget.TextView) ((android.view.ViewGroup) row.findViewById(AppResources2.ActionIds.rv_recycler_available_control)).getChildAt(0);
        assertEquals("Alexa", cell.getText().toString());
        cell.performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] page = new Intent[1];
        PanelTestSupport.until(() -> (page[0] = shadowOf(more).getNextStartedActivity()) != null);
        // the cloud offers Alexa's account linking: its linking screen
        assertEquals(com.tuya.social.amazon.activity.AmazonBindProcessActivity.class.getName(), page[0].getComponent().getClassName());
    }

    @Test
    public void invitedMembersPageInvitesAgainSharesTheNewCodeAndCancelsIt() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // Takes the first row of the homes table, the home signedInWithPlug set up.
        long homeId = CloudStandIn.state().table("homes").values().iterator().next().getLongValue("homeId");
        // The invitation starts with code OLD so the test can prove that the shared text carries a
        // renewed code.
        CloudStandIn.state().put("invitations", "77", new JSONObject().fluentPut("invitationId", "77").fluentPut("gid", homeId)
                .fluentPut("invitationCode", "OLD"));
        MemberBean member = new MemberBean();
        member.setInvitationId(77L);
        FamilyMemberActivity page = Robolectric.buildActivity(FamilyMemberActivity.class,
                new Intent().putExtra("member", member)).setup().get();
        ((ViewGroup) shadowOf(page).getContentView()).getChildAt(0).performClick();
        // Clicking the page's first child re-invites and opens a share dialog, which this loop
        // waits for.
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() != null);
        ListView shares = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The last entry of the share list is "Action more", which starts the system chooser.
        int more = shares.getCount() - 1;
        assertEquals("Action more", shares.getAdapter().getItem(more));
        shares.performItemClick(null, more, more);
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        String text = ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The code is read from the table after the share, so it is the renewed one; the next
        // assertion confirms that OLD is gone.
        assertTrue(text, text.contains(CloudStandIn.state().get("invitations", "77").getString("invitationCode")));
        assertTrue(text, !text.contains("OLD"));
        ViewGroup root = (ViewGroup) shadowOf(page).getContentView();
        String code = CloudStandIn.state().get("invitations", "77").getString("invitationCode");
        // Child 1 of the page shows the current code, followed by the member role in brackets.
        assertEquals(code + " (Ordinary member)", ((android.widget.TextView) root.getChildAt(1)).getText().toString());
        // Child 10 cancels the invitation; the page finishes and the invitations row is removed.
        root.getChildAt(10).performClick();
        PanelTestSupport.until(page::isFinishing);
        assertEquals(null, CloudStandIn.state().get("invitations", "77"));
    }

    @Test
    public void alexaTipBelongsToTheScreenThatAskedForIt() throws Exception {
        PanelTestSupport.signedInWithPlug();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AmazonLoginManager.getInstance().requestSkillTip(home, 1L);
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof AlexaGuideDialog);
        // The dialog's owner must be the activity passed to requestSkillTip, not some other
        // foreground activity.
        assertEquals(home, ShadowDialog.getLatestDialog().getOwnerActivity());
    }
}
