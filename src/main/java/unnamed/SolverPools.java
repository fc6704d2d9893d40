/*
 * Holds, as public fields, two object pools created with size 256 for ArrayRow and SolverVariable,
 * plus a 32-slot candidate array.
 */
package unnamed;


public class SolverPools {
    public Pools.Pool<ArrayRow> arrayRowPool = new Pools.SimplePool<>(256);
    public Pools.Pool<SolverVariable> solverVariablePool = new Pools.SimplePool<>(256);
    public SolverVariable[] mAlreadyTestedCandidates = new SolverVariable[32];
}
