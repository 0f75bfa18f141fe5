/*
 * Mutable result of a button assignment with chainable setters; it starts unsuccessful, assigned,
 * and with failure code -1 until setters change it.
 */
package de.brilevel.simdashboard.data;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AssignButtonResult {

    @Getter
    boolean mSuccess = false;
    @Getter
    boolean mAssigned = true;
    @Getter
    int mFailureCode = -1;
    @Getter
    String mFailureMsg = "";
}
