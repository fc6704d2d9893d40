package com.tuya.stub.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tuya.stub.cloud.CloudStandIn;

/**
 * Stand-in for a camera paired by QR code: it reads the code the app shows ({"s": ssid,
 * "p": password, "t": token}; no network for a camera with its own), joins when the network is
 * the router it is told about (or none is given), and activates itself at the cloud with the
 * token, its uuid and product (tuya.device.active). It reads the code from text (scan) or from a
 * picture of the phone's screen (look).
 */
public class QrCameraStandIn {
    public final String uuid;
    private final String productId;
    private final String name;
    private final String routerSsid;
    private final String routerPassword;

    public QrCameraStandIn(String uuid, String productId, String name, String routerSsid, String routerPassword) {
        this.uuid = uuid;
        this.productId = productId;
        this.name = name;
        this.routerSsid = routerSsid;
        this.routerPassword = routerPassword;
    }

    private volatile boolean joined;

    /** Looks at a picture held before its lens: a QR code in it is read (scan); true once joined. */
    public boolean look(android.graphics.Bitmap picture) {
        if (joined || picture == null) return joined;
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        // the lens sees the picture on the white screen around and behind it
        int m = 16;
        int[] seen = new int[(w + 2 * m) * (h + 2 * m)];
        java.util.Arrays.fill(seen, 0xffffffff);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                seen[(y + m) * (w + 2 * m) + x + m] = (p >>> 24) < 0x80 ? 0xffffffff : p;
            }
        }
        try {
            // the picture holds the code alone, squarely (the finder-pattern search misses some codes)
            joined = scan(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w + 2 * m, h + 2 * m, seen))),
                    java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        } catch (ReaderException e) {
            // no code in the picture
        }
        return joined;
    }

    /** Reads the code; true when the camera joined and the cloud accepted its activation. */
    public boolean scan(String content) {
        JSONObject code = JSON.parseObject(content);
        String ssid = code.getString("s");
        if (ssid != null && !(ssid.equals(routerSsid) && routerPassword.equals(code.getString("p")))) {
            return false;
        }
        JSONObject post = new JSONObject();
        post.put("token", code.getString("t"));
        post.put("uuid", uuid);
        post.put("productId", productId);
        post.put("name", name);
        JSONObject call = new JSONObject();
        call.put("a", "tuya.device.active");
        call.put("v", "1.0");
        call.put("postData", post);
        return CloudStandIn.answer(call).getBooleanValue("success");
    }
}
