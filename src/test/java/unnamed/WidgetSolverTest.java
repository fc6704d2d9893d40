/*
 * Exercises WidgetSolver on two widgets linked by strong anchor connections, and checks a
 * connection between two anchors that is refused. It also places two guideline widgets with a
 * LinearSystem against their parent container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class WidgetSolverTest {

    @Test
    public void placesWidgetAgainstItsAnchorTargets() {
        ConstraintWidget a = new ConstraintWidget();
        a.c(10, 60);
        a.d(7, 47);
        ConstraintWidget b = new ConstraintWidget();
        b.W = true;
        b.E = 30;
        b.F = 20;
        b.s.connect(a.u, 5, ConstraintAnchor.ConnectionStrength.STRONG, 0);
        b.t.connect(a.t, 0, ConstraintAnchor.ConnectionStrength.STRONG, 0);

        WidgetSolver solver = new WidgetSolver(Arrays.asList(a, b));
        // Of the two widgets passed in, only a is expected in the sorted list.
        assertEquals(Arrays.asList(a), solver.getSortedWidgets());
        solver.resolveAll();

        assertEquals(65, b.I);
        assertEquals(30, b.q());
        assertEquals(7, b.J);
        assertEquals(20, b.s());
    }

    @Test
    public void refusesConnectionAcrossAxes() {
        ConstraintWidget a = new ConstraintWidget();
        ConstraintWidget b = new ConstraintWidget();
        // connect returns false for this anchor pair and must leave the anchor with no target.
        assertEquals(false, b.s.connect(a.t, 0, ConstraintAnchor.ConnectionStrength.STRONG, 0));
        assertEquals(null, b.s.getTarget());
    }

    @Test
    public void guidelineFollowsParentThroughLinearSystem() {
        ConstraintWidgetContainer parent = new ConstraintWidgetContainer();
        parent.c(0, 400);
        parent.d(0, 300);
        GuidelineWidget begin = new GuidelineWidget();
        begin.setOrientation(1);
        begin.D = parent;
        begin.setGuideBegin(100);
        GuidelineWidget percent = new GuidelineWidget();
        percent.setOrientation(1);
        percent.D = parent;
        percent.setGuidePercent(0.75f);

        // All three widgets go through a on the system before either guideline's c, and the
        // assertions read positions only after those calls.
        LinearSystem system = new LinearSystem();
        parent.a(system);
        begin.a(system);
        percent.a(system);
        begin.c(system);
        percent.c(system);

        assertEquals(100, begin.I);
        assertEquals(300, begin.s());
        // The percent guideline's expected 300 is 0.75 of the 400 passed to parent.c.
        assertEquals(300, percent.I);
    }
}
