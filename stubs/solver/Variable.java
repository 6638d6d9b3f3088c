// Stand-in for constraintlayout's SolverVariable (goalStrengthVector is package-private): the nine goal strengths a row prints.
package solver;

public final class Variable {
    public final float[] strengths = new float[9];
}
