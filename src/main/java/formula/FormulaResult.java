package formula;

/**
 * One item a Formula is evaluated against. Its properties are the variables of the formula.
 */
public interface FormulaResult {
    Object getProperty(String name);
}
