/*
 * Static helpers that forward to the matching MotionEvent methods, plus isFromSource, which tests
 * an event's input source bits.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventCompat {

  /**
   * @deprecated Use {@link MotionEvent#getActionMasked()} directly.
   */
  @Deprecated
  public static int getActionMasked(MotionEvent event) {
    return event.getActionMasked();
  }

  /**
   * @deprecated Use {@link MotionEvent#getActionIndex()} directly.
   */
  @Deprecated
  public static int getActionIndex(MotionEvent event) {
    return event.getActionIndex();
  }

  /**
   * @deprecated Use {@link MotionEvent#findPointerIndex(int)} directly.
   */
  @Deprecated
  public static int findPointerIndex(MotionEvent event, int pointerId) {
    return event.findPointerIndex(pointerId);
  }

  /**
   * @deprecated Use {@link MotionEvent#getPointerId(int)} directly.
   */
  @Deprecated
  public static int getPointerId(MotionEvent event, int pointerIndex) {
    return event.getPointerId(pointerIndex);
  }

  /**
   * @deprecated Use {@link MotionEvent#getX(int)} directly.
   */
  @Deprecated
  public static float getX(MotionEvent event, int pointerIndex) {
    return event.getX(pointerIndex);
  }

  /**
   * @deprecated Use {@link MotionEvent#getY(int)} directly.
   */
  @Deprecated
  public static float getY(MotionEvent event, int pointerIndex) {
    return event.getY(pointerIndex);
  }

  public static boolean isFromSource(MotionEvent event, int source) {
    // All mask bits must be set. A source of 0x1002 with mask 0x2 gives 0x2 and true, while mask
    // 0x1003 gives 0x1002 and false.
    return (event.getSource() & source) == source;
  }
}
