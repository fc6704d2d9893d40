/*
 * Immutable two-value holder; the constructor accepts nulls for either value.
 */
package unnamed;

public class ResultPair<T0,T1> {
    public final T0 first;
    public final T1 second;

    public ResultPair(T0 first, T1 second) {
        this.first = first;
        this.second = second;
    }


}
