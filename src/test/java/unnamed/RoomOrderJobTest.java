/*
 * Checks how RoomPropertyManager keeps the default orders of the vacuum map's rooms dense when
 * rooms are switched on and off by id. Each real change calls the redraw callback once, and an
 * unknown id changes nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.reactnativesweeper.bean.RoomPropertyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Room order on the vacuum map: switching a room on puts it last, switching one off closes the
 * gap so the orders stay 1..n; each change redraws the labels.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomOrderJobTest {

    /**
     * Builds a room with the given order, where order 0 marks a room that is switched off.
     */
    private static RoomPropertyInfo room(String id, int order) {
        RoomPropertyInfo info = new RoomPropertyInfo();
        info.setRoomId(id);
        info.setDefaultOrder(order);
        return info;
    }

    @Test
    public void ordersStayDense() {
        // Counts calls of the redraw callback given to the manager.
        AtomicInteger redraws = new AtomicInteger();
        RoomPropertyManager manager = new RoomPropertyManager(RuntimeEnvironment.getApplication(), redraws::incrementAndGet);
        manager.getRoomProperties().add(room("kitchen", 1));
        manager.getRoomProperties().add(room("hall", 2));
        manager.getRoomProperties().add(room("bed", 3));
        manager.getRoomProperties().add(room("bath", 0));

        // Hall goes off, so hall=0 and bed moves from 3 to 2. Bath goes on and is put last after
        // kitchen=1 and bed=2, so bath=3. The unknown id changes no order and causes no redraw,
        // which leaves two redraws.
        manager.toggleDefaultOrder("hall");
        manager.toggleDefaultOrder("bath");
        manager.toggleDefaultOrder("nowhere");

        StringBuilder orders = new StringBuilder();
        for (RoomPropertyInfo info : manager.getRoomProperties()) {
            orders.append(info.getRoomId()).append('=').append(info.getDefaultOrder()).append(' ');
        }
        assertEquals("kitchen=1 hall=0 bed=2 bath=3 ", orders.toString());
        assertEquals(2, redraws.get());
    }
}
