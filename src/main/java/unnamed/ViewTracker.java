/*
 * Builds click, long-click and dialog-click records from Android views, hands them to the tracker
 * cache, and keeps a table of image resource URLs per view path. A view's xpath is a window prefix
 * plus one Name[index] segment per ancestor, counted among siblings of the same class or, inside a
 * RecyclerView, by adapter position. Each track method captures path, screen point, page and
 * content on the calling thread. An executor then waits 500 ms, reads a business tag from the view
 * and calls cacheTrackInfo. Image records look up their URL in ViewResStore, which reportResource
 * fills.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.TrackInfoBean;
import com.tuya.android.tracker.core.WindowUtils;
import com.tuya.android.tracker.core.db.ViewResBean;
import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;

/**
 * 无痕埋点 无侵入埋点
 */
public final class ViewTracker extends BaseTracker {

    /**
     * volatile backs the double-checked creation in getInstance.
     */
    private volatile static ViewTracker instance;

    private ViewTracker() {
    }

    public static ViewTracker getInstance() {
        if (instance == null) {
            synchronized (ViewTracker.class) {
                if (instance == null) {
                    instance = new ViewTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 对View进行深度查询，依据View树生成xpath
     * 支持的外部调用
     */
    public void trackClick(final View view) {
        if (view == null) {
            return;
        }
        // Path, coordinates, page and content are captured on the calling thread at click time;
        // only the tag lookup and caching run later on the serial executor.
        final TrackInfoBean bean = buildTrackInfo(view);
        fillTrackInfo(bean, view);

        TrackExecutors.getSerialExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The pause comes before the business tag is read, so a tag set on the view
                    // shortly after the click is still picked up; an interrupt only ends the pause
                    // early.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                setBusinessTag(view, bean);
                cacheTrackInfo(bean);
            }
        });

    }
    /**
     * 长按事件
     */
    public void trackLongClick(final View view) {
        if (view == null) {
            return;
        }
        final TrackInfoBean bean = buildTrackInfo(view);
        fillTrackInfo(bean, view);
        // Overrides the event.click type that buildTrackInfo sets.
        bean.setEventType("event.longClick");
        TrackExecutors.getSerialExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                setBusinessTag(view, bean);
                cacheTrackInfo(bean);
            }
        });

    }
    /**
     * 为某个View标记多一层[*]索引，
     * 支持的外部调用
     */
    public void trackClickWithIndex(final View view, final int index) {
        if (view == null) {
            return;
        }
        final TrackInfoBean bean = buildTrackInfo(view);
        // Appends one extra segment after the automatic path; for example, .../Button[0] becomes
        // .../Button[0]/Button[4] for index 4.
        appendNodeXpath(bean, view, index);
        // Uses the default executor, while trackClick and trackLongClick use the serial one.
        TrackExecutors.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                setBusinessTag(view, bean);
                cacheTrackInfo(bean);
            }
        });
    }



    /**
     * 只能为某个view的子view指定两层[*]索引
     * 一般是RecyclerView和ListView的内部index和外部index
     */
    public void trackClickWithIndexes(final View view, final int index, final int subIndex) {
        if (view == null) {
            return;
        }
        final TrackInfoBean bean = buildTrackInfo(view);
        // Example: index 2 and subIndex 5 turn .../LinearLayout[0] into
        // .../LinearLayout[0]/LinearLayout[2][5].
        appendXpathWithIndex(bean, view, index, subIndex);
        // Title and image come from the first non-empty TextView and the first ImageView with a
        // drawable found under the view.
        fillChildInfo(bean, view);

        TrackExecutors.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }

                setBusinessTag(view, bean);
                cacheTrackInfo(bean);
            }
        });

    }

    /**
     * 弹框点击事件
     * @param dialog      当前弹框
     * @param which       which->
     *                    DialogInterface.BUTTON_POSITIVE，DialogInterface.BUTTON_NEGATIVE，DialogInterface.BUTTON_NEUTRAL
     *
     */
    public void trackDialogClick(final DialogInterface dialog , int which) {
        if (dialog == null) {
            return;
        }
        Button view;
        // ButtonProvider is checked before the platform AlertDialog, and any other dialog is not
        // tracked. If getButton yields null, buildTrackInfo also returns null and the runnable's
        // null check skips the record.
        if (dialog instanceof ButtonProvider) {
            view = ((ButtonProvider) dialog).getButton(which);
        } else if (dialog instanceof AlertDialog) {
            view = ((AlertDialog) dialog).getButton(which);
        } else {
            //其他dialog判断不满足，不再向下执行
            return;
        }
        final TrackInfoBean info = buildTrackInfo(view);
        // Only the button's own text or resource-id name is captured; no child views are searched.
        fillViewContent(info, view);
        TrackExecutors.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    //处理弹框页面来源问题
                    String currentPage = info.getCurrentPage();
                    // The dialog's full class name is appended to the page with a separator, so
                    // the click is attributed to the dialog shown over that page; an empty page is
                    // left as it is.
                    if (!TextUtils.isEmpty(currentPage)) {
                        //将弹框页面手动填入
                        currentPage = currentPage + File.separator + dialog.getClass().getName();
                        info.setCurrentPage(currentPage);

                    }
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                    setBusinessTag(view, info);
                    cacheTrackInfo(info);
                }
            }
        });

    }

    /**
     * The tag id is looked up by resource name at run time, so an app without
     * network_config_track_business records no business data; a non-null tag under that id becomes
     * the record's business value.
     */
    private void setBusinessTag(View view, TrackInfoBean info) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        int businessTagId = context.getResources().getIdentifier("network_config_track_business", "id", context.getPackageName());
        if (businessTagId > 0) {
            if (view.getTag(businessTagId) != null) {
                //设置当前事件自定义业务动态参数
                info.setBusiness(view.getTag(businessTagId));
            }
        }
    }

    /**
     * 上报Resource类资源，xpath自动生成
     * @param resUrl 资源地址
     */
    public void reportResource(final String resUrl , final View view) {
        // Posting to the view queues the work on the UI thread. Building the path and touching the
        // database then run on the serial executor. view must not be null.
        view.post(new Runnable() {
            @Override
            public void run() {
                TrackExecutors.getSerialExecutor().execute(()-> {
                    String viewPath = buildXpath(view);
                    // An empty URL leaves the table unchanged.
                    if (!TextUtils.isEmpty(resUrl)) {
                        ViewResBean viewResBean =  ViewResStore.getInstance(view.getContext()).queryViewRes(viewPath);

                        String resUrlStr = viewResBean.getResUrl();

                        // The first report for a path stores the URL with its part before the last
                        // separator replaced by an MD5 digest. Later reports update the row only
                        // when the new URL equals neither the stored value nor its hashed form,
                        // and then store the raw URL.
                        if (TextUtils.isEmpty(resUrlStr)) {
                            //首次存储处理后的资源路径
                            viewResBean.setResUrl(hashPathPrefix(resUrl));
                            viewResBean.setViewPath(buildXpath(view));
                            ViewResStore.getInstance(view.getContext()).insertViewRes(viewResBean);
                        } else if (!TextUtils.equals(resUrlStr, resUrl) && !TextUtils.equals(resUrlStr, hashPathPrefix(resUrl))) {
                            //资源地址变化时更新为原始url
                            viewResBean.setResUrl(resUrl);
                            ViewResStore.getInstance(view.getContext()).updateViewRes(viewResBean);
                        }
                    }
                });
            }
        });

    }



    /**
     * 根据view构建xpath
     */
    public String buildXpath(View view) {
        if (view == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The window prefix is placed directly in front of the first node name, with no separator
        // added.
        String flagSign = WindowUtils.getWindowPrefix(view.getRootView());
        sb.append(flagSign);

        Stack<String> stack = new Stack<>();
        // appendPathStack pushes the view first and its ancestors after it, so popping yields
        // root-to-view order. Example: a Button that is the second Button child of a LinearLayout
        // placed directly in the content view gives prefix + LinearLayout[0]/Button[1].
        appendPathStack(stack, view);

        // The iterator is never advanced; hasNext compares its position with the stack size, so
        // the loop runs until pop has emptied the stack.
        Iterator<String> iterator = stack.iterator();
        while (iterator.hasNext()) {
            sb.append(stack.pop());
            if (!stack.empty()) {
                sb.append(File.separator);
            }
        }

        String xpath = sb.toString();
        return xpath;
    }

    /**
     * Recursion stops at a view with no parent, at a parent that is not a View, or just below the
     * content view. The node directly inside the content view always gets index 0, whatever its
     * siblings are.
     */
    private synchronized void appendPathStack(Stack<String> stack, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            //parent为null时直接将view添加到stack
            stack.add(buildNodeName(view, 0));
            return;
        }
        if (!(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        if (parent.getId() == android.R.id.content) {
            stack.add(buildNodeName(view, 0));
            return;
        }
        // Children of a RecyclerView are indexed by adapter position. Children of an AdapterView
        // get no segment of their own, so their path continues from the list.
        if (parent instanceof RecyclerView || parent instanceof AdapterView) {
            if (parent instanceof RecyclerView) {
                // 记录RecyclerView子view的位置
                addRecyclerIndex(stack, parent, view);
            }
            appendPathStack(stack, parent);
        } else {
            ViewGroup viewGroup = (ViewGroup) parent;
            // The index counts only earlier siblings with the same simple class name, so among
            // TextView, ImageView and TextView the second TextView gets index 1. If the view is
            // not found among the children, no segment is pushed for it.
            int childIndex = 0;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView != null && childView.getClass().getSimpleName().equals(view.getClass().getSimpleName())) {
                    if (childView.equals(view)) {
                        stack.add(buildNodeName(view, childIndex));
                        break;
                    }
                    childIndex++;
                }
            }
            appendPathStack(stack, parent);
        }

    }

    /**
     * 对RecyclerView直接子view的index 进行记录
     */
    private void addRecyclerIndex(Stack<String> stack, View parent, View view) {
        int index;
        try {
            RecyclerView recyclerView = (RecyclerView) parent;
            // When the adapter position is unknown (-1), the child under the view's screen centre
            // is used instead, and its position can still be -1. Any exception is caught and
            // logged, leaving this level out of the path.
            index = recyclerView.getChildAdapterPosition(view);
            if (index < 0) {
                // 得不到下标时按坐标自己定位
                View child = findViewAtLocation((ViewGroup) parent, view);
                index = recyclerView.getChildAdapterPosition(child);
            }
            L.d("ViewTracker","----------------parent-------" + parent +"--view--" + view);

            stack.add(buildNodeName(view, index));

        } catch (NullPointerException e) {
            L.d("ViewTracker", "-addChildIndexForRecyclerView-npe");
        } catch (Exception e) {
            L.d("ViewTracker", "-addChildIndexForRecyclerView-exception-" + e);
        }
    }


    /**
     * 获取此View在屏幕中中心坐标，然后配合此坐标判断 parent 下的所有子View 去找到对应的子View
     */
    private View findViewAtLocation(ViewGroup parent, View view) {

        int[] location = new int[2];

        // Uses the centre of the clicked view: a view at (100, 400) sized 200x80 gives (200, 440).
        // The first child whose measured bounds contain it wins, edges included.
        view.getLocationOnScreen(location);
        // 获取点击View的中心点
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;
        // 遍历整个parent
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt =  parent.getChildAt(i);
            if (isPointInView(childAt, x, y)) {
                return childAt;
            }
        }
        return null;

    }

    private boolean isPointInView(View childAt,
                                  int x,
                                  int y) {
        if(childAt == null) {
            return false;
        }
        int left = 0;
        int top = 0;

        int[] location = new int[2];

        //获取childAt在屏幕中的位置
        childAt.getLocationOnScreen(location);
        left = location[0];
        top = location[1];

        int right = left + childAt.getMeasuredWidth();
        int bottom = top + childAt.getMeasuredHeight();

        return x>=left && x<=right && y >=top && y <= bottom;
    }

    /**
     * 标准化Node名称
     */
    private String buildNodeName(View view, int index) {
        if (view == null) {
            return "";
        }
        // Simple class name plus index, such as ImageView[2]; a null view gives an empty segment.
        return view.getClass().getSimpleName() + "[" + index + "]";
    }

    /**
     * 构建基本信息
     */
    private synchronized TrackInfoBean buildTrackInfo(View view) {
        if (view == null) {
            return null;
        }
        TrackInfoBean trackInfo = new TrackInfoBean();
        // Every record starts as event.click; trackLongClick overrides this afterwards.
        trackInfo.setEventTime(System.currentTimeMillis());
        trackInfo.setEventType("event.click");
        String xPath = buildXpath(view);
        trackInfo.setXpath(xPath);

        //设置点击事件的坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        JSONArray jsonArray = new JSONArray();
        //设置view在屏幕中的位置
        jsonArray.put(location[0] + view.getWidth()/2);
        jsonArray.put(location[1] + view.getHeight()/2);
        trackInfo.setPoint(jsonArray.toString());

        StringBuilder pageInfo = new StringBuilder();
        Context context = view.getContext();
        // Without a context the record keeps its xpath and point but has no page or referrer.
        if (context == null) {
            return trackInfo;
        }
        // For a BaseFragmentActivity the page is the activity class followed by each fragment
        // whose user-visible hint is set, joined with separators, so activity a.Main with visible
        // fragment a.Home gives a.Main/a.Home. Other contexts use the page that PageStateTracker
        // holds.
        if (context instanceof BaseFragmentActivity) {
            BaseFragmentActivity fa = ((BaseFragmentActivity) context);
            pageInfo.append(context.getClass().getName());
            List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
            if (!fragments.isEmpty()) {
                for (Fragment f : fragments) {
                    if (f.getUserVisibleHint()) {
                        pageInfo.append(File.separator);
                        pageInfo.append(f.getClass().getName());
                    }
                }
            }
        } else {
            pageInfo.append(PageStateTracker.getCurrentPage());
        }
        trackInfo.setCurrentPage(pageInfo.toString());
        trackInfo.setReferrerPage(PageStateTracker.getReferrerPage());
        return trackInfo;
    }

    /**
     * Node后面追加索引字段
     */
    private void appendNodeXpath(TrackInfoBean trackInfo, View view, int index) {
        appendXpathSegment(trackInfo, view, index);
        fillChildInfo(trackInfo, view);
    }

    /**
     * 完善viewgroup 下的子项追踪需求
     */
    public void fillTrackInfo(TrackInfoBean trackInfo, View view) {
        // The RecyclerView branch does the same as the ViewGroup branch. Any group is described by
        // its first titled TextView and first ImageView with a drawable, and a plain view by its
        // own content.
        if (view instanceof RecyclerView) {
            fillChildInfo(trackInfo, view);
        } else if (view instanceof ViewGroup) {
            fillChildInfo(trackInfo, view);
        } else {
            fillViewContent(trackInfo, view);
        }
    }

    /**
     * 由于ViewGroup追踪的是其子View，所以要将子View的数据填入
     */
    private void fillChildInfo(TrackInfoBean trackInfo, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            // Either search may return null, which fillViewContent ignores; the two results fill
            // separate fields.
            View title = findFirstMatchingView(parent, 18);
            View image = findFirstMatchingView(parent, 17);
            //查找不到时传入为null
            fillViewContent(trackInfo, title);
            fillViewContent(trackInfo, image);
        } else {
            fillViewContent(trackInfo, view);
        }
    }

    /**
     * @param matchType 18 查找TextView，17 查找ImageView
     */
    private View findFirstMatchingView(ViewGroup parent, int matchType) {
        // Depth-first, pre-order search that also tests the root itself; children are pushed in
        // reverse so the first child is popped next. Example: in a group holding an empty TextView
        // and then one reading "Lamp", the empty one is skipped and "Lamp" is returned.
        ArrayDeque<View> viewDeque = new ArrayDeque<>();
        viewDeque.addLast(parent);

        while (!viewDeque.isEmpty()) {
            View view = viewDeque.getLast();
            viewDeque.pollLast();
            if (view instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) view;
                for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
                    viewDeque.addLast(parentView.getChildAt(i));
                }
            }
            if (matchType == 17 && view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                //识别drawable中有真实图片的ImageView
                return view;
            } else if (matchType == 18 && view instanceof TextView) {
                //识别有文本的TextView
                if (TextUtils.isEmpty(((TextView) view).getText())) {
                    continue;
                }
                return view;
            }
        }
        return null;
    }

    /**
     * 完善追踪对象的Xpath
     */
    private void appendXpathSegment(TrackInfoBean trackInfo, View view, int index) {

        String xPath = trackInfo.getXpath();
        StringBuilder builder = new StringBuilder(xPath);
        builder.append(File.separator);
        String currentNode = buildNodeName(view, index);
        builder.append(currentNode);
        xPath = builder.toString();
        trackInfo.setXpath(xPath);
    }

    /**
     * 为某个View添加两层索引
     */
    private void appendXpathWithIndex(TrackInfoBean trackInfo, View view, int index, int subIndex) {
        String xPath = trackInfo.getXpath();
        StringBuilder builder = new StringBuilder(xPath);
        builder.append(File.separator);
        String currentNode = buildNodeName(view, index);
        builder.append(currentNode);
        builder.append("[");
        builder.append(subIndex);
        builder.append("]");

        xPath = builder.toString();
        trackInfo.setXpath(xPath);
    }

    /**
     * View内容填充字段
     */
    private synchronized void fillViewContent(TrackInfoBean trackInfo, View view) {
        // Groups and null views are skipped, so only leaf views write a title or an image.
        if (view == null || view instanceof ViewGroup) {
            return;
        }
        Context context = view.getContext();
        String id = null;
        // When the app defines resource_id_tag and the view holds an Integer tag under it, that
        // resource's entry name replaces the text or image URL.
        int  trackTagId = context.getResources().getIdentifier("resource_id_tag", "id", context.getPackageName());
        if (trackTagId > 0) {
            if (view.getTag(trackTagId)!= null) {
                //读取标记的资源ID名称
                Integer trackableId = (Integer) view.getTag(trackTagId);
                id = context.getResources().getResourceEntryName(trackableId);
            }
        }

        if (view instanceof TextView) {
            if (!TextUtils.isEmpty(id)) {
                trackInfo.setTitle(id);
            } else {
                // Text is cut to 15 characters, so a 20-character label keeps only its first 15.
                String text = ((TextView) view).getText().toString();
                text = truncateTitle(text);
                trackInfo.setTitle(text);
            }
        } else if (view instanceof ImageView) {
            if (!TextUtils.isEmpty(id)) {
                trackInfo.setImage(id);
            } else {
                // The image URL comes from the row that reportResource saved for this path; with
                // no saved row, the bean's unset URL is used.
                String xpath = buildXpath(view);
                ViewResBean viewResBean = ViewResStore.getInstance(view.getContext()).queryViewRes(xpath);
                trackInfo.setImage(viewResBean.getResUrl());
            }
        }
    }

    /**
     * 截断文字长度
     */
    private String truncateTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 15) {
                text = text.substring(0,15);
            }
        }
        return text;
    }

    /**
     * 用于资源信息的特征生成去重
     *
     * @param rawPath 原始路径
     *                /DecorView/FrameLayout[0]/LinearLayout[0]/TextView[0]
     *                /DecorView/FrameLayout[0]/LinearLayout[0]/ImageView[1]
     */
    private String hashPathPrefix(String rawPath) {
        if (TextUtils.isEmpty(rawPath)) {
            return null;
        }
        // Only the text before the last separator is hashed, and the last segment keeps its
        // leading separator: "res/img/a.png" becomes md5Hex("res/img") + "/a.png". A string with
        // no separator, or with its only one at index 0, is returned unchanged.
        int lastIndex = rawPath.lastIndexOf(File.separator);
        if (lastIndex > 0) {

            String resPath = rawPath.substring(0,lastIndex);
            String childPath = rawPath.substring(lastIndex);

            String hashedPath = md5Hex(resPath);
            rawPath = hashedPath + childPath;
        }

        return rawPath;
    }

    private String md5Hex(String key) {

        byte[] ret;
        try {
            ret = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        // Two hex characters per byte, with a zero pad below 0x10, give 32 lowercase characters
        // for the 16-byte digest; byte 0x0A becomes "0a".
        StringBuilder retVal = new StringBuilder(ret.length << 1);

        for (byte aRet : ret) {
            // Masking with 0xff turns a negative byte such as -1 into 255 before formatting.
            int result = aRet & 0xff;
            if (result < 0x10) {
                retVal.append("0");
            }
            retVal.append(Integer.toHexString(result));
        }
        return retVal.toString();
    }

}
