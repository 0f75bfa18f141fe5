/*
 * Base for list providers whose item and option lists are fresh and empty unless overridden;
 * subclasses must supply icon and title resource ids.
 */
package de.brilevel.simdashboard.model;

import app.input.ListProvider;

import java.util.ArrayList;

public abstract class AbstractListSource implements ListProvider {

    @Override
    public ArrayList getItems() {
        return new ArrayList();
    }

    @Override
    public ArrayList getOptions() {
        return new ArrayList();
    }

    public abstract int getIconRes();

    public abstract int getTitleRes();
}
