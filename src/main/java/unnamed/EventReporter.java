/*
 * Forwards event names to its own EventReportImpl, which sends them to the server and only logs
 * the result.
 */
package unnamed;

import com.tuya.smart.deviceconfig.search.interactors.EventReportProtocol;

public class EventReporter {

    private final EventReportProtocol eventReportProtocol = new EventReportImpl();

    public void reportEvent(String eventName) {
        eventReportProtocol.a(eventName);
    }
}
