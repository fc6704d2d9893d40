/*
 * Wraps a list of dp control events so the whole list travels in one event-bus post.
 */
package unnamed;

import java.util.List;

/**
 * 批量下发 dp 的事件
 */
public class DpEventBatch {
    private List<DpControlEvent2> events;

    public DpEventBatch(List<DpControlEvent2> events) {
        this.events = events;
    }

    public List<DpControlEvent2> getEvents() {
        return events;
    }
}
