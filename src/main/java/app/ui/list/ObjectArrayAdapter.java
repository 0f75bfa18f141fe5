/*
 * Abstract ArrayAdapter subclass that passes its context, layout resource and object array
 * straight to ArrayAdapter.
 */
package app.ui.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ObjectArrayAdapter extends ArrayAdapter{

    private final Collection values = new ArrayList();

    public ObjectArrayAdapter(Context context, int resourceId, Object[] source) {
        super(context, resourceId, source);
    }
}
