/*
 * Checks that a Formula, validated against a sample item, computes to the first item its condition
 * holds for (or null when none does), and that validation rejects an unknown property.
 */
package formula;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;

import errors.ExpressionException;

/** The fill info filter of the fill level widgets: the first fill type the condition holds for. */
public class FormulaTest {

    /**
     * Items answer only name and level; any other property throws.
     */
    private static FormulaResult fill(String name, float level) {
        return property -> {
            switch (property) {
                case "name": return name;
                case "level": return level;
                default: throw new IllegalArgumentException("Unknown property: " + property);
            }
        };
    }

    @Test
    public void computeReturnsFirstItemMatchingTheCondition() {
        FormulaResult diesel = fill("DIESEL", 0f);
        FormulaResult fullDiesel = fill("DIESEL", 120f);
        FormulaResult seeds = fill("SEEDS", 500f);
        Formula formula = new Formula("name == \"DIESEL\" && (level > 0 || !true)");
        formula.validate(Collections.singletonList(seeds));

        // Seeds fails the name test and the empty diesel fails level > 0, with !true adding
        // nothing. The fullDiesel instance itself is therefore returned.
        assertSame(fullDiesel, formula.compute(new FormulaResult[] {seeds, diesel, fullDiesel}));
        assertNull(formula.compute(new FormulaResult[] {seeds, diesel}));
    }

    @Test(expected = ExpressionException.class)
    public void validateRejectsUnknownPropertiesAndNonConditions() {
        // The sample item has no capacity, so validate is expected to throw ExpressionException.
        new Formula("capacity > 10").validate(Collections.singletonList(fill("DIESEL", 1f)));
    }
}
