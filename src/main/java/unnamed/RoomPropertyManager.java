/*
 * Turns a room-coloured map bitmap into placed room properties and keeps them in step with the
 * map. setMapBitmap, and refresh notifications for the current mapId, schedule a rebuild on a
 * background scheduler. The rebuild samples the bitmap, averages the position of each colour that
 * matches a room's normal or highlight colour, and publishes a new property list. It then asks
 * IconLoader for the icons those properties name and notifies the view when loading reports back.
 * One lock serialises rebuilds, order toggles and view notifications, and a volatile flag stops
 * work after destroy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.ColorDistributionInfo;
import com.tuya.reactnativesweeper.bean.RoomColorInfo;
import com.tuya.reactnativesweeper.bean.RoomPropertyInfo;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.property.IPropView;
import com.tuya.reactnativesweeper.view.sweepercommon.property.icon.ILoadIconBitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomPropertyManager implements SweeperMapStateManager.LaserMapRefreshListener {
    private Context context;
    private IPropView propView;

    private String mapId;
    private Bitmap mapBitmap;
    private Bitmap argbBitmap;
    public IconLoader iconLoader;

    private Matrix matrix = new Matrix();
    /**
     * Replaced as a whole by each rebuild rather than edited in place, so a reader holding the old
     * list keeps a consistent snapshot.
     */
    private CopyOnWriteArrayList<RoomPropertyInfo> roomProperties;
    /**
     * Maps room id to colour info. Each rebuild replaces it with the map state manager's data, and
     * toggleDefaultOrder edits its entries in place.
     */
    private HashMap<String, RoomColorInfo> roomColorMap = new HashMap<>();

    private volatile boolean destroyed = false;

    /**
     * Guards rebuilds, order changes and notifications. Java monitors are reentrant, so the icon
     * callback can run synchronously inside a rebuild and still take this lock.
     */
    private Object lock = new Object();


    public RoomPropertyManager(Context context, IPropView propView) {
        this.context = context;
        this.propView = propView;
        // Sets the static icon height, shared by every IconLoader, to 20 dp converted to pixels
        // for this context.
        IconLoader.iconSize = DensityUtil2.dipToPx(context, 20.0F);
        iconLoader = new IconLoader();
        roomProperties = new CopyOnWriteArrayList<>();
        SweeperMapStateManager.a().a(this);
    }

    public void onBitmapReceived(Bitmap bitmap) {
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public CopyOnWriteArrayList<RoomPropertyInfo> getRoomProperties() {
        return roomProperties;
    }

    /**
     * Starts true, so before any rebuild has begun loading this reports ready.
     */
    public boolean isIconsReady() {
        return iconLoader.ready;
    }

    /**
     * Moves a room in or out of the ordering. A positive order is cleared to 0 and every higher
     * order drops by one; an order of 0 becomes the current maximum plus one. For example, with
     * A=1, B=2, C=3, toggling B gives A=1, B=0, C=2, and toggling B again gives B=3. An unknown
     * room id or an empty list changes nothing.
     */
    public void toggleDefaultOrder(String roomId) {
        synchronized (lock) {
            if (ListUtils.isEmpty(roomProperties)) {
                return;
            }
            RoomPropertyInfo current = null;
            int maxOrder = 0;
            for (RoomPropertyInfo roomProperty : roomProperties) {
                if (TextUtils.equals(roomProperty.getRoomId(), roomId)) {
                    current = roomProperty;
                }
                if (roomProperty.getDefaultOrder() > maxOrder) {
                    maxOrder = roomProperty.getDefaultOrder();
                }
            }
            if (current == null) {
                return;
            }
            int order = current.getDefaultOrder();
            if (order > 0) {
                // 切换为0，其余大于它的值减1
                current.setDefaultOrder(0);
                String key = current.getRoomId();
                // The matching colour-map entry is updated as well, because rebuilds copy each
                // property's default order from it.
                if (roomColorMap != null && roomColorMap.containsKey(key)) {
                    roomColorMap.get(key).setDefaultOrder(0);
                }
                for (RoomPropertyInfo roomProperty : roomProperties) {
                    int defaultOrder = roomProperty.getDefaultOrder();
                    if (defaultOrder > order) {
                        defaultOrder -= 1;
                        roomProperty.setDefaultOrder(defaultOrder);
                        String r = roomProperty.getRoomId();
                        if (roomColorMap != null && roomColorMap.containsKey(r)) {
                            roomColorMap.get(r).setDefaultOrder(defaultOrder);
                        }
                    }
                }
            } else {
                maxOrder += 1;
                current.setDefaultOrder(maxOrder);
                String key = current.getRoomId();
                if (roomColorMap != null && roomColorMap.containsKey(key)) {
                    roomColorMap.get(key).setDefaultOrder(maxOrder);
                }
            }
            // The view is notified while the lock is still held, after both the property and
            // colour-map copies are updated.
            propView.a();
        }
    }

    /**
     * Rebuilds run on the single scheduler, never on the caller's thread. Each call queues its own
     * full rebuild.
     */
    public void scheduleRefresh() {
        Schedulers2.single().execute(new Runnable() {
            @Override
            public void run() {
                rebuildRoomProperties();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private void rebuildRoomProperties() {
        synchronized (lock) {
            if (destroyed) {
                return;
            }
            // A missing map or a 1x1 bitmap leaves the current properties unchanged.
            if (mapBitmap == null || mapBitmap.getHeight() == 1 && mapBitmap.getWidth() == 1) {
                return;
            }
            if (matrix == null) {
                return;
            }

            HashMap<String, RoomColorInfo> roomColorMap = SweeperMapStateManager.a().i(mapId);
            // Sampling works on an immutable ARGB_8888 copy, so it reads a fixed snapshot even if
            // setMapBitmap swaps the field meanwhile.
            argbBitmap = mapBitmap.copy(Bitmap.Config.ARGB_8888, false);
            CopyOnWriteArrayList<RoomPropertyInfo> properties = new CopyOnWriteArrayList<>();
            this.roomColorMap = roomColorMap;
            // One matrix copy is taken per rebuild and shared by every property created in it.
            Matrix localMatrix = new Matrix(this.matrix);
            Map<Integer, ColorDistributionInfo> distributionInfoMap = new HashMap<>();

            // Samples every fourth pixel in each direction, so 1 in 16 pixels is read. For each
            // exact colour it sums x, y and a count, and skips pixels equal to -1. For example, a
            // colour seen at (0,0), (4,4) and (8,8) ends with sums 12 and 12 and a count of 3.
            for (int starPosX = 0; starPosX < argbBitmap.getWidth(); starPosX += 4) {
                for (int starPosY = 0; starPosY < argbBitmap.getHeight(); starPosY += 4) {
                    int pixel = argbBitmap.getPixel(starPosX, starPosY);
                    if (pixel == -1) {
                        continue;
                    }
                    if (distributionInfoMap.containsKey(pixel)) {
                        ColorDistributionInfo colorDistributionInfo = distributionInfoMap.get(pixel);
                        colorDistributionInfo.setX(colorDistributionInfo.getX() + starPosX);
                        colorDistributionInfo.setY(colorDistributionInfo.getY() + starPosY);
                        colorDistributionInfo.setNum(colorDistributionInfo.getNum() + 1);
                    } else {
                        ColorDistributionInfo distributionInfo = new ColorDistributionInfo(starPosX, starPosY, 1);
                        distributionInfoMap.put(pixel, distributionInfo);
                    }
                }
            }
            // Each distinct colour is tested against every room's normal and highlight colour, and
            // the first match wins, so a colour yields at most one property. Colours that match no
            // room are dropped. A room whose normal and highlight colours both appear gets one
            // property per colour.
            for (Map.Entry<Integer, ColorDistributionInfo> integerColorDistributionInfoEntry : distributionInfoMap.entrySet()) {
                for (String roomId : roomColorMap.keySet()) {
                    RoomColorInfo roomColorInfo = roomColorMap.get(roomId);
                    if (integerColorDistributionInfoEntry.getKey() == Color.parseColor(roomColorInfo.getNormalColor())
                            || integerColorDistributionInfoEntry.getKey() == Color.parseColor(roomColorInfo.getHighlightColor())) {
                        RoomPropertyInfo roomPropertyInfo = new RoomPropertyInfo();
                        roomPropertyInfo.setDefaultOrder(roomColorInfo.getDefaultOrder());
                        roomPropertyInfo.setRoomId(roomId);
                        roomPropertyInfo.setExtend(roomColorInfo.getExtend());
                        roomPropertyInfo.setMatrix(localMatrix);

                        ColorDistributionInfo distributionInfo = integerColorDistributionInfoEntry.getValue();
                        // The location is the mean sampled position in bitmap pixels, so the
                        // example colour above lands at (4, 4).
                        roomPropertyInfo.setLocation(new PointF(distributionInfo.getX() / distributionInfo.getNum(), distributionInfo.getY() / distributionInfo.getNum()));
                        roomPropertyInfo.setRoomProperty(roomColorInfo.getRoomProperty());
                        properties.add(roomPropertyInfo);
                        break;
                    }
                }
            }
            // Published before icons load; callers can check isIconsReady to see whether loading
            // is still running.
            roomProperties = properties;

            // loadIcons calls back when a batch finishes, or at once when there is nothing to load
            // or the URIs are unchanged. In the immediate case the callback runs inside this
            // locked block.
            iconLoader.loadIcons(roomProperties, context, new ILoadIconBitmap() {
                @Override
                public void a() {
                    notifyViewChanged();
                }
            });
        }
    }

    private void notifyViewChanged() {
        synchronized (lock) {
            propView.a();
        }
    }

    @Override
    public void a(String mapId) {
        // Refresh notifications for another map, or any that arrive after destroy, are ignored.
        if (destroyed || !TextUtils.equals(this.mapId, mapId)) {
            return;
        }
        scheduleRefresh();
    }

    public void setMapBitmap(Bitmap bitmap) {
        // Not taken under the lock. The queued rebuild reads whichever bitmap is set when it
        // actually runs.
        this.mapBitmap = bitmap;
        scheduleRefresh();
    }

    public HashMap<String, RoomColorInfo> getRoomColorMap() {
        return roomColorMap;
    }

}
