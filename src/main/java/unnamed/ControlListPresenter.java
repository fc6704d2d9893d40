/*
 * Shows a device's third-party control entries in a paged horizontal list with a dot indicator,
 * and opens the matching page when an entry is tapped. setupRecycler wires the adapter, paging
 * helper and indicator once in the constructor, and setItemTag later swaps in the item's control
 * list. A tap goes through onControlClick, which checks access and then picks a path by attribute
 * key. ECHO_SUPPORT and GOOGLE_HOME_SUPPORT query a service asynchronously behind a full-page
 * loading view, while every other key, and an error from a query, falls back to openUrl with the
 * device id appended.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.panel.base.bean.ThirdControlBean;
import com.tuya.smart.panel.base.view.horizontalPage.CircleIndicator;
import com.tuya.smart.panel.base.view.horizontalPage.HorizontalPageLayoutManager;
import com.tuya.smart.panel.base.view.horizontalPage.PagingScrollHelper;
import com.tuya.smart.panel.base.view.plug.horizontalList.AvailableControlAdapter;
import com.tuya.smart.sociallogin_api.GoogleFlipService;
import com.tuya.smart.sociallogin_api.ITuyaAlexaSupport;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.smart.sociallogin_api.ITuyaGoogleFlipDpLink;
import com.tuya.smart.sociallogin_api.bean.GoogleDpLinkBean;
import com.tuya.smart.statapi.StatService;

import java.util.ArrayList;
import java.util.List;

public class ControlListPresenter extends AbstractItemHolder<ThirdControlItem> {
    protected RecyclerView recyclerView;
    protected CircleIndicator indicator;
    protected AvailableControlAdapter adapter;
    private Context context;
    /**
     * Last page reported by the paging helper; onPageChange moves the indicator only when this
     * value changes.
     */
    private int currentPage = 0;
    private PagingScrollHelper pagingHelper = new PagingScrollHelper();
    /**
     * Replaced by setItemTag rather than copied; its size compared with 4 decides whether the
     * indicator is used.
     */
    protected List<ThirdControlBean> controls = new ArrayList<>();
    private String devId;

    public ControlListPresenter(View itemView, Context context, String devId) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(AppResources2.ActionIds.rv_recycler_available_control);
        indicator = (CircleIndicator) itemView.findViewById(AppResources2.ActionIds.indicator_available_control);
        this.context = context;
        this.devId = devId;
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new AvailableControlAdapter(context);
        // The 4 here matches the > 4 checks below and in setItemTag, which bring in the indicator
        // only when there are more controls than that.
        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(1, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AvailableControlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ThirdControlBean control) {
                onControlClick(control.getAttributeKey(), control.getUrl());
            }
        });
        pagingHelper.setUpRecycleView(recyclerView);
        pagingHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                if (currentPage != index) {
                    currentPage = index;
                    indicator.selectDot(index);
                }
            }
        });
        // Posted so that it runs later on the main thread instead of during construction. It reads
        // controls at that later time, so dots appear only if setItemTag has already supplied more
        // than four controls.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (controls.size() > 4) {
                    indicator.initDots(pagingHelper.getPageCount(), 0);
                }
            }
        });
    }

    @Override
    public void setItemTag(ThirdControlItem data) {
        super.setItemTag(data);
        controls = data.getThirdControlBeans();
        // With five controls the indicator is made visible; with four or fewer, this line leaves
        // the indicator's visibility as the layout set it.
        if (controls.size() > 4) {
            indicator.setVisibility(View.VISIBLE);
        }
        adapter.setData(controls);
    }

    public void onControlClick(String attributeKey, final String url) {
        // The access check comes before the URL check, so a restricted user sees the tip even for
        // an entry that has no URL.
        if (AccessChecker.isRestricted()) {
            AccessChecker.showRestrictedTip(context);
            return;
        }
        if (TextUtils.isEmpty(url))
            return;
        // The context must be an Activity on this path because it is cast for both the support
        // query and the link page.
        if (!TextUtils.isEmpty(attributeKey) && attributeKey.equals("ECHO_SUPPORT")) {//amazon
            final ITuyaAmazonLogin tuyaAmazonLogin = SocialLoginProvider.getAmazonLogin();
            // When no login provider is returned, the plain URL opens instead.
            if (tuyaAmazonLogin != null) {
                ProgressUtils.showFullPageLoading(context);
                tuyaAmazonLogin.queryAlexaSupport((Activity) context, new ITuyaAlexaSupport() {
                    @Override
                    public void onResult(boolean isSupport) {
                        // The loading view shown before the query is dismissed first on either
                        // result.
                        ProgressUtils.dismissFullPageLoading();
                        if (isSupport) {
                            // Sends a fixed event only when StatService is registered, then opens
                            // the link page with the URL and device id.
                            Object service = AppServices.getServiceManager().getService(StatService.class.getName());
                            if (service != null) {
                                StatService statService = (StatService) service;
                                statService.a("9fe7e732bfbcbf55280542915b6229da");
                            }
                            tuyaAmazonLogin.openLinkPage((Activity) context, url, devId, "");
                        } else {
                            openUrl(url, devId);
                        }
                    }
                });
            } else {
                openUrl(url, devId);
            }
        } else if (!TextUtils.isEmpty(attributeKey) && attributeKey.equals("GOOGLE_HOME_SUPPORT")) {
            // The service is used straight from the lookup, so this path expects GoogleFlipService
            // to be registered.
            ProgressUtils.showFullPageLoading(context);
            ServiceManager instance = ServiceManager.getInstance();
            GoogleFlipService flipService = (GoogleFlipService) instance.getService(GoogleFlipService.class.getName());
            flipService.queryDpLink(new ITuyaGoogleFlipDpLink() {
                @Override
                public void onSuccess(GoogleDpLinkBean headerResponse) {
                    ProgressUtils.dismissFullPageLoading();
                    // A null response only dismisses the loading view, and nothing opens.
                    if (headerResponse != null) {
                        if (headerResponse.isSupportDeepLink()) {
                            // Bound and unbound states go to different routes. Both routes get the
                            // deep link, the fallback URL under other_link and the device id; only
                            // the bound route also gets the skill name.
                            if (headerResponse.isBind()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("dp_link", headerResponse.getLinkUrl());
                                bundle.putString("other_link", url);
                                bundle.putString("devId", devId);
                                bundle.putString("skill", headerResponse.getSkillName());
                                SchemeRouter.openSchemeWithExtras(context, "tuyaSmart://bind_google", bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("dp_link", headerResponse.getLinkUrl());
                                bundle.putString("other_link", url);
                                bundle.putString("devId", devId);
                                SchemeRouter.openSchemeWithExtras(context, "tuyaSmart://unbind_google", bundle);
                            }
                        } else {
                            openUrl(url, devId);
                        }
                    }
                }

                @Override
                public void onError() {
                    ProgressUtils.dismissFullPageLoading();
                    openUrl(url, devId);
                }
            });
        } else {
            openUrl(url, devId);
        }
    }

    private void openUrl(String url, String devId) {
        SchemeRouter.openScheme(context, Uri.parse(url).buildUpon()
                .appendQueryParameter("deviceid", devId).toString());
    }
}
