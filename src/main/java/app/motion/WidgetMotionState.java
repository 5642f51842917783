/*
 * Holds the bounds, progress and per-frame settings of one widget at a single point of an
 * animation path. It fills them either from a constraint set or by interpolating a keyframe
 * between a start and an end state. States sort by zOrder, which the keyframe constructor sets to
 * the frame's progress. After initPathCurve, left and top hold a radius and an angle around a
 * curve centre rather than coordinates, and getPosition reads them that way. Without a curve,
 * getPosition and interpolateBounds read left, top, width and height directly, with per-call
 * overrides taken from parallel type and value arrays.
 */
package app.motion;

import android.support.v4.media.a_2;
import app.util.CustomAttribute;
import easing.Interpolator;
import installations.internal.KeyFrameData;
import provider.CountProvider;
import java.util.LinkedHashMap;

/**
 * Position and size of a widget at one point of a motion path.
 */
public class WidgetMotionState implements Comparable<WidgetMotionState> {
    /**
     * Fraction along the path, set to framePosition/100 by the keyframe constructor, so a
     * framePosition of 25 gives 0.25.
     */
    public float progress;
    /**
     * NaN means no alpha was given; applyConstraintSet may replace it.
     */
    public float alpha = Float.NaN;
    public float top;
    public float left;
    public float width;
    public float height;
    /**
     * Sort key for compareTo. The keyframe constructor copies progress into it, while a state from
     * the no-arg constructor keeps 0.
     */
    public float zOrder;
    /**
     * -1 means no target. The keyframe constructor picks its computation branch by whether the
     * start state's value is -1.
     */
    public int targetIndex = -1;
    public int frameIndex = -1;
    /**
     * Degrees. NaN makes initPathCurve derive the angle from the two centres instead.
     */
    public float rotationDegrees = Float.NaN;
    public Interpolator interpolator;
    /**
     * Set by initPathCurve. When non-null, getPosition treats left and top as a radius and an
     * angle around the curve.
     */
    public CountProvider pathCurve = null;
    /**
     * Keeps insertion order; applyConstraintSet stores only animatable attributes here.
     */
    public LinkedHashMap<String, CustomAttribute> customAttributes = new LinkedHashMap<String, CustomAttribute>();
    public int interpolationMode = 0;
    /**
     * Records the layout the keyframe constructor used: 0, 1 or 2 in its second branch, or a copy
     * of positionType in its first.
     */
    public int relativeMode = 0;
    public double[] pathValues = new double[18];
    public double[] pathDeltas = new double[18];
    public static String[] ATTRIBUTE_NAMES = new String[]{ "position", "x", "y", "width", "height", "pathRotate" };

    public WidgetMotionState() {}

    /**
     * create a view state based on a constraint set
     */
    public void applyConstraintSet(androidx.constraintlayout.widget.a_2.a_3 sv) {
        // Copies the interpolator, both indices, alpha, interpolation mode and rotation from the
        // constraint set. Progress, bounds and zOrder stay unchanged.
        WidgetMotionState vs = this;
        vs.interpolator = Interpolator.fromName(sv.d.d);
        androidx.constraintlayout.widget.a_2.c_2 c = sv.d;
        vs.frameIndex = c.e;
        vs.targetIndex = c.b;
        vs.alpha = c.i;
        vs.interpolationMode = c.f;
        int drawMode = c.c;
        float propertyValue = sv.c.e;
        float w = sv.e.B;
        vs.rotationDegrees = w;
        // Null entries and attributes that are not animatable are skipped. A key already present
        // from an earlier call is overwritten.
        for (String str : sv.g.keySet()) {
            CustomAttribute custom = sv.g.get(str);
            if (custom != null) {
                if (custom.isAnimatable())
                    vs.customAttributes.put(str, custom);
            }
        }
    }

