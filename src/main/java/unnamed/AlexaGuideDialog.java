/*
 * Shows a guide dialog whose set button queries IntegrationBusiness for the integration list. On
 * success it opens the web page of the entry keyed "ECHO_SUPPORT", optionally extended with client
 * id, language and home id, and then dismisses. The close button only dismisses, and every
 * dismissal also destroys the presenter created in the constructor. Icon artwork is picked in
 * onCreate from the lightness of a theme color.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;
import com.tuya.social.amazon.bean.ThirdIntegrationBean;

import java.util.ArrayList;
import java.util.Locale;

public class AlexaGuideDialog extends Dialog implements View.OnClickListener {

    private ImageView closeView;
    private IntegrationBusiness presenter;
    private LoadingButton setButton;
    private Context context;

    public AlexaGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // the tip belongs to the screen that asked for it, not to the screens opened over it
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        presenter = new IntegrationBusiness();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taps outside do not close the dialog, so it ends through the close button, the set flow,
        // or a back-key cancel, which also passes through dismiss.
        setCanceledOnTouchOutside(false);

        setContentView(SocialR.layout.dialog_alexa_guide);

        closeView = findViewById(SocialR.id.iv_close);
        closeView.setOnClickListener(this);

        setButton = findViewById(SocialR.id.btn_set);
        setButton.setOnClickListener(this);
        ImageView image = findViewById(SocialR.id.imageView);

        // When the theme color is light, the dark artwork is used so the icon and close mark
        // contrast with the background; otherwise the regular artwork is shown.
        boolean isLight = ThemeColors.palette.isLightColor(getContext().getResources().getColor(SocialR.color.ty_theme_color_b4));
        if (isLight) {
            image.setImageResource(SocialR.drawable.social_alexa_icon_dark);
            closeView.setImageResource(SocialR.drawable.social_alexa_guide_close_dark);
        } else {
            image.setImageResource(SocialR.drawable.social_alexa_icon);
            closeView.setImageResource(SocialR.drawable.social_alexa_guide_close);
        }
    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        int id = view.getId();
        if (id == SocialR.id.btn_set) {
            presenter.queryIntegrations(new Business.ResultListener<ArrayList<ThirdIntegrationBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> thirdIntegrationBeen, String s) {
                    // On failure the error code is logged and the dialog closes without opening
                    // anything.
                    L.e("AlexaGuideDialog", "onFailure :" + businessResponse.getErrorCode());
                    dismiss();
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> thirdIntegrationBeen, String s) {
                    Uri.Builder builder;
                    // Only entries whose attribute key equals "ECHO_SUPPORT" open a page; if none
                    // matches, the dialog stays open after a successful query.
                    for (ThirdIntegrationBean bean : thirdIntegrationBeen) {
                        if ("ECHO_SUPPORT".equals(bean.getAttributeKey())) {
                            builder = Uri.parse(bean.getUrl()).buildUpon();
                            if (bean.isIsNeedDeal()) {
                                AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                                // Without a family service the home id stays 0, so the URL then
                                // carries homeId=0.
                                long family = 0;
                                if (familyService != null) {
                                    family = familyService.getCurrentHomeId();
                                }
                                // For example, with an English locale and current home 42 the URL
                                // gains clientId from AlexaConfig, lang=en and homeId=42, after
                                // any query the stored URL already has.
                                builder.appendQueryParameter("clientId", AlexaConfig.CLIENT_ID)
                                        .appendQueryParameter("lang", Locale.getDefault().getLanguage())
                                        .appendQueryParameter("homeId", String.valueOf(family));

                            }
                            // The launcher receives the stored context cast to Activity, so the
                            // dialog must have been built with an Activity context.
                            String targetUrl =  builder.build().toString();
                            //跳转浏览器打开
                            WebPageLauncher.getInstance().open((Activity) context, targetUrl, bean.getRemark());
                            dismiss();
                        }
                    }
                }
            });
        } else if (id == SocialR.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
