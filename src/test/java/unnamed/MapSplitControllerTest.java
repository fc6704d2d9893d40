/*
 * Seeds the sweeper map state singleton with a 2 by 4 colour grid for map "m1". The grid has a red
 * room, a background column and a green room, and the room ids are tied to their colours. Split
 * type 2 is set before the controller is built for that map. Touches use an identity matrix, so a
 * point's x picks the column and its y the row. Taps on rooms add their ids to the split data in
 * tap order, and a background tap is rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.tuya.reactnativesweeper.bean.MapSplitData;
import com.tuya.reactnativesweeper.bean.MapSplitEnum;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.map.IMapSplitView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Merging rooms on the laser map: tapped rooms become the merge payload; background taps pick nothing. */
@RunWith(RobolectricTestRunner.class)
public class MapSplitControllerTest {
    private MapSplitController controller;

    @Before
    public void setUp() {
        int red = Color.parseColor("#FF0000");
        int green = Color.parseColor("#00FF00");
        // The background colour comes from the controller itself, so the grid uses the exact value
        // it treats as no room.
        int bg = MapSplitController.backgroundColor;
        // Columns 0 and 1 are red, column 2 is background and column 3 is green, in both rows.
        int[][] cells = {{red, red, bg, green}, {red, red, bg, green}};
        HashMap<String, String> rooms = new HashMap<>();
        // Room ids map to colour strings; a tapped cell's colour is matched back to its id here.
        rooms.put("1", "#FF0000");
        rooms.put("2", "#00FF00");
        SweeperMapStateManager.getInstance().setLaserMapData("m1", cells, rooms, new HashMap<String, String>(), new Matrix());
        // The split type set here is what buildSplitData later reports as its type.
        SweeperMapStateManager.getInstance().setMapSplitType("m1", 2);
        controller = new MapSplitController(RuntimeEnvironment.getApplication(), new IMapSplitView() {
            @Override
            public void refreshView() {
            }

            @Override
            public void updateSplitLine(int a, int b, int c, int d) {
            }
        });
        controller.setMapId("m1");
    }

    @Test
    public void twoTappedRoomsBecomeMergeData() {
        // (0.5, 0.5) falls in row 0, column 0, which is red, so room 1. (3.5, 1.5) falls in row 1,
        // column 3, which is green, so room 2.
        assertTrue(controller.applyTouch(new PointF(0.5f, 0.5f), MapSplitEnum.MERGE, new Matrix()));
        assertTrue(controller.applyTouch(new PointF(3.5f, 1.5f), MapSplitEnum.MERGE, new Matrix()));
        MapSplitData data = controller.buildSplitData();
        assertEquals(2, data.getType());
        assertEquals(2, data.getData().size());
        assertEquals("1", data.getData().get(0).getPixel());
        assertEquals("2", data.getData().get(1).getPixel());
    }

    @Test
    public void backgroundTapPicksNoRoom() {
        // x = 2.5 falls in column 2, the background, so applyTouch returns false and nothing is
        // recorded.
        assertFalse(controller.applyTouch(new PointF(2.5f, 0.5f), MapSplitEnum.MERGE, new Matrix()));
        assertEquals(0, controller.buildSplitData().getData().size());
    }
}
