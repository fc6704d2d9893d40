/*
 * ai starts as four null slots, and aj starts at zero.
 */
package unnamed;

/**
 * Widget that refers to other widgets (barriers and the like): ai holds them, aj counts them.
 */
public class Helper extends ConstraintWidget {
    protected ConstraintWidget[] ai = new ConstraintWidget[4];
    protected int aj = 0;
}
