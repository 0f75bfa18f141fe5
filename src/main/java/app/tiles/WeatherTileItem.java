/*
 * Overrides AbstractListSource's icon and title getters with two fixed resource IDs.
 */
package app.tiles;

import de.brilevel.simdashboard.model.AbstractListSource;

public class WeatherTileItem extends AbstractListSource {
    @Override
    public int getIconRes() {
        return 2131231577;
    }

    @Override
    public int getTitleRes() {
        return 2131892289;
    }
}
