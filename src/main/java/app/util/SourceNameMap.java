package app.util;

import android.content.Context;

import app.input.DesignHost;
import de.brilevel.simdashboard.data.ButtonBox;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.SimDataSource;

import java.util.TreeMap;

/**
 * Builds a TreeMap mapping human-readable source names to their source IDs.
 */
public abstract class SourceNameMap {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a TreeMap of source names to source IDs.
         * Includes standard game sources and optionally button boxes.
         *
         * @param context The context for resolving names
         * @param supportedPlatforms The supported game platforms
         * @param loadButtonBoxes Optional callback to check if all button boxes should be loaded (can be null)
         * @return TreeMap maps source names to source IDs
         */
        public final TreeMap<String, Integer> buildNameMap(
                Context context,
                boolean[] supportedPlatforms,
                DesignHost loadButtonBoxes) {

            // TreeMap keeps the names in alphabetical order. A repeated name overwrites the
            // earlier ID, so the last code or box with that name wins.
            TreeMap<String, Integer> sourceNames = new TreeMap<>();

            // Build the standard format names from Supported Games
            for (int i = 1; i < ButtonCodes.getMaxCode(); i++) {
                // Codes run from 1 up to, but not including, getMaxCode(). Labels that come back
                // empty are skipped.
                if (!ButtonCodes.isEnabledFor(i, supportedPlatforms)) {
                    continue;
                }

                String name = ButtonCodes.getLabel(context, i, supportedPlatforms);
                if (name.length() > 0) {
                    // Stripping "/PC" can make two labels equal; the higher code then replaces the
                    // lower one.
                    sourceNames.put(name.replace("/PC", ""), i);
                }
            }

            // Build the button box input device sources
            if (ButtonCodes.isEnabledFor(42, supportedPlatforms)) {
                // Only the first button box is listed unless game 42 is unlocked
                boolean loadBoxes = loadButtonBoxes != null &&
                        loadButtonBoxes.isGameLicensed(42);
                // cntr counts the boxes listed so far. Without the unlock, the loop breaks after
                // the first box, and an empty box list adds nothing.
                int cntr = 0;
                for (ButtonBox bb : SimDataSource.getInstance(context).getButtonBoxes()) {
                    if (cntr < 1 || loadBoxes) {
                        sourceNames.put(bb.getName() + " (Button Box)", bb.getButtonBoxGameId());
                        cntr++;
                    } else {
                        break;
                    }
                }
            }

            return sourceNames;
        }
    }
}
