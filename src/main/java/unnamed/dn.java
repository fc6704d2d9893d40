/*
 * Four public mutable int fields giving a rectangle's position and size.
 */
package unnamed;

/**
 * Head rectangle a guideline keeps (GuidelineWidget.mHead); nothing reads it yet.
 */
public class dn {
    public int x;
    public int y;
    public int width;
    public int height;
}
