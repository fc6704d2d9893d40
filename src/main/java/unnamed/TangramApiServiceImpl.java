/*
 * Overrides TangramApiService.path by forwarding the path string to the static TuyaConfig.path and
 * returning its result unchanged.
 */
package unnamed;

import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;

/**
 * Hands out the delivered configuration held by {@link TuyaConfig}.
 */
public class TangramApiServiceImpl extends TangramApiService {

    @Override
    public TuyaConfig path(String path) {
        return TuyaConfig.path(path);
    }
}
