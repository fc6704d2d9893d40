/*
 * Immutable two-value holder whose equality compares both fields with null-tolerant equals.
 */
package unnamed;

public class Pair3<F, S> {

    public final F first;
    public final S second;

    public Pair3(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair3)) {
            return false;
        }
        Pair3<?, ?> p = (Pair3<?, ?>) o;
        return ObjectUtil.equalsSafe(p.first, first) && ObjectUtil.equalsSafe(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with null counted as 0. Pair3.of(a, null) therefore hashes like
        // a, and swapped pairs hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // Prints as Pair{first second}, for example Pair{1 2}.
        return "Pair{" +
                first +
                " " + second +
                "}";
    }

    public static <A, B> Pair3<A, B> of(A a, B b) {
        return new Pair3<>(a, b);
    }
}
