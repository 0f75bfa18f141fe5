/*
 * A Date built from epoch milliseconds or from another Date's time.
 */
package de.brilevel.simdashboard.api.objects;

import java.util.Date;

public class DateTime extends Date {
    public DateTime(long date) {
        super(date);
    }

    public DateTime(Date date) {
        super(date.getTime());
    }
}
