/*
 * Holds the geometry and paint of an editable area: corners turned into a closed outline path, a
 * rotation matrix derived from the corner layout, and fill, dashed border and wrapped text styles.
 * setCorners rebuilds the outline and, when the corners are not laid out axis-aligned from corner
 * 0, recomputes the rotation. setCornerPointsOnly and both transform methods rebuild only the
 * outline. draw paints the outline and centres the text lines in the outline's bounding box. The
 * geometry helpers index corners 0 to 2 or 0 to 3 directly, so they expect four corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.facebook.react.uimanager.PixelUtil;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

public class StickerPolygon {

    private final String TAG = "Sticker";

    private Paint strokePaint;
    private Paint fillPaint;
    private Matrix matrix = new Matrix();
    private Path outline;
    private List<PointF> corners;
    private float rotation;
    private Paint textPaint;
    private String text;

    private static int handleSize = 10;

    public StickerPolygon() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(PixelUtil.toPixelFromDIP(1f));
        // The dash pattern alternates 10 px drawn and 5 px skipped.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10f, 5f, 10f, 5f}, 0f));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setColors(String fillColor, String strokeColor) {
        // Both strings go through Color.parseColor, which throws IllegalArgumentException for a
        // colour it cannot parse.
        fillPaint.setColor(Color.parseColor(fillColor));
        strokePaint.setColor(Color.parseColor(strokeColor));
    }

    void setTextStyle(String text, String color, int textSize) {
        this.text = text;
        // The size is given in sp and converted to pixels here.
        textPaint.setTextSize(PixelUtil.toPixelFromSP(textSize));
        textPaint.setColor(Color.parseColor(color));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The list is kept by reference, so later edits to it change what the getters and geometry
     * helpers see, but the outline stays as it is until corners are set again. An empty list
     * leaves the previous outline in place.
     */
    public void setCorners(List<PointF> corners) {
        this.corners = corners;

        if (ListUtils.isEmpty(this.corners)) {
            return;
        }

        outline = new Path();
        for (int i = 0; i < this.corners.size(); i++) {
            if (i == 0) {
                // setLastPoint on a fresh path starts it at corner 0. Each further corner is
                // joined by a straight line, and close adds the edge back to corner 0.
                outline.setLastPoint(this.corners.get(i).x, this.corners.get(i).y);
            } else {
                outline.lineTo(this.corners.get(i).x, this.corners.get(i).y);
            }
        }
        // 闭合
        outline.close();

        // 需要时计算旋转角度
        if (needsRotation(corners)) {
            updateRotation();
        }

    }

    /**
     * Rebuilds the outline the same way as setCorners, but leaves rotation and the matrix
     * untouched.
     */
    public void setCornerPointsOnly(List<PointF> corners) {
        this.corners = corners;

        if (ListUtils.isEmpty(this.corners)) {
            return;
        }
        outline = new Path();
        for (int i = 0; i < this.corners.size(); i++) {
            if (i == 0) {
                outline.setLastPoint(this.corners.get(i).x, this.corners.get(i).y);
            } else {
                outline.lineTo(this.corners.get(i).x, this.corners.get(i).y);
            }
        }
        outline.close();
    }


    /**
     * Rotation is the signed angle at the centre between the unrotated top-left point and the
     * actual corner 0. The matrix is then set to rotate by that angle about the centre.
     */
    private void updateRotation() {
        PointF originLeft = getOriginPoint();

        L.d(TAG, "origin left:" + originLeft.x + " y:" + originLeft.y + "  now left x:" + corners.get(0).x + " y:" + corners.get(0).y);
        rotation = computeAngle(getCenter(), originLeft, corners.get(0));
        L.d(TAG, "orgin angle:" + rotation);
        matrix.setRotate(rotation, getCenter().x, getCenter().y);
    }

    private PointF getCenter() {
        // The centre is the midpoint of the diagonal from corner 0 to corner 2.
        return new PointF((corners.get(0).x + corners.get(2).x) / 2, (corners.get(0).y + corners.get(2).y) / 2);
    }

    public List<PointF> getCorners() {
        return corners;
    }

    /**
     * 是否需要计算角度
     */
    private boolean needsRotation(List<PointF> corners) {
        // Rotation is needed when edge 0→1 is not horizontal, or when corner 0 lies right of and
        // below corner 2, as in a rectangle turned 180 degrees.
        return corners.get(1).y - corners.get(0).y != 0 || corners.get(0).x > corners.get(2).x && corners.get(0).y > corners.get(2).y;
    }


    private PointF getOriginPoint() {
        // Side lengths are truncated to int here, and then halved with int division below. For
        // example, a side of 7.9 becomes 7 and contributes a half of 3.
        int acrossSide = (int) distance(corners.get(0), corners.get(1));
        int verticalSide = (int) distance(corners.get(1), corners.get(2));
        PointF center = getCenter();

        L.d(TAG, "acrossSide:" + acrossSide + " verticalSide:" + verticalSide);
        L.d(TAG, "center:" + center.x + " y:" + center.y);

        // Returns the top-left point of an axis-aligned rectangle with the same side lengths,
        // centred on the centre. For example, sides 10 and 6 around (20,20) give (15,17).
        return new PointF(center.x - acrossSide / 2, center.y - verticalSide / 2);
    }

    public void draw(Canvas canvas) {
        if (outline == null) {
            return;
        }
        // Draws a copy of the outline. The stroke is drawn first and the fill after it, so the
        // fill covers the inner half of the border line.
        Path outPath = new Path();
        outPath.addPath(outline);
        canvas.drawPath(outPath, strokePaint);
        canvas.drawPath(outPath, fillPaint);
        if (!TextUtils.isEmpty(text)) {
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        RectF bounds = getBounds();

        float width = bounds.right - bounds.left;

        String[] lines = splitText(text, textPaint, width);
        lines = removeEmptyLines(lines);
        if (lines == null) {
            return;
        }

        // Centres the block of lines on the box. With 2 lines the offset starts at 0, giving
        // baselines at centerY and centerY + h; with 1 line it is -h/2, giving a baseline at
        // centerY + h/2.
        float totalOffset = (lines.length / 2f - 1) * textHeight;
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            canvas.drawText(line, bounds.centerX(), bounds.centerY() - totalOffset, textPaint);
            totalOffset = totalOffset - textHeight;
        }

    }

    /**
     * Allocates ceil(textWidth / 120 dp) slots, so text measuring 250 dp gets 3. A window then
     * grows one character at a time; once it measures over 120 dp it is closed as a line,
     * including the character that crossed the limit. The remainder at the end becomes the last
     * line, and unused slots stay null.
     */
    private String[] splitText(String text, Paint paint, float width) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int textLength = text.length();
        float textWidth = paint.measureText(text);

        float rInC = PixelUtil.toPixelFromDIP(120);
        int count = (int) Math.ceil(textWidth / rInC);
        if (count <= 0) {
            return null;
        }
        String[] lines = new String[count];

        int startP = 0;
        int endP = 1;
        int indexL = 0;
        for (int i = 0; i < textLength; i++) {
            float w = paint.measureText(text, startP, endP);
            if (w > rInC) {
                lines[indexL] = (String) text.subSequence(startP, endP);
                startP = endP;
                indexL++;
            }
            if (endP == textLength) {
                if (startP < textLength) {
                    lines[indexL] = (String) text.subSequence(startP, endP);
                }
                break;
            } else {
                endP++;
            }

        }
        return lines;
    }


    /**
     * Drops null and empty entries. It always returns an array, which is empty when lines is null.
     */
    private String[] removeEmptyLines(String[] lines) {
        List<String> validLines = new ArrayList<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                validLines.add(line);
            }
        }
        return validLines.toArray(new String[validLines.size()]);
    }


    public PointF getCorner0() {
        return corners.get(0);
    }

    public PointF getCorner1() {
        return corners.get(1);
    }

    public PointF getCorner2() {
        return corners.get(2);
    }

    public PointF getCorner3() {
        return corners.get(3);
    }

    float distance(PointF a, PointF b) {
        return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * Computes the exact bounding box of a copy of the outline. The outline must already exist,
     * meaning corners were set with a non-empty list.
     */
    public RectF getBounds() {
        Path outPath = new Path();
        outPath.addPath(outline);
        RectF rect = new RectF();
        outPath.computeBounds(rect, true);
        return rect;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Replaces the matrix object. A later updateRotation writes into this same object through
     * setRotate.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setAlpha(int alpha) {
    }

    /**
     * Uses the law of cosines for the angle at center between the rays to the two points. The
     * cosine is clamped to [-1, 1] because float rounding can push it slightly outside, where acos
     * returns NaN. The sign comes from the 2D cross product. For example, center (0,0), first
     * (1,0), second (0,1) gives cosine 0 and cross 1, so +90.
     */
    public float computeAngle(PointF center, PointF firstPoint, PointF secondPoint) {
        float pointA = (float) Math.pow(center.x - firstPoint.x, 2)
                + (float) Math.pow(center.y - firstPoint.y, 2);
        float pointB = (float) Math.pow(center.x - secondPoint.x, 2)
                + (float) Math.pow(center.y - secondPoint.y, 2);
        float pointC = (float) Math.pow(firstPoint.x - secondPoint.x, 2)
                + (float) Math.pow(firstPoint.y - secondPoint.y, 2);
        double angleA = (pointA + pointB - pointC)
                / (2 * Math.sqrt(pointA) * Math.sqrt(pointB));
        if (angleA > 1) {
            angleA = 1;
        } else if (angleA < -1) {
            angleA = -1;
        }
        float direct = (firstPoint.x - center.x) * (secondPoint.y - center.y)
                - (firstPoint.y - center.y) * (secondPoint.x - center.x);

        float angle;
        if (direct > 0) {
            angle = (float) Math.toDegrees(Math.acos(angleA));
        } else {
            angle = -(float) Math.toDegrees(Math.acos(angleA));
        }
        return angle;
    }

    /**
     * 将点位置变化
     */
    public void transformCorners(Matrix matrix){
        // Maps the four current corners through the matrix in one mapPoints call of x,y pairs. The
        // outline is then rebuilt from the results without recomputing rotation.
        List<PointF> pointFList = new ArrayList<>();
        float[] mapPoints = new float[8];
        matrix.mapPoints(mapPoints,new float[]{corners.get(0).x,corners.get(0).y,corners.get(1).x,corners.get(1).y,corners.get(2).x,corners.get(2).y,corners.get(3).x,corners.get(3).y});
        PointF p0 = new PointF(mapPoints[0],mapPoints[1]);
        PointF p1 = new PointF(mapPoints[2],mapPoints[3]);
        PointF p2 = new PointF(mapPoints[4],mapPoints[5]);
        PointF p3 = new PointF(mapPoints[6],mapPoints[7]);
        pointFList.add(p0);
        pointFList.add(p1);
        pointFList.add(p2);
        pointFList.add(p3);
        setCornerPointsOnly(pointFList);
    }


    public void transformCornersFrom(Matrix matrix,List<PointF> points) {
        // A null list is ignored. Otherwise the first four points are mapped, and the results
        // replace the stored corners.
        if (points == null){
            return;
        }
        List<PointF> pointFList = new ArrayList<>();
        float[] mapPoints = new float[8];
        matrix.mapPoints(mapPoints,new float[]{points.get(0).x,points.get(0).y,points.get(1).x,points.get(1).y,points.get(2).x,points.get(2).y,points.get(3).x,points.get(3).y});
        PointF p0 = new PointF(mapPoints[0],mapPoints[1]);
        PointF p1 = new PointF(mapPoints[2],mapPoints[3]);
        PointF p2 = new PointF(mapPoints[4],mapPoints[5]);
        PointF p3 = new PointF(mapPoints[6],mapPoints[7]);
        pointFList.add(p0);
        pointFList.add(p1);
        pointFList.add(p2);
        pointFList.add(p3);
        setCornerPointsOnly(pointFList);
    }
}
