/*
 * Stores a row's terms as two parallel lists, vars and values, where index i of one matches index
 * i of the other. Lookups compare variables by identity with a linear scan. Every mutator keeps
 * the two lists in step, so a zero coefficient is never stored: put removes the term, and add
 * removes it when the sum falls inside EPSILON. The pivot and subject choices then read these
 * terms in insertion order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The terms of one ArrayRow: variables with their coefficients, in insertion order.
 */
public class ArrayRowVariables {
    private static final float EPSILON = 0.001f;

    private final ArrayRow row;
    private final SolverPools pools;
    private final ArrayList<SolverVariable> vars = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();
    /**
     * Kept equal to vars.size(); every time a term is added or removed, this count changes
     * together with the two lists.
     */
    int size = 0;

    ArrayRowVariables(ArrayRow row, SolverPools pools) {
        this.row = row;
        this.pools = pools;
    }

    SolverVariable variableAt(int index) {
        return vars.get(index);
    }

    float valueAt(int index) {
        return values.get(index);
    }

    private int indexOf(SolverVariable variable) {
        for (int i = 0; i < size; i++) {
            if (vars.get(i) == variable) {
                return i;
            }
        }
        return -1;
    }

    boolean contains(SolverVariable variable) {
        return indexOf(variable) != -1;
    }

    /** Sets the coefficient of variable; zero removes the term. */
    void put(SolverVariable variable, float value) {
        if (value == 0) {
            remove(variable, true);
            return;
        }
        int i = indexOf(variable);
        if (i == -1) {
            vars.add(variable);
            values.add(value);
            size++;
        } else {
            values.set(i, value);
        }
    }

    /** Adds value to the coefficient of variable; a sum near zero removes the term. */
    void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Adding zero never changes a term, so the method returns early, even for an absent
        // variable.
        if (value == 0) {
            return;
        }
        int i = indexOf(variable);
        if (i == -1) {
            put(variable, value);
            return;
        }
        float sum = values.get(i) + value;
        // Example: 0.5 plus -0.4995 gives 0.0005, which is inside the band of plus or minus 0.001,
        // so the term is dropped instead of kept as rounding noise.
        if (sum > -EPSILON && sum < EPSILON) {
            remove(variable, removeFromDefinition);
        } else {
            values.set(i, sum);
        }
    }

    /** Removes the term and returns its coefficient, 0 when absent. */
    float remove(SolverVariable variable, boolean removeFromDefinition) {
        int i = indexOf(variable);
        if (i == -1) {
            return 0;
        }
        // i is an int, so both calls use the remove-by-index overload; values.remove returns the
        // Float that is unboxed as the result.
        vars.remove(i);
        size--;
        return values.remove(i);
    }

    void clear() {
        vars.clear();
        values.clear();
        size = 0;
    }

    void invert() {
        for (int i = 0; i < size; i++) {
            values.set(i, values.get(i) * -1);
        }
    }

    /**
     * amount must not be zero; float division by zero would turn every coefficient infinite or
     * NaN.
     */
    void divideByAmount(float amount) {
        for (int i = 0; i < size; i++) {
            values.set(i, values.get(i) / amount);
        }
    }

    /**
     * A restricted variable with a negative coefficient, the most negative first, skipping the
     * ones marked in avoid (by id) and exclude.
     */
    SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        SolverVariable candidate = null;
        float best = 0;
        for (int i = 0; i < size; i++) {
            SolverVariable v = vars.get(i);
            float value = values.get(i);
            if (v == exclude || value >= 0) {
                continue;
            }
            if (avoid != null && v.id >= 0 && v.id < avoid.length && avoid[v.id]) {
                continue;
            }
            if (v.type == SolverVariable.Type.UNRESTRICTED) {
                continue;
            }
            // The strict comparison keeps the earlier term on ties. Example: coefficients -1 then
            // -3 give the -3 variable.
            if (candidate == null || value < best) {
                candidate = v;
                best = value;
            }
        }
        return candidate;
    }

    /**
     * The variable to make the row's subject: an unrestricted one first, else a restricted one with
     * a negative coefficient (so the constant keeps its sign), else null.
     */
    SolverVariable chooseSubject(LinearSystem system) {
        SolverVariable restricted = null;
        for (int i = 0; i < size; i++) {
            SolverVariable v = vars.get(i);
            float value = values.get(i);
            if (v.type == SolverVariable.Type.UNRESTRICTED) {
                // An unrestricted variable wins whatever the sign of its coefficient. The
                // restricted fallback is the first negative one, not the most negative.
                return v;
            }
            if (restricted == null && value < 0) {
                restricted = v;
            }
        }
        return restricted;
    }
}
