/*
 * Runs the Bluetooth device scan screen. It builds the views and hands scanning to a
 * BlueScanPresenter, which reports back through the IScanDeviceView callbacks. Subclasses supply
 * the list adapter, the next, back and add-all handlers, and the tracking parameters. onCreate
 * wires the views in initViews before it creates the presenter and calls checkAndScan, and later
 * permission and activity results either re-enter checkAndScan or leave the screen. onDestroy
 * stops the ripple, releases the adapter and tears down the presenter, all of which onCreate set.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.activator.bluescan.ui.adapter.BlueScanDeviceAdapter;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IScanDeviceView;
import com.tuya.smart.deviceconfig.viewutil.RippleView;
import com.tuya.smart.deviceconfig.viewutil.TimeoutPopupWindow;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance listens to its own view clicks, the adapter's child clicks and item timeouts, and
 * both buttons of the timeout popup.
 */
public abstract class BaseBlueScanActivity extends BaseToolbarActivity implements View.OnClickListener, BlueScanDeviceAdapter.ChildClickListener
        , BlueScanDeviceAdapter.ItemDeviceTimeOutListener, IScanDeviceView, TimeoutPopupWindow.OnClickAddManaulListener, TimeoutPopupWindow.OnClickTimeoutListener {
    protected RippleView rippleView;
    protected ProgressBar progressBar;
    protected BlueScanDeviceAdapter deviceAdapter;
    protected Button nextButton;
    private ImageView backButton;
    private TextView searchHintView;
    private LinearLayout foundDeviceLayout;
    private TextView noDeviceTextView;
    private CardView noDeviceCard;
    private TextView addAllDeviceView;
    private TextView searchResultTitle;
    private RecyclerView deviceRecyclerView;
    /**
     * Created in onCreate only after initViews, so each click and callback that uses it assumes
     * onCreate has finished.
     */
    private BlueScanPresenter presenter;
    private View topView;
    private View shadowView;
    /**
     * Running sum of the list's vertical scroll deltas, which drives the fade of the top and
     * shadow views.
     */
    private float initY;
    /**
     * Scroll distance in pixels, from the dp_32 dimension, at which the top and shadow views reach
     * full opacity.
     */
    private float scrollThreshold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        SystemBarHelper.setStatusBarColor(this, ThemeManager.ColorResolver.getStatusBarColor());
        // Views and the adapter are ready before the presenter starts, so callbacks fired from
        // checkAndScan can read deviceAdapter.
        initViews();
        presenter = new BlueScanPresenter(this, this);
        presenter.checkAndScan();
    }

    @Override
    public void onScanFinished() {

    }

    /**
     * When a change leaves the adapter's list null or empty, the scan is reset and started again,
     * so the screen goes back to searching.
     */
    @Override
    public void onDeviceListChanged() {
        if (deviceAdapter.getData() == null || deviceAdapter.getData().isEmpty()) {
            presenter.resetScan();
            presenter.startScan();
        }
    }

    private void initViews() {
        rippleView = (RippleView) findViewById(R.id.rippleView);
        backButton = (ImageView) findViewById(R.id.iv_back);
        foundDeviceLayout = (LinearLayout) findViewById(R.id.ll_found_device);
        searchHintView = (TextView) findViewById(R.id.tv_search_hint);
        addAllDeviceView = (TextView) findViewById(R.id.tv_add_all_device);
        noDeviceTextView = (TextView) findViewById(R.id.tv_no_device_find);
        noDeviceCard = (CardView) findViewById(R.id.cd_no_device_find);
        nextButton = (Button) findViewById(R.id.btn_next);
        topView = findViewById(R.id.topView);
        shadowView = findViewById(R.id.shadowView);
        deviceRecyclerView = (RecyclerView) findViewById(R.id.rv_device_list);
        searchResultTitle = (TextView) findViewById(R.id.tvSearchResultTitle);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off so rebinding a row does not flash.
        SimpleItemAnimator animation = (SimpleItemAnimator) deviceRecyclerView.getItemAnimator();
        animation.setSupportsChangeAnimations(false);
        // createAdapter is called from within onCreate, so a subclass must be able to build its
        // adapter before any of its own onCreate code after super runs.
        deviceAdapter = createAdapter();
        deviceAdapter.setChildClickListener(this);
        deviceAdapter.setItemDeviceTimeOutListener(this);
        deviceRecyclerView.setAdapter(deviceAdapter);
        searchHintView.setOnClickListener(this);
        noDeviceTextView.setOnClickListener(this);
        addAllDeviceView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The no-device text is the two strings joined, and the second part is coloured and
        // clickable; with a 10-char str1 and a 6-char str2, the click span covers offsets 10 to
        // 16.
        String str1 = getString(R.string.ty_activator_pairing_not_found_device);
        String str2 = getString(R.string.ty_activator_pairing_more_device);
        int len1 = str1.length();
        int len2 = str2.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str1);
        ssb.append(str2);
        ssb.setSpan(new ForegroundColorSpan(ThemeManager.ColorResolver.getLinkColor()), len1, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ThemeManager.ColorResolver.getLinkColor());
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Tracking parameters (link mode 7 and the current category) are stored under the
                // network_config_track_business key before the subclass handler runs.
                if (noDeviceTextView.getTag() == null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("linkMode", 7);
                    params.put("category", ActivatorStore.getCategoryName());
                    noDeviceTextView.setTag(R.id.network_config_track_business, params);//赋值跟踪参数
                }
                onNetworkConfigClick();
            }
        }, len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps, and a highlight colour of 0
        // keeps the pressed span from being tinted.
        noDeviceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        noDeviceTextView.setHighlightColor(0);
        noDeviceTextView.setText(ssb);
        // The close icon is tinted with the toolbar's icon colour so it matches the theme.
        Drawable closeDrawable = DrawableTint.tintWithStateList(ContextPermissionChecker.getDrawable(this, R.drawable.icon_bluescan_close), ThemeManager.ColorResolver.getToolbarStyle().getIconColor());
        backButton.setImageDrawable(closeDrawable);
        nextButton.setOnClickListener(this);
        scrollThreshold = (int) this.getResources().getDimension(R.dimen.dp_32);
        deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha is the accumulated scroll over the threshold, clamped at 1; if dp_32
                // resolves to 64 px, a total scroll of 16 px gives 0.25, and 64 px or more gives
                // 1.
                initY = initY + dy;
                float percent;
                if (initY >= scrollThreshold) {
                    percent = 1;
                } else {
                    if (initY == 0) {
                        percent = 0;
                    } else {
                        percent = initY / scrollThreshold;
                    }
                }
                topView.setAlpha(percent);
                shadowView.setAlpha(percent);
            }
        });
    }

    /**
     * Replaces the search hint with the found-device layout, with no animation.
     */
    protected final void showFoundDevices() {
        searchHintView.setVisibility(View.GONE);
        foundDeviceLayout.setVisibility(View.VISIBLE);
    }

    protected final void startSearch() {
        presenter.finishScan();
    }

    /**
     * Acts only when no device is listed: it animates from the search hint to the found-device
     * layout, finishes the scan and hides the no-device card.
     */
    protected final void showEmptyDeviceState() {
        if (deviceAdapter.getData() == null || deviceAdapter.getData().isEmpty()) {
            ScanAnimationHelper.animateSwitch(this, searchHintView, foundDeviceLayout);
            presenter.finishScan();
            ScanAnimationHelper.hideCard(this, noDeviceCard);
        }
    }

    protected abstract BlueScanDeviceAdapter createAdapter();

    protected abstract void onNextClick();

    /**
     * The title resource is filled with count then allCount, so 2 and 5 fill its two placeholders
     * in that order.
     */
    protected final void setAddDeviceTitle(int count, int allCount) {
        String title = String.format(getString(R.string.ty_activator_add_device_title), count, allCount);
        searchResultTitle.setText(title);
    }

    /**
     * Every field used here is set in onCreate, so this relies on onCreate having completed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rippleView.stopRipple();
        deviceAdapter.release();
        presenter.onDestroy();
    }

    public abstract void onAddAllDeviceClick();

    public abstract void onNetworkConfigClick();

    /**
     * INVISIBLE rather than GONE keeps the view's space in the layout when it is hidden.
     */
    public void setAddAllVisible(boolean isAddAllVisible) {
        addAllDeviceView.setVisibility(isAddAllVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Uses the runtime class, so each subclass reports its own name.
     */
    @Override
    protected String getPageName() {
        return getClass().getName();
    }

    @Override
    public void showNoDeviceCard() {
        ScanAnimationHelper.showCard(this, noDeviceCard);
    }

    /**
     * When the activity is finishing, no popup is shown, but the timeout event is tracked either
     * way; this activity is both popup listeners.
     */
    @Override
    public void onScanTimeout() {
        if (!isFinishing()) {
            ScanAnimationHelper.hideCard(this, noDeviceCard);
            TimeoutPopupWindow.show(this, getString(R.string.ty_activator_scan_device_timeout_content), this, this);
        }
        StatTracker.getInstance().trackEvent("ble_search_timeout");
    }

    /**
     * Every click reaches the view tracker first. Back and next get the subclass's tracking params
     * as a keyed tag before their handler runs. Clicks on the search hint and no-device text also
     * arrive here but match no branch.
     */
    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_add_all_device) {
            onAddAllDeviceClick();

        } else if (id == R.id.iv_back) {
            backButton.setTag(R.id.network_config_track_business, getTrackParams());
            onBackClick();

        } else if (id == R.id.btn_next) {
            nextButton.setTag(R.id.network_config_track_business, getTrackParams());
            onNextClick();
        }
    }

    protected abstract Object getTrackParams();

    protected abstract void onBackClick();

    /**
     * Request code 5 always rescans. For 2020, a resultCode of 0 (RESULT_CANCELED) rescans and any
     * other result leaves. For 1234, only -1 (RESULT_OK) rescans. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            presenter.checkAndScan();
        } else if (requestCode == 2020) {
            if (resultCode == 0) {
                presenter.checkAndScan();
            } else {
                onBackPressed();
            }
        } else if (requestCode == 1234) {
            if (resultCode == -1) {
                presenter.checkAndScan();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * For request code 222, scanning resumes only when the first listed permission is
     * ACCESS_FINE_LOCATION and it was granted. Any other outcome, empty arrays included, shows a
     * dialog whose two buttons both close the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 222) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.checkAndScan();
                    return;
                }
            }
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.ty_simple_confirm_title), getString(R.string.ty_add_device_nopositioning_describe), new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }

                @Override
                public void onCancelClick() {
                    finish();
                }
            });
        }
    }
}