    /**
     * Builds the state for one keyframe between start and end. w and h are the parent size, used
     * only by positionType 2 in the second branch.
     */
    public WidgetMotionState(int w, int h, KeyFrameData motionPoint, WidgetMotionState start, WidgetMotionState end) {

        // When start has a target index, sizes and positions are interpolated directly on the
        // edges and that index is copied. Otherwise the second branch below derives the position
        // from the moving centre.
        if (start.targetIndex != -1) {
            float scaleWidth;
            float scaleHeight;
            float relLeft, relTop;

            float pathPosition = (float) motionPoint.framePosition / 100f;
            progress = pathPosition;
            interpolationMode = motionPoint.curveFit;
            relativeMode = motionPoint.positionType;
            // The overrides of size
            if (Float.isNaN(motionPoint.percentWidth)) {
                scaleWidth = pathPosition;
            } else {
                scaleWidth = motionPoint.percentWidth;
            }

            if (Float.isNaN(motionPoint.percentHeight)) {
                scaleHeight = pathPosition;
            } else {
                scaleHeight = motionPoint.percentHeight;
            }
            float startWidth = start.width;
            float startHeight = start.height;
            float endWidth = end.width;
            float endHeight = end.height;
            zOrder = progress;
            this.width = (int) ((endWidth - startWidth) * scaleWidth + startWidth);
            this.height = (int) ((endHeight - startHeight) * scaleHeight + startHeight);
            // Left and top come from a_2.g using percentX or percentY when set, else progress.
            // PositionType 2 instead takes percentX times the smaller size fraction and percentY
            // unchanged.
            switch(motionPoint.positionType){
                case 1:
                    relLeft = Float.isNaN(motionPoint.percentX) ? pathPosition : motionPoint.percentX;
                    left = a_2.g(end.left, start.left, relLeft, start.left);
                    relTop = Float.isNaN(motionPoint.percentY) ? pathPosition : motionPoint.percentY;
                    top = a_2.g(end.top, start.top, relTop, start.top);
                    break;
                case 2:
                    left = Float.isNaN(motionPoint.percentX) ? a_2.g(end.left, start.left, pathPosition, start.left) : motionPoint.percentX * Math.min(scaleHeight, scaleWidth);
                    top = Float.isNaN(motionPoint.percentY) ? a_2.g(end.top, start.top, pathPosition, start.top) : motionPoint.percentY;
                    break;
                default:
                    relLeft = Float.isNaN(motionPoint.percentX) ? pathPosition : motionPoint.percentX;
                    left = a_2.g(end.left, start.left, relLeft, start.left);
                    relTop = Float.isNaN(motionPoint.percentY) ? pathPosition : motionPoint.percentY;
                    top = a_2.g(end.top, start.top, relTop, start.top);
                    break;
            }

            targetIndex = start.targetIndex;
            interpolator = Interpolator.fromName(motionPoint.easing);
            frameIndex = motionPoint.arcMode;

            return;

        }
        // Second branch: the centre moves linearly with progress, and the size grows around that
        // centre.
        float pathPosition = (float) motionPoint.framePosition / 100f;
        progress = pathPosition;
        interpolationMode = motionPoint.curveFit;
        int var_type = motionPoint.positionType;
        float rel = Float.isNaN(motionPoint.percentWidth) ? pathPosition : motionPoint.percentWidth;
        float relY = Float.isNaN(motionPoint.percentHeight) ? pathPosition : motionPoint.percentHeight;

        float startWidth = start.width;
        float startHeight = start.height;
        float endWidth = end.width;
        float endHeight = end.height;
        zOrder = progress;
        switch (var_type) {
            case 2: {
                // position relative to the parent size
                float widthChange = (endWidth - startWidth) * rel;
                left = (int) (((endWidth / 2f + end.left) - (startWidth / 2f + start.left)) * pathPosition + start.left - widthChange / 2f);
                float heightChange = (endHeight - startHeight) * relY;
                top = (int) (((endHeight / 2f + end.top) - (startHeight / 2f + start.top)) * pathPosition + start.top - heightChange / 2f);
                width = (int) (startWidth + widthChange);
                height = (int) (startHeight + heightChange);
                relativeMode = 2;
                if (!Float.isNaN(motionPoint.percentX)) {
                    // percentX then places the widget within the parent's free width. For example,
                    // parent 1000, width 150 and percentX 0.5 give left 425; percentY does the
                    // same vertically.
                    int freeWidth = (int) (w - width);
                    left = (int) (motionPoint.percentX * freeWidth);
                }
                if (!Float.isNaN(motionPoint.percentY)) {
                    int freeHeight = (int) (h - height);
                    top = (int) (motionPoint.percentY * freeHeight);
                }
                targetIndex = targetIndex;
                break;
            }
            case 1: {
                // position along the path with a perpendicular offset
                float position = Float.isNaN(motionPoint.percentX) ? pathPosition : motionPoint.percentX;
                float ttleft = (endWidth / 2f + end.left) - (startWidth / 2f + start.left);
                float ttop = (endHeight / 2f + end.top) - (startHeight / 2f + start.top);
                float cleft = ttleft * position;
                float wi = (endWidth - startWidth) * rel;
                float halfW = wi / 2f;
                left = (int) (start.left + cleft - halfW);
                float ctop = position * ttop;
                float wj = (endHeight - startHeight) * relY;
                float halfH = wj / 2f;
                top = (int) (start.top + ctop - halfH);
                width = (int) (startWidth + wi);
                height = (int) (startHeight + wj);

                // percentY shifts the point perpendicular to the centre-to-centre vector, along
                // (-ttop, ttleft). With ttleft 300, ttop 0 and percentY 0.1, x is 0 and top grows
                // by 30.
                float start_deviation = Float.isNaN(motionPoint.percentY) ? 0.0f : motionPoint.percentY;
                float x = -ttop * start_deviation;
                float y = ttleft * start_deviation;
                relativeMode = 1;
                left = (int) (start.left + cleft - halfW);
                top = (int) (start.top + ctop - halfH);
                left += x;
                top += y;
                targetIndex = targetIndex;
                break;
            }
            default: {
                // Example: start left 0 width 100, end left 200 width 300, progress 0.25, no
                // overrides. Then distX = 350-50 = 300, distWidth = 50 and left = 300*0.25+0-25 =
                // 50 with width 150, so the centre at 125 lies a quarter of the way from 50 to
                // 350.
                float distX = (endWidth / 2f + end.left) - (startWidth / 2f + start.left);
                float distY = (endHeight / 2f + end.top) - (startHeight / 2f + start.top);
                float distWidth = (endWidth - startWidth) * rel;
                float halfWidth = distWidth / 2f;
                left = (int) (distX * pathPosition + start.left - halfWidth);
                float distH = (endHeight - startHeight) * relY;
                float halfHeight = distH / 2f;
                top = (int) (distY * pathPosition + start.top - halfHeight);
                width = (int) (startWidth + distWidth);
                height = (int) (startHeight + distH);

                // percentX and percentY replace progress per axis. crossPercentX and
                // crossPercentY, 0 when NaN, add a share of the other axis's centre distance, so
                // the point can leave the straight line.
                float ossl = Float.isNaN(motionPoint.percentX) ? pathPosition : motionPoint.percentX;
                float crossY = Float.isNaN(motionPoint.crossPercentY) ? 0.0f : motionPoint.crossPercentY;
                float ossTops = !Float.isNaN(motionPoint.percentY) ? motionPoint.percentY : pathPosition;
                float crossX = Float.isNaN(motionPoint.crossPercentX) ? 0.0f : motionPoint.crossPercentX;
                relativeMode = 0;
                left = (int) (crossX * distY + (ossl * distX + start.left) - halfWidth);
                top = (int) (distY * ossTops + (distX * crossY + start.top) - halfHeight);
                break;
            }
        }
        // Like the first branch, ends by setting the interpolator from the keyframe's easing name
        // and frameIndex from its arcMode.
        interpolator = Interpolator.fromName(motionPoint.easing);
        (frameIndex) = (motionPoint.arcMode);
    }
    public void setBounds(float l, float t, float w, float h) {
        left = l;
        top = t;
        width = w;
        height = h;
    }
    @Override
    public int compareTo(WidgetMotionState other) {
        // Compares zOrder only, so keyframe states sort by progress, and equal zOrder compares as
        // 0.
        return Float.compare(zOrder, other.zOrder);

    }

