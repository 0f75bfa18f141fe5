// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): one line of the wizard's summary.
package com.tech.freak.wizardpager.model;

/**
 * Holds one summary line, made of a title, the value shown, its page's key and a weight, all fixed
 * in the constructor.
 */
public class ReviewItem {
    private final String title;
    private final String displayValue;
    private final String pageKey;
    private final int weight;

    public ReviewItem(String title, String displayValue, String pageKey, int weight) {
        this.title = title;
        this.displayValue = displayValue;
        this.pageKey = pageKey;
        this.weight = weight;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getPageKey() {
        return pageKey;
    }

    public int getWeight() {
        return weight;
    }
}
