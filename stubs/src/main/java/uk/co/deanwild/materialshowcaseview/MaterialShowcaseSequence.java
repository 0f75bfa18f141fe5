// Stand-in for materialshowcaseview (uk.co.deanwild, not served): showcases shown one after the other, once.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Context context;
    private final String id;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ViewGroup parent;
    private int next;

    public MaterialShowcaseSequence(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    /** Adds a showcase; null is skipped. */
    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        if (view != null) {
            items.add(view);
        }
        return this;
    }

    /** Shows the showcases in this group instead of the activity's window. */
    public MaterialShowcaseSequence setParent(ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    /** Starts the sequence unless it already ran to its end. */
    public void start() {
        if (MaterialShowcaseView.hasAlreadyFired(context, id)) {
            return;
        }
        next = 0;
        showNext();
    }

    private void showNext() {
        if (next >= items.size()) {
            MaterialShowcaseView.markFired(context, id);
            return;
        }
        final int index = next++;
        MaterialShowcaseView view = items.get(index);
        view.addListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView view) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView view, int unused) {
                view.removeListener(this);
                showNext();
            }
        });
        view.sequenceIndex = index;
        if (parent != null) {
            view.showIn(parent);
        } else {
            view.show((Activity) context);
        }
    }
}
