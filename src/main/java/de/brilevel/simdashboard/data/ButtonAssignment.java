/*
 * Chainable record of a GUID, an action and a button index; the m prefix is dropped from accessor
 * names, e.g. getAction().
 */
package de.brilevel.simdashboard.data;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m", chain = true)
public class ButtonAssignment {
    String mGuid;
    @Getter
    int mAction;
    @Getter
    int mButtonIndex;
}
