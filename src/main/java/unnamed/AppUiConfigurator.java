package unnamed;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.NotificationHelper;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.constant.ServiceNotification;

import java.util.HashMap;
import java.util.Map;

/**
 * UI and notification configuration
 * Sets up notifications, themes, and tab configurations
 */
public class AppUiConfigurator {

    /**
     * Setup service notification channel
     * Configures notification icons and channel for background service
     *
     * @param context Application context
     * @param channelIconRes Channel icon resource ID
     * @param smallIconRes Small icon resource ID
     * @param largeIconRes Large icon resource ID
     * @param titleRes Notification title resource ID
     * @param textRes Notification text resource ID
     */
    public static void setupServiceNotification(Context context, int channelIconRes,
                                                int smallIconRes, int largeIconRes,
                                                int titleRes, int textRes) {
        // Configure notification icons
        Map<String, Integer> iconMap = new HashMap<>(2);
        // Only the channel and small icon are registered here; the large icon goes solely to the
        // notification builder.
        iconMap.put(PushIconConfig.CHANNEL_ICON_KEY, channelIconRes);
        iconMap.put(PushIconConfig.SMALL_ICON_KEY, smallIconRes);
        PushIconConfig.setIcons(iconMap);

        // Get channel name from resources
        String defaultChannel = context.getString(ResourceIds10.StringIds.push_channel_default);

        // Create notification channel
        Notification notification = new NotificationHelper.Builder(TuyaSdk.getApplication())
                .setChannelId("service")
                .setChannelName(TextUtils.isEmpty(defaultChannel) ? "default_channel" : defaultChannel)
                .setSmallIconRes(smallIconRes)
                .setLargeIconRes(largeIconRes)
                .setAutoCancel(false)
                .setTitle(TuyaUtil.getApplicationName(TuyaSmartSdk.getApplication()) + " "
                        + context.getString(titleRes))
                .setText(context.getString(textRes))
                .build();

        // Set as service notification
        ServiceNotification.getInstance().setNotification(notification);
    }

    /**
     * Setup bottom tab theme and text colors
     * Configures tab titles, colors, and sizes
     *
     * @param context Application context
     * @param homeTab Home tab title resource ID
     * @param sceneTab Scene tab title resource ID
     * @param storeTab Mall tab title resource ID
     * @param profileTab Profile tab title resource ID
     * @param tabColor Tab value passed with the text color and size
     * @param tabSize Tab size
     */
    public static void setupTabTheme(Context context, int homeTab, int sceneTab,
                                     int storeTab, int profileTab, int tabColor, int tabSize) {
        // Configure tab titles
        Map<String, Integer> tabTitles = new HashMap<>(4);
        // The keys "home", "scene", "mall" and "profile" name the tabs whose title resources are
        // set.
        tabTitles.put("home", homeTab);
        tabTitles.put("scene", sceneTab);
        tabTitles.put("mall", storeTab);
        tabTitles.put("profile", profileTab);

        TabConfig2.getInstance().setTitleResIds(tabTitles);

        // Set tab colors
        int textColor = ContextPermissionChecker.getColor(context, ResourceIds10.Color2.ty_theme_color_m5);
        // tabColor is passed as the first argument to both the text color and the tab size calls,
        // paired with the theme color and tabSize.
        TabConfig2.getInstance().setTextColors(tabColor, textColor);
        TabConfig2.getInstance().setTabSize(tabColor, tabSize);
    }
}
