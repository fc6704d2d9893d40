/*
 * Adds a public type field next to the base class's state. The field is set from the constructor
 * argument after the superclass constructor has run.
 */
package unnamed;

/**
 * Solver variable of the constraint-solver copy: the served solver's variable (its Type, strength,
 * computedValue, reset) plus the type field the copy reads directly.
 */
public class SolverVariable extends androidx.constraintlayout.solver.SolverVariable {
    public Type type;

    public SolverVariable(Type type, String prefix) {
        super(type, prefix);
        this.type = type;
    }
}
