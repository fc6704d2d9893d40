/*
 * Adapts the stats SDK's ApiProvider hooks to this app: wall-clock milliseconds for time, a
 * blocking upload of a JSON log through RealTimeLogBusiness, and a Log whose debug output goes to
 * L.d.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.ApiProvider;
import com.tuya.smart.statsdk.utils.Log;

public class AnalysisApiProvider implements ApiProvider {

  private RealTimeLogBusiness realTimeLogBusiness = new RealTimeLogBusiness();

  @Override
  public Long getCurrentTime() {
    return System.currentTimeMillis();
  }

  @Override
  public BusinessResult<Boolean> uploadLog(String json) {
    return realTimeLogBusiness.uploadLog(json);
  }

  @Override
  public Log getLog() {
    return new Log() {
      @Override
      public void debug(String tag, String msg) {
        L.d(tag, msg);
      }
    };
  }
}
