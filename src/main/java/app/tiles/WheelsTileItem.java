/*
 * Supplies fixed icon and title resource IDs through AbstractListSource's two overridden getters.
 */
package app.tiles;

import de.brilevel.simdashboard.model.AbstractListSource;

public class WheelsTileItem extends AbstractListSource {
    @Override
    public int getIconRes() {
        return 2131231566;
    }

    @Override
    public int getTitleRes() {
        return 2131892290;
    }
}
