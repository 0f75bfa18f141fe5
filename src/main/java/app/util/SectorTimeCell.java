/*
 * Chooses the text of one sector cell from a DataStore, falling back to the last text set through
 * setText.
 */
package app.util;

import de.brilevel.simdashboard.data.DataStore;

public class SectorTimeCell {

    private String cachedText = "";
    private int format;
    private int sectorIndex;

    public SectorTimeCell(int sectorIndex, int format){
        this.format = format;
        this.sectorIndex = sectorIndex;
    }

    public byte getSectorTimeType(DataStore dataStore){
        return dataStore.getSectorTimeType(sectorIndex);
    }

    public String getFormattedTime(DataStore dataStore, boolean showProgressiveSectors, int simTime, boolean showDifference){
        byte currentSector = dataStore.mCurrentSector();
        // getFormattedTime never writes cachedText, so the fallback changes only through setText.
        String result = cachedText; //By default show cached value

        // The running sector shows its live time only when progressive display is on and the time
        // is above zero; otherwise the cached text stays.
        if(showProgressiveSectors && sectorIndex == currentSector){ // Show current running sector
            float mSec = dataStore.currentSectorTime();
            if(mSec > 0){
                result = LapTimeFormatter.formatTime(mSec, simTime, showDifference, format);
            }
        } else if (sectorIndex < currentSector ) {

            // A finished sector shows its stored time only for indices 1 to 5.
            if(sectorIndex >= 1 && sectorIndex <= 5){
                result = LapTimeFormatter.formatTime(dataStore.getSectorTime(sectorIndex), simTime, showDifference,format);
            }
        } else if ( sectorIndex >= 3 && currentSector == 1 && sectorIndex == dataStore.mNumberOfSectors()){ // Last sector is still shown while the new lap is in sector 1
            result = LapTimeFormatter.formatTime(dataStore.getSectorTime(sectorIndex), simTime, showDifference,format);
        }

        return result;
    }

    public void setText(String text) {
        cachedText = text;
    }
}
