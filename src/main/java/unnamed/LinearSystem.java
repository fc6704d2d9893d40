/*
 * Anchors' variables are made or numbered by a(Object). Equalities, inequalities and percent
 * positions are turned into rows, and each row is added through a(ArrayRow), which keeps every
 * row's right side free of any subject. After each addition every subject's computedValue is reset
 * to its row's constant, and b(Object) reads it back rounded. Anchor, error and slack variables
 * all take their ids from one counter.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Equation system of the constraint-solver copy. Each added row is solved for one subject variable
 * and kept in terms of the variables that are no row's subject; those stay at 0, so a subject's
 * value is its row's constant.
 */
public class LinearSystem {

    interface Row {
        SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid);

        void clear();

        void initFromRow(Row row);

        void addError(SolverVariable variable);

        SolverVariable getKey();

        boolean isEmpty();
    }

    /**
     * Shared by every row from createRow and by anchors resolved in a(Object), so all of them draw
     * from one pool.
     */
    private final SolverPools pools = new SolverPools();
    private final ArrayList<ArrayRow> rows = new ArrayList<>();
    /**
     * Last id handed out. It is pre-incremented, so ids start at 1, and an id of 0 or less marks a
     * variable that is not yet numbered.
     */
    private int variablesId = 0;

    ArrayRow createRow() {
        return new ArrayRow(pools);
    }

    public SolverVariable createErrorVariable(int strength, String prefix) {
        SolverVariable variable = new SolverVariable(SolverVariable.Type.ERROR, prefix);
        variable.id = ++variablesId;
        variable.strength = strength;
        return variable;
    }

    private SolverVariable createSlackVariable() {
        SolverVariable variable = new SolverVariable(SolverVariable.Type.SLACK, null);
        variable.id = ++variablesId;
        return variable;
    }

    /** The variable of an anchor, made on first use. */
    public SolverVariable a(Object anchor) {
        // Any other object yields null instead of a variable.
        if (!(anchor instanceof ConstraintAnchor)) {
            return null;
        }
        ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
        if (constraintAnchor.getResolutionNode() == null) {
            constraintAnchor.resolve(pools);
        }
        SolverVariable variable = constraintAnchor.getResolutionNode();
        // Numbers the variable only once; later calls reuse the id it already has.
        if (variable.id <= 0) {
            variable.id = ++variablesId;
        }
        return variable;
    }

    /** The solved value of an anchor, rounded. */
    public int b(Object anchor) {
        SolverVariable variable = ((ConstraintAnchor) anchor).getResolutionNode();
        if (variable == null) {
            return 0;
        }
        // Adds 0.5 and then truncates, e.g. 12.5 → 13.0 → 13 and 12.4 → 12.9 → 12.
        return (int) (variable.computedValue + 0.5f);
    }

    /** a = b + margin; strengths below 6 (fixed) may give way through error variables. */
    public void c(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.createRowEqualVariables(a, b, margin);
        // At strength 6 the row gets no error variables and must hold exactly.
        if (strength != 6) {
            row.addErrorVariables(this, strength);
        }
        a(row);
    }

    /** a >= b + margin. */
    public void a(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        // A fresh slack variable turns the inequality into an equation that a row can hold.
        row.createRowGreaterThan(a, b, createSlackVariable(), margin);
        if (strength != 6) {
            row.addErrorVariables(this, strength);
        }
        a(row);
    }

    /** v = (1 - percent) * begin + percent * end. */
    public static ArrayRow a(LinearSystem system, SolverVariable v, SolverVariable begin, SolverVariable end,
                             float percent, boolean withError) {
        // The row is returned without being added, so the caller must pass it to a(ArrayRow)
        // itself.
        ArrayRow row = system.createRow();
        if (withError) {
            row.addErrorVariables(system, 1);
        }
        return row.createRowDimensionPercent(v, begin, end, percent);
    }

    /** Adds a row: known subjects are substituted in, the row is solved for a new subject. */
    public void a(ArrayRow row) {
        if (row == null) {
            return;
        }
        // A row without a subject first has every known subject replaced by its definition, then
        // picks its own subject. A row that chooseSubject answers with true, or that still has no
        // subject, is dropped. A row that arrives with its subject already set is taken as it is.
        if (row.variable == null) {
            substitute(row);
            if (row.chooseSubject(this) || row.variable == null) {
                // nothing left to solve for
                return;
            }
        }
        // Removes the new subject from every earlier row, so no right side mentions any subject.
        // E.g. with x = 5 + 2y stored, adding y = 3 turns the x row into x = 11.
        for (ArrayRow other : rows) {
            if (other.hasVariable(row.variable)) {
                replace(other, row);
            }
        }
        rows.add(row);
        // Free variables count as 0, so each subject's value is just its constant; all rows are
        // refreshed because any of them may have changed.
        for (ArrayRow r : rows) {
            r.variable.computedValue = r.constant;
        }
    }

    private void substitute(ArrayRow row) {
        for (ArrayRow definition : rows) {
            if (row.hasVariable(definition.variable)) {
                replace(row, definition);
            }
        }
    }

    /** Puts definition's right side in place of its subject within row. */
    private static void replace(ArrayRow row, ArrayRow definition) {
        // amount is the coefficient of the subject in row, e.g. 2 for row = 1 + 2s with s = 4 +
        // 3z, giving row = 9 + 6z.
        float amount = row.variables.remove(definition.variable, true);
        row.constant += amount * definition.constant;
        for (int i = 0; i < definition.variables.size; i++) {
            row.variables.add(definition.variables.variableAt(i), amount * definition.variables.valueAt(i), true);
        }
    }
}
