/*
 * Turns a string of fixed-width point codes into an image and returns it as Base64. generateBitmap
 * validates the sizes, splits the string into one code per pixel, looks each code up in a JSON
 * code-to-color table, builds an ARGB_8888 bitmap, rotates or mirrors it, scales it and passes the
 * Base64 string to the React Native success callback. Problems found up front go to the error
 * callback instead, so each call invokes at most one of the two. The helpers are instance methods
 * reached through the lazily created singleton and keep no state of their own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* 解析地图数据，生成位图 */
public class MapBitmapParser {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, when the class loader
     * initializes this nested class.
     */
    static class SingletonHolder {
        private static final MapBitmapParser INSTANCE = new MapBitmapParser();
    }

    private MapBitmapParser() {

    }

    public static MapBitmapParser getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void generateBitmap(int width, int height, String points, int pointLength, String colorsMaps, int scale, String orientation, Callback success,Callback error) {

        //params校验
        if (!getInstance().isValidParams(width, height, points, pointLength, colorsMaps, scale, orientation)) {
            // Reached for a non-positive width, height, pointLength or scale, or for an empty
            // points or color string.
            error.invoke("params is error");
            return;
        }
        //数据校验
        if (points.length() % pointLength != 0 || (points.length() / pointLength) != width * height) {
            // Reached unless there are exactly pointLength characters per pixel; e.g. width 4,
            // height 3 and pointLength 2 need a 24-character string.
            error.invoke("params is not match");
            return;
        }

        //2.JSON反序列化
        HashMap<String, String> colorMap = JSON.parseObject(colorsMaps, HashMap.class);

        //3.定义位图像素颜色数组
        List<Integer> colorsList = getInstance().mapPointColors(points, pointLength, colorMap);
        // Unboxed into the int[] that Bitmap.createBitmap needs; it reads the array row by row, so
        // code i lands at column i % width, row i / width.
        int[] colors = new int[colorsList.size()];
        for (int i = 0; i < colorsList.size(); i++) {
            colors[i] = colorsList.get(i);
        }

        //4.通过位图像素颜色数组，创建位图
        Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);

        //5.图片方向处理 图片缩放
        Bitmap finalBitmap = getInstance().applyOrientation(bitmap, orientation);
        // scale is an int here and is widened to float inside scaleBitmap, so only whole-number
        // factors reach the Matrix.
        finalBitmap = getInstance().scaleBitmap(finalBitmap, scale);

        //6.返回图片base64
        String imageBase64 = BitmapEncoder.bitmapToBase64(finalBitmap);
        // The Base64 string is produced before the recycle below because finalBitmap can be bitmap
        // itself, with orientation "up" and scale 1.
        success.invoke(imageBase64);

        // scaleBitmap may already have recycled bitmap when no rotation replaced it, hence the
        // check.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * direction must be non-null, because a switch on a null String throws NullPointerException
     * and isValidParams doesn't check it; unknown names leave the image unchanged.
     */
    private Bitmap applyOrientation(Bitmap source, final String direction) {
        switch (direction) {
            case "up":
                return source;
            case "right":
                return BitmapTransforms.rotate(source, 90);
            case "down":
                return BitmapTransforms.rotate(source, 180);
            case "left":
                return BitmapTransforms.rotate(source, 270);
            case "upMirrored":
                return BitmapTransforms.mirror(source);
            case "rightMirrored":
                // The mirrored cases rotate first and then flip, so the flip acts on the rotated
                // image.
                return BitmapTransforms.flipVertical(BitmapTransforms.rotate(source, 90));
            case "downMirrored":
                return BitmapTransforms.mirror(BitmapTransforms.rotate(source, 180));
            case "leftMirrored":
                return BitmapTransforms.flipVertical(BitmapTransforms.rotate(source, 270));
            default:
                return source;
        }
    }

    /* 映射颜色数据 */
    private List<Integer> mapPointColors(String originPoints, int pointLength, HashMap<String, String> colorMaps) {
        // pointArray holds one code per pixel in string order; colorsArray maps each code to an
        // ARGB int.
        List<String> pointArray = splitPoints(originPoints, pointLength);
        HashMap<String, Integer> colorsArray = parseColorMap(colorMaps);
        List<Integer> colorList = new ArrayList<>();
        for (String key : pointArray) {
            // Codes missing from the table get the fixed value 0xFFFFFF; the lookup checks the
            // string map, whose keys are the same as the parsed one's.
            if (colorMaps.containsKey(key)) {
                colorList.add(colorsArray.get(key));
            } else {
                colorList.add(0xFFFFFF);
            }
        }
        return colorList;
    }


    private HashMap<String, Integer> parseColorMap(HashMap<String, String> colorMaps) {
        HashMap<String, Integer> colorMap = new HashMap<>();
        for (Map.Entry<String, String> entry : colorMaps.entrySet()) {
            // Color.parseColor throws IllegalArgumentException on a string it can't parse, which
            // propagates out of generateBitmap without either callback firing.
            int rgbBackground = Color.parseColor(entry.getValue());
            // Example: "#FF000080" parses as 0xFF000080; rotating right by 8 bits gives
            // 0x80FF0000, so the last two digits become the alpha byte.
            if (entry.getValue().length() == 9) { //解析rgba
                //按 RGBA 解析的值循环移位 8 位，转为 ARGB
                rgbBackground = (rgbBackground >>> 8) | (rgbBackground << 24);
            }
            colorMap.put(entry.getKey(), rgbBackground);
        }
        return colorMap;
    }

    /* 将海量点转换成点数组 */
    private List<String> splitPoints(String allPoints, int length) {
        List<String> point = new ArrayList<>();
        int start = 0;
        // Relies on the length check in generateBitmap, since a trailing partial chunk would make
        // subSequence throw StringIndexOutOfBoundsException.
        while (start < allPoints.length()) {
            int endIndex = start + length;
            point.add(allPoints.subSequence(start, endIndex).toString());
            start = endIndex;
        }
        return point;
    }

    private boolean isValidParams(int width, int height, String points, int pointLength,
            String colorsMaps, int scale, String orientation) {

        L.d("MapDataParseManager",
                "width:" + width + "  height:" + height + "points:" + points + "  pointLength:"
                        + pointLength + "  colorsMaps:" + colorsMaps + "  scale:" + scale
                        + "  orientation:" + orientation);

        // Only non-positive numbers and empty strings are rejected here; orientation may still be
        // null or unknown.
        if (width <= 0 || height <= 0 || pointLength <= 0 || scale <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(points) || TextUtils.isEmpty(colorsMaps)) {
            return false;
        }

        return true;
    }

    /* 图片缩放 */
    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        // Scale 1 returns the input object itself, which generateBitmap then recycles after
        // encoding.
        if (scale == 1) { //缩放比例为1直接返回
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
        // createBitmap can hand back the source itself when nothing changes, and recycling it then
        // would destroy the returned image.
        if (scaledBitmap.equals(bitmap)) { //重绘后的图一定跟原图不同;没重绘成功;则直接返回原图
            return scaledBitmap;
        }
        bitmap.recycle();
        return scaledBitmap;
    }
}
