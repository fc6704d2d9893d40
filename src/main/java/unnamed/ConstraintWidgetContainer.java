package unnamed;

/**
 * Root widget of a layout solved by the constraint-solver copy; its children's parent.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
}