    /**
     * Whether the two values differ, treating two NaN values as equal.
     */
    public final boolean differs(float first, float second) {
        // Uses a tolerance of 1e-6, so 1.0f and 1.0000005f do not differ. One NaN and one number
        // differ, while two NaNs do not.
        if (!Float.isNaN(first) && !Float.isNaN(second)) {
            return Math.abs(first - second) > 1e-06F;
        }
        return Float.isNaN(first) != Float.isNaN(second);
    }

    public void initPathCurve(CountProvider curve,WidgetMotionState end) {
        // dx and dy point from end's centre to this state's centre.
        double dx = width / 2f + left - end.left - end.width / 2f;
        double dy = height / 2f + top - end.top - end.height / 2f;
        this.pathCurve = curve;
        // Overwrites left with the distance and top with an angle in radians. For example, a
        // centre 100 above end's (dx 0, dy -100) gives radius 100 and angle atan2(-100,0)+π/2 = 0.
        // A set rotationDegrees replaces the derived angle.
        left = (float) Math.hypot(dy, dx);
        top = (float) (Float.isNaN(rotationDegrees) ?  Math.atan2(dy, dx) + Math.PI / 2 : Math.toRadians(rotationDegrees));
    }
    public void getPosition(double p, int[] toInt, double[] data, float[] points, int offset) {
        float x = this.left;
        float y = this.top;
        float width = this.width;
        float height = this.height;
        // Each toInt entry says which value data[i] overrides: 1 for x, 2 for y, 3 for width, 4
        // for height. Other codes are ignored, and data must be at least as long as toInt.
        for (int i = 0; i < toInt.length; i++) {
            float v = (float) data[i];
            int type = toInt[i];
            switch (type){
                case 1:x=v;break;
                case 2:y=v;break;
                case 3:width=v;break;
                case 4:height=v;break;
            }
        }
        CountProvider c = pathCurve;
        // With a curve, x and y are the radius and angle from initPathCurve. In the example above,
        // angle 0 and radius 100 give x = cx - width/2 and y = cy - 100 - height/2, where (cx, cy)
        // is the curve's centre at p, putting the widget 100 above it.
        if(c!=null){
            float[] toD = new float[2];
            float[] slope = new float[2];
            float radius = x;
            c.getCenter(p,toD,slope);

            x = (float) (toD[0] + (Math.sin(y) * radius ) - width/ 2);
            y = (float) (toD[1] - (Math.cos(y) * radius ) - height/ 2);
        }
        // Writes the centre, not the top-left corner, into points at offset and offset+1.
        points[offset]= width / 2 + x + 0.0f;
        points[offset+1] = height / 2 + y + 0.0f;
    }


    public void interpolateBounds(float positionCur, float positionLinear, float[] points, int[] drawPath, double[] arr_freq, double[] arr_duration) {
        float xx = 0.0f;
        float tx = 0.0f;
        float ty = 0.0f;
        float xy = 0.0f;
        // Uses the same type codes as getPosition: 1 and 2 give the position, 3 and 4 the size.
        // arr_freq must be at least as long as drawPath, and absent types stay 0.
        for (int i = 0; i < drawPath.length; i++) {
            float data = (float) arr_freq[i];
            double duration = arr_duration[i];
            int type = drawPath[i];
            switch (type){
                case 1:tx = data;break;
                case 2:ty = data;break;
                case 3:xx = data;break;
                case 4:xy = data;break;
            }
        }
        // The 0* terms are zero, so lx and ly equal the position. Thus points[0] = tx +
        // xx*positionCur: tx 10, width 20 and positionCur 0.5 give 20, and points[1] works the
        // same vertically with positionLinear.
        float lx = tx-0*xx/2;
        float ly = ty-0*xy/2;
        points[0] = (xx*1+lx)*positionCur+(1-positionCur)*lx+0;
        points[1] = (xy*1+ly)*positionLinear+(1-positionLinear)*ly+0;
    }
}
