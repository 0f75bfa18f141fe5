package app.util;

import android.view.View;

import app.input.ConfigurableWidget;
import app.input.Runnable;

public abstract class UnitViews {
    /**
     * Helper method to apply unit changes to components only if units changed.
     *
     * @param widget     The view to update, such as a widget
     * @param gameCode  The new unit code to set
     * @param command    The Runnable to execute
     */
    public static void applyUnit(View widget,
                          int gameCode, final  Runnable command) {
        // Runs command only when the unit differs.
        applyUnitIfChanged(widget, gameCode, false, command);
    }

    /**
     * Helper method to apply unit changes to components only if units changed.
     *
     * @param widget     The view to update, such as a widget
     * @param gameCode  The new unit code to set
     * @param forceRefresh Force the command to run regardless of the unit changing
     * @param command    The Runnable to execute
     */
    public static void applyUnitIfChanged(View widget,
                                   int gameCode, boolean forceRefresh, final  Runnable command) {
        // Update unit if changed
        if (widget != null && widget instanceof ConfigurableWidget) {
            ConfigurableWidget widgetRef = ((ConfigurableWidget)widget);
            boolean unitChanged = widgetRef.getUnit() != gameCode;
            // command runs before setUnit, so it sees the old unit still stored. With forceRefresh
            // and an unchanged unit, only command runs. Null views and views that are not a
            // ConfigurableWidget get nothing, even when forced.
            if(unitChanged || forceRefresh) {
                if(command != null) {
                    command.onUnitChanged();
                }
                if(unitChanged) {
                    widgetRef.setUnit(gameCode);
                }
            }
        }
    }
}
