/*
 * Holds one linear equation of the solver in the form subject = constant + sum of coefficient
 * times variable. The subject lives in variable, the constant in constant, and the weighted terms
 * in an ArrayRowVariables built from the shared pools. The create methods, addTerm and
 * addErrorVariables write coefficients and the constant, then return this so calls can be chained.
 * ensurePositiveConstant, chooseSubject and pivot rewrite those same three fields in place, and
 * isValid, getKey and isEmpty read them back. reset and clear empty the row for reuse; only reset
 * also drops isFinal.
 */
package unnamed;


public class ArrayRow implements LinearSystem.Row {

    /**
     * Subject of the equation; null means the row has no subject yet, and toReadableString then
     * prints it as 0.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    /**
     * Term list owned by this row; it is created once in the constructor and is only emptied
     * afterwards, never replaced.
     */
    public final ArrayRowVariables variables;
    public boolean inUse = false;
    /**
     * Set by createRowDefinition, and by chooseSubject when no terms remain; reset clears it but
     * clear leaves it as it is.
     */
    public boolean isFinal = false;

    public ArrayRow(SolverPools variablePools) {
        variables = new ArrayRowVariables(this,variablePools);
    }

    /**
     * A restricted subject needs a constant that is not negative (0 passes); an UNRESTRICTED
     * subject accepts any constant, and a null subject is never valid.
     */
    public boolean isValid() {
        return variable != null && (variable.type == SolverVariable.Type.UNRESTRICTED || !(constant < 0f));
    }

    @Override
    public String toString() {
        return toReadableString();
    }

