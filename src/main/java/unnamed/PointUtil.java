/*
 * Geometry helpers used through one lazily created shared instance that holds no state. It
 * provides a 3x3 median filter over a row-major grid, the Euclidean distance between two points,
 * and the mapping of a point out of one matrix space into another.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.tuya.smart.android.common.utils.L;

import java.util.Arrays;
import java.util.List;

public class PointUtil {

    private static String TAG = "PointUtil";

    private volatile static PointUtil instance;

    /**
     * Double-checked locking: the volatile field makes other threads see a fully built instance,
     * and the second null check inside the lock stops two threads from both creating one.
     */
    public static PointUtil getInstance() {
        if (instance == null) {
            synchronized (PointUtil.class) {
                if (instance == null) {
                    instance = new PointUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Data must hold at least mapWidth*mapHeight values in row-major order, with cell (x,y) at
     * index y*mapWidth+x. Border cells are copied unchanged, and each interior cell becomes the
     * median of its 3x3 neighbourhood.
     */
    public int[] medianFilter(List<Integer> data, int mapWidth, int mapHeight){
        int[] imageMedian = new int[mapWidth * mapHeight];
        int[] window = new int[9];
        int currentY = 0;
        int currentX = 0;
        int indexCenter = 4;
        for (currentY = 0; currentY < mapHeight; currentY++) {
            for (currentX = 0; currentX < mapWidth; currentX++) {
                if (currentX != 0 && currentX != mapWidth - 1 && currentY != 0 && currentY != mapHeight - 1) {
                    window[0] = data.get((currentY - 1) * mapWidth + currentX - 1);
                    window[1] = data.get((currentY - 1) * mapWidth + currentX);
                    window[2] = data.get((currentY - 1) * mapWidth + currentX + 1);
                    window[3] = data.get(currentY * mapWidth + currentX - 1);
                    window[4] = data.get(currentY * mapWidth + currentX);
                    window[5] = data.get(currentY * mapWidth + currentX + 1);
                    window[6] = data.get((currentY + 1) * mapWidth + currentX - 1);
                    window[7] = data.get((currentY + 1) * mapWidth + currentX);
                    window[8] = data.get((currentY + 1) * mapWidth + currentX + 1);

                    // Sorting the nine values puts the median at index 4. For example,
                    // {9,1,5,3,7,2,8,4,6} sorts to 1..9, and index 4 holds 5.
                    Arrays.sort(window);
                    imageMedian[currentY * mapWidth + currentX] = window[indexCenter];
                } else {
                    imageMedian[currentY * mapWidth + currentX] = data.get(currentY * mapWidth + currentX);
                }
            }
        }
        return imageMedian;
    }

    /**
     * 点1 和 点2的 距离，注意传入的两点的入参不能为null
     */
    public double getPointsDistance(PointF p1, PointF p2) {
        if (null == p1 || null == p2) {
            L.i("getPointsDistance", "input point not null");
            return Double.MAX_VALUE;
        }

        return Math.sqrt(Math.pow((p1.x - p2.x), 2) + Math.pow((p1.y - p2.y), 2));
    }

    /**
     * Takes a point back through the inverse of matrix1, then forward through matrix2. If either
     * matrix is null, the input object itself is returned. If matrix1 cannot be inverted, invert
     * leaves inverse1 as the identity, so only matrix2 is applied.
     */
    public PointF mapPointThroughMatrices(PointF pointIn, Matrix matrix1, Matrix matrix2) {
        if (null == matrix1 || null == matrix2) {
            return pointIn;
        }

        float[] pos = new float[] { pointIn.x, pointIn.y };

        Matrix inverse1 = new Matrix();
        matrix1.invert(inverse1);

        inverse1.mapPoints(pos);
        matrix2.mapPoints(pos);

        return new PointF(pos[0], pos[1]);
    }
}
