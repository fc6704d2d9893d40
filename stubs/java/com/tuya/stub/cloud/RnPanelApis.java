package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stands in for the cloud's panel file and panel i18n calls. Panel files are kept in table
 * "panelFiles" under id "{uiId}_{uiVersion}" as {"files": {name: content}}; a product's i18n
 * strings in table "panelI18n" under the product id as {"langs": {lang: {key: text}}}.
 */
public final class RnPanelApis {

    private RnPanelApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.panel.file.get", r -> {
            String id = r.need("uiId") + "_" + r.need("uiVersion");
            JSONObject panel = r.state.get("panelFiles", id);
            if (panel == null) {
                throw new CloudError("PANEL_NOT_EXIST", "panel " + id + " not exist");
            }
            return panel.getJSONObject("files");
        });
        CloudStandIn.register("tuya.m.i18n.get", r -> {
            JSONObject i18n = r.state.get("panelI18n", r.need("productId"));
            return i18n == null ? new JSONObject() : i18n.getJSONObject("langs");
        });
    }
}
