/*
 * Mutable pair with public fields; equals is not overridden, so two pairs compare by identity.
 */
package unnamed;

public class Pair2<S, F> {

    public S first;
    public F second;

    public Pair2(S first, F second) {
        this.first = first;
        this.second = second;
    }

}
