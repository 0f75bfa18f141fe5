// Stand-in for materialshowcaseview (uk.co.deanwild, not served): told when a showcase shows and goes.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    /** The showcase is shown. */
    void onShowcaseDisplayed(MaterialShowcaseView view);

    /** The showcase is dismissed; index is its place in a sequence, or -1. */
    void onShowcaseDismissed(MaterialShowcaseView view, int index);
}
