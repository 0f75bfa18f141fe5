/*
 * Keeps one compiled formula for a single preference key and rebuilds it only when the text stored
 * under that key changes. update() reads the key from a preferences JSON object, compiles the
 * text, validates it against one test fill type and records whether it is valid or failed.
 * evaluate() runs the compiled formula on an array of results and remembers the caller's index,
 * which isIndexChanged compares against later. A failed compile stores the message and clears the
 * formula and the remembered text, so the next update() tries to compile the same text again.
 */
package de.brilevel.simdashboard.widget;

import android.text.TextUtils;

import de.brilevel.simdashboard.data.FillTypeInfo;

import formula.Formula;
import formula.FormulaResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FormulaHolder {
    private Formula formula;
    private String key;
    /**
     * Source text of the last formula that compiled and validated; update() compares the new text
     * against it to skip unchanged formulas.
     */
    private String lastText = "";
    private boolean valid;
    private boolean hasError;
    private String errorMessage = "";
    private int lastIndex = 0;

    public FormulaHolder(String name) {
        valid =
                hasError =
                false;
        formula = null;
        key = name;
    }

    private void reset() {
        lastText = "";
        valid = false;
        formula = null;
        lastIndex = 0;
    }

    /**
     * Any exception from compute becomes a null result, including the NullPointerException when no
     * formula is compiled, so callers must handle null; lastIndex is recorded even when the
     * computation fails.
     */
    public FormulaResult evaluate(FormulaResult[] values, int index) {
        FormulaResult result = null;
        try {
            result = formula.compute(values);
        } catch (Exception e) {
            result = null;
        }
        lastIndex = index;
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An error is reported only while no valid formula exists, so a later successful compile hides
     * it even before hasError is reset.
     */
    public boolean hasError() {
        return !valid && hasError;
    }

    public boolean isIndexChanged(int index) {
        return index != lastIndex;
    }

    public boolean isValid() {
        return valid;
    }

    public void resetIndex() {
        lastIndex = 0;
    }

    /**
     * Returns false on every path, so callers learn the outcome from isValid and hasError; a
     * missing key discards the formula without setting an error.
     */
    public boolean update(JSONObject preferencesJson) {
        try {
            if (!preferencesJson.has(key)) {
                reset();
                return false;
            } else {
                var newFormula = preferencesJson.getString(key);
                if (TextUtils.equals(newFormula, lastText))
                    return false;

                //Recompile
                valid = false;
                formula = new Formula(newFormula);
                //Validate
                formula.validate(Arrays.asList(new FillTypeInfo("Test", "TEST", 10, 100)));
                lastText = newFormula;
                lastIndex = 0;
                valid = true;
                hasError = false;
            }
        } catch (JSONException e) {
            return false;
        } catch (Exception ex) {
            hasError = true;
            // The message is stored before reset(), which clears neither errorMessage nor
            // hasError, so both survive the reset.
            errorMessage = app.util.DashboardUtils.safeString(ex.getMessage());
            reset();
        }
        return false;
    }
}
