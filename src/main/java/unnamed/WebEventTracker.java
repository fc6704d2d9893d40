/*
 * Turns JSON event payloads from web pages into tracker records. trackWebEvent parses the payload
 * with fastjson and normalises any event type that contains "click" to event.click before caching
 * it. A page.visible event starts a new page in PageStateTracker and is cached as page.enter, and
 * every other type is dropped. prepareEvent marks each record as a web page, copies value into
 * title and stamps the local time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedList;

public class WebEventTracker extends BaseTracker {

    private LinkedList<String> pendingEvents = new LinkedList<>();

    private WebEventTracker() {
    }

    public static WebEventTracker getInstance() {
        return WebEventTracker.InstanceHolder.instance;
    }

    public void trackWebEvent(Object params) {
        // {"activePage":"","activeTime":"","business":"{}","eventTime":1624335159084,
        // "eventType":"page.enter","platform":"android","szAppVersion":"1.0.0",
        // "szLatitude":"","szLongitude":"","title":"","value":"","xpath":"","currentPage":"index"}

        if (params != null) {
            // params is parsed from its toString form, so a JSON string or a JSON object both
            // work; text that is not valid JSON throws from this method.
            TrackedInfo trackEvent = JSON.toJavaObject(JSONObject.parseObject(params.toString()), TrackedInfo.class);
            if (trackEvent.getEventType() == null) {
                return;
            }
            // web
            if (trackEvent.getEventType().contains("click")) {
                trackEvent.setEventType("event.click");
                cacheTrackInfo(prepareEvent(trackEvent));
            } else if ("page.visible".equals(trackEvent.getEventType())) {
                trackPageEnter(prepareEvent(trackEvent));
            }
        }
    }


    private TrackedInfo prepareEvent(TrackedInfo trackEvent) {
        trackEvent.setTitle(trackEvent.getValue());
        trackEvent.setWebPage(true);
        // The payload's own eventTime is replaced by the local time.
        trackEvent.setEventTime(System.currentTimeMillis());

        // A business value sent as text is passed through JSONObject.toJSON before it is stored.
        if (trackEvent.getBusiness() instanceof String) {
            trackEvent.setBusiness(JSONObject.toJSON(trackEvent.getBusiness()));
        }
        return trackEvent;

    }

    private void trackPageEnter(TrackedInfo trackEvent) {
        // A page session is started only when none is running, and resetPage runs before the new
        // current page is set.
        if (!PageStateTracker.isPageStarted()) {
            PageStateTracker.startPage();
        }
        PageStateTracker.resetPage();
        PageStateTracker.setCurrentPage(trackEvent.getCurrentPage());
        // The referrer from PageStateTracker is used only when the payload left it empty, and it
        // is read after the new current page is set.
        if (TextUtils.isEmpty(trackEvent.getReferrerPage())) {
            trackEvent.setReferrerPage(PageStateTracker.getReferrerPage());
        }
        trackEvent.setEventType("page.enter");
        // activePage takes the referrer, and activeTime is read from PageStateTracker after the
        // reset.
        trackEvent.setActivePage(trackEvent.getReferrerPage());
        trackEvent.setActiveTime(PageStateTracker.getActiveTime());
        cacheTrackInfo(prepareEvent(trackEvent));
    }

    static class InstanceHolder {
        private static final WebEventTracker instance = new WebEventTracker();
    }

}
