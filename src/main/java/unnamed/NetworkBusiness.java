/*
 * Subclasses Business without adding or overriding anything.
 */
package unnamed;

import com.tuya.smart.android.network.Business;

public class NetworkBusiness extends Business {

}