    /**
     * Prints the equation with signs folded into the separators. For example, subject x, constant
     * 5 and terms a:1, b:-2 print as "x = 5.0 + a - 2.0 b".
     */
    String toReadableString() {
        String s = "";
        if (variable == null) {
            s += "" + "0";
        } else {
            s += variable;
        }
        s += " = ";

        boolean addedVariable = false;
        // A zero constant is left out, so the first printed term decides the leading sign.
        if (constant != 0) {
            s += constant;
            addedVariable = true;
        }

        int count = variables.size;
        for (int i = 0; i < count; i++) {
            SolverVariable v = variables.variableAt(i);
            // Empty slots and zero coefficients are skipped, so they never print as "+ 0.0 v".
            if (v == null) {
                continue;
            }
            float amount = variables.valueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();

            if (!addedVariable) {
                // first time
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }
            // A coefficient of exactly 1 prints the bare name, while others print as value, space,
            // name.
            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }
            addedVariable = true;
        }
        // When there is no constant and no non-zero term, the right side reads "0.0" instead of
        // staying empty.
        if (!addedVariable) {
            s += "0.0";
        }
        return s;
    }

    /**
     * Unlike clear, this also resets isFinal; neither method touches inUse.
     */
    public void reset() {
        variable = null;
        variables.clear();
        constant = 0;
        isFinal = false;
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        // The LinearSystem argument is not used here. Only the avoid flags reach the term list,
        // with no single excluded variable.
        return variables.getPivotCandidate(avoid, null);
    }

    @Override
    public void initFromRow(LinearSystem.Row variable) {
        // Only the term list of another ArrayRow is copied. The subject here becomes null, and
        // this row's own constant is kept, not taken from the source. A row of any other Row type
        // leaves this row untouched.
        if (variable instanceof ArrayRow) {
            final ArrayRow copiedRow = (ArrayRow) variable;
            this.variable = null;
            variables.clear();
            for (int i = 0; i < copiedRow.variables.size; i++) {
                SolverVariable var = copiedRow.variables.variableAt(i);
                float value = copiedRow.variables.valueAt(i);
                variables.add(var, value, true);
            }
        }
    }

    @Override
    public void clear() {
        variables.clear();
        variable = null;
        constant = 0;
    }

    public boolean hasVariable(SolverVariable variable) {
        return variables.contains(variable);
    }

    /**
     * The weight grows by a factor of 1000 per strength level: 1 for strength 1 or anything
     * unlisted, then 1e3, 1e6, 1e9 and 1e12 for strengths 2 to 5. One unit of a stronger error
     * therefore outweighs 1000 units of the next weaker one.
     */
    @Override
    public void addError(SolverVariable variable) {
        // stronger errors get a larger weight
        float amount = 1;
        if (variable.strength == 2) {
            amount = 1000;
        } else if (variable.strength == 3) {
            amount = 1000000;
        } else if (variable.strength == 4) {
            amount = 1000000000;
        } else if (variable.strength == 5) {
            amount = 1000000000000L;
        }
        variables.put(variable, amount);
    }

    /**
     * Pins v to a fixed value as v = value with no terms, stores the value in v.computedValue, and
     * marks the row final.
     */
    public ArrayRow createRowDefinition(SolverVariable v, int value) {
        variable = v;
        v.computedValue = value;
        constant = value;
        isFinal = true;
        return this;
    }

    /**
     * Encodes 0 = constant + c·v with the constant kept non-negative. For value 5 this is 0 = 5 -
     * v; for value -3 it is 0 = 3 + v. Both give v = value, and the subject is left unset.
     */
    public ArrayRow createRowEquals(SolverVariable v, int value) {
        if (value < 0) {
            constant = value * -1;
            variables.put(v, 1);
        } else {
            constant = value;
            variables.put(v, -1);
        }
        return this;
    }

    /**
     * Both sign branches encode A = B + margin. Margin 4 gives 0 = 4 - A + B, and margin -4 flips
     * the terms to 0 = 4 + A - B. A zero margin leaves the current constant untouched.
     */
    public ArrayRow createRowEqualVariables(SolverVariable variableA, SolverVariable variableB, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            constant = margin;
        }
        if (!inverse) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
        }
        return this;
    }

    public ArrayRow addTerm(SolverVariable variable, int value) {
        variables.put(variable, value);
        return this;
    }

    /**
     * Both branches encode A = B + margin + slack. For margin -3 the row becomes 0 = 3 + A - B -
     * slack, which is the same equation with the sign folded into the terms. With a non-negative
     * slack this keeps A at or above B + margin.
     */
    public ArrayRow createRowGreaterThan(SolverVariable variableA, SolverVariable variableB,
                          SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            constant = margin;
        }

        if (!inverse) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            variables.put(slack, 1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(slack, -1);
        }
        return this;
    }

    /**
     * Same pattern with the slack subtracted: both branches encode A = B + margin - slack. With a
     * non-negative slack this keeps A at or below B + margin.
     */
    public ArrayRow createRowLowerThan(SolverVariable variableA, SolverVariable variableB,
                          SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            constant = margin;
        }

        if (!inverse) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            variables.put(slack, -1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(slack, 1);
        }
        return this;
    }

    /**
     * Encodes A - B = r·(C - D) with the constant set to 0. r is 1 when biasPercent is 0 or bias
     * equals percent. bias 0 gives A = B, and percent 0 gives C = D. Otherwise r = bias/percent:
     * bias 2 with percent 4 gives A - B = 0.5·(C - D). Checking biasPercent and percent first
     * keeps the ratio line from dividing by them when they are zero.
     */
    public ArrayRow createRowEqualMatchDimensions(float bias, float biasPercent,
                          float percent, SolverVariable A, SolverVariable B, SolverVariable C,
                          SolverVariable D) {
        constant = 0;
        if (biasPercent == 0 || bias == percent) {
            variables.put(A, 1);
            variables.put(B, -1);
            variables.put(D, 1);
            variables.put(C, -1);
        } else if (bias == 0) {
            variables.put(A, 1);
            variables.put(B, -1);
        } else if (percent == 0) {
            variables.put(C, 1);
            variables.put(D, -1);
        } else {
            float ratio = (bias / biasPercent) / (percent / biasPercent);
            variables.put(A, 1);
            variables.put(B, -1);
            variables.put(D, ratio);
            variables.put(C, -ratio);
        }
        return this;
    }

    public ArrayRow createRowCentering(SolverVariable variable, SolverVariable barrier,
                          int startMargin, float bias,
                          SolverVariable endPosition, SolverVariable endMargin, int endPositionStrength) {
        // When barrier and endPosition are the same variable, the row is variable + endMargin =
        // 2·barrier, so the barrier sits halfway between them. The margins and bias are ignored,
        // and the constant is not changed.
        if (barrier == endPosition) {
            this.variables.put(variable, 1);
            this.variables.put(endMargin, 1);
            this.variables.put(barrier, -2);
            return this;
        }
        // An even split, encoded as variable - barrier - startMargin = endPosition - endMargin -
        // endPositionStrength. The constant is written only when one of the two margins is
        // positive.
        if (bias == 0.5f) {
            this.variables.put(variable, 1);
            this.variables.put(barrier, -1);
            this.variables.put(endPosition, -1);
            this.variables.put(endMargin, 1);
            if (startMargin > 0 || endPositionStrength > 0) {
                constant = (-startMargin + endPositionStrength);
            }
        } else if (bias <= 0f) {
            this.variables.put(variable, -1);
            this.variables.put(barrier, 1);
            constant = startMargin;
        } else if (bias >= 1) {
            this.variables.put(endPosition, -1);
            this.variables.put(endMargin, 1);
            constant = endPositionStrength;
        } else {
            // Weighted split: (1 - bias)·(variable - barrier - startMargin) = bias·(endPosition -
            // endMargin - endPositionStrength). For bias 0.25 the two sides are weighted 0.75 and
            // 0.25.
            float bias2 = 1 - bias;
            this.variables.put(variable, bias2 * 1);
            this.variables.put(barrier, bias2 * -1);
            this.variables.put(endPosition, -1 * bias);
            this.variables.put(endMargin, 1 * bias);
            if (startMargin > 0 || endPositionStrength > 0) {
                constant = (-startMargin * bias2) + (endPositionStrength * bias);
            }
        }
        return this;
    }

    /**
     * Adds one error variable with coefficient +1 and one with -1, both of the same strength, so
     * their difference can take up a mismatch in either direction.
     */
    public ArrayRow addErrorVariables(LinearSystem system, int strength) {
        SolverVariable error = system.createErrorVariable(strength, "ep");
        variables.put(error, 1);
        SolverVariable error2 = system.createErrorVariable(strength, "em");
        variables.put(error2, -1);
        return this;
    }

    /**
     * Encodes A = (1 - percent)·B + percent·C, a point a fraction percent of the way from B to C.
     * For percent 0.3 this is A = 0.7·B + 0.3·C.
     */
    public ArrayRow createRowDimensionPercent(SolverVariable A, SolverVariable B,
                          SolverVariable C, float percent) {
        variables.put(A, -1);
        variables.put(B, 1 - percent);
        variables.put(C, percent);
        return this;
    }

    /**
     * Encodes A - B = percent·(C - D), which ties one span to a multiple of another.
     */
    public ArrayRow createRowDimensionRatio(SolverVariable A, SolverVariable B, SolverVariable C,
                          SolverVariable D, float percent) {
        variables.put(A, -1);
        variables.put(B, 1);
        variables.put(C, percent);
        variables.put(D, -percent);
        return this;
    }

    /**
     * Encodes (C + D)/2 - (A + B)/2 = percent: the midpoint of C and D lies percent above the
     * midpoint of A and B.
     */
    public ArrayRow createRowWithAngle(SolverVariable A, SolverVariable B, SolverVariable C,
                          SolverVariable D, float percent) {
        variables.put(C, 0.5f);
        variables.put(D, 0.5f);
        variables.put(A, -0.5f);
        variables.put(B, -0.5f);
        constant = -percent;
        return this;
    }

    /**
     * Multiplies the whole equation by -1, passing the terms through variables.invert together
     * with the constant. isValid needs a constant that is not negative for a restricted subject.
     */
    public void ensurePositiveConstant() {
        if (constant < 0) {
            constant *= -1;
            variables.invert();
        }
    }

    /**
     * Returns true when variables.chooseSubject finds no candidate, so the row keeps its current
     * subject. Otherwise the row pivots on the candidate and returns false. In either case, a row
     * left with no terms is marked final.
     */
    public boolean chooseSubject(LinearSystem system) {
        SolverVariable pivotCandidate = variables.chooseSubject(system);
        boolean addedExtra;
        if (pivotCandidate == null) {
            addedExtra = true;
        } else {
            pivot(pivotCandidate);
            addedExtra = false;
        }
        if (variables.size == 0) {
            isFinal = true;
        }
        return addedExtra;
    }

    public SolverVariable pickPivot(SolverVariable except) {
        return variables.getPivotCandidate(null, except);
    }

    /**
     * Solves the row for v. For x = 4 + 2y + z pivoted on y: x moves into the terms as -1, giving
     * 0 = 4 - x + 2y + z. y's coefficient 2 is taken out and negated to -2, and the constant and
     * terms are divided by it, giving y = -2 + 0.5x - 0.5z.
     */
    public void pivot(SolverVariable v) {
        if (variable != null) {
            variables.put(variable, -1);
            variable = null;
        }
        float amount = variables.remove(v, true) * -1;
        variable = v;
        // A negated coefficient of exactly 1 already leaves the row solved, so the division is
        // skipped.
        if (amount == 1) {
            return;
        }
        constant /= amount;
        variables.divideByAmount(amount);
    }

    @Override
    public SolverVariable getKey() {
        return variable;
    }

    /**
     * Empty means no subject, a zero constant and no terms; isFinal and inUse are not checked.
     */
    public boolean isEmpty() {
        return (variable == null
                && constant == 0
                && variables.size == 0);
    }

}
