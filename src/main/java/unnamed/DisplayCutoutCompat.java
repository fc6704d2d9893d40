/*
 * Value wrapper around an arbitrary object. Its equality, hash and text all delegate to the
 * wrapped object, so two wrappers of equal objects are equal.
 */
package unnamed;

public final class DisplayCutoutCompat {

  /**
   * Never null here: the private constructor is called only from wrap, which returns null instead
   * of wrapping null.
   */
  private final Object cutout;

  private DisplayCutoutCompat(Object cutout) {
    this.cutout = cutout;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DisplayCutoutCompat other = (DisplayCutoutCompat) o;
    return cutout == null ? other.cutout == null : cutout.equals(other.cutout);
  }

  @Override
  public int hashCode() {
    return cutout == null ? 0 : cutout.hashCode();
  }

  @Override
  public String toString() {
    return "DisplayCutoutCompat{" + cutout + "}";
  }
  
  /**
   * Wraps a {@link Object}, or returns null for null.
   */
  static DisplayCutoutCompat wrap(Object cutout) {
    return cutout == null ? null : new DisplayCutoutCompat(cutout);
  }
}
