/*
 * Groups map infos for one game and mod by version number. The TreeMap sorts in reverse order, so
 * getMapInfos lists the highest version first. Adding an info whose version is already present
 * replaces the earlier one, and null infos are ignored.
 */
package de.brilevel.simdashboard.data;

import de.brilevel.simdashboard.model.MapInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class ModMapVersions {
   private int gameId;
   private String modName;
   private TreeMap mapsByVersion;

   public ModMapVersions(int gameId, String modName) {
      this.gameId = gameId;
      this.modName = modName;
      this.mapsByVersion = new TreeMap(Collections.reverseOrder());
   }

   public void addInfo(MapInfo info) {
      if(info != null) {
         this.mapsByVersion.put(Integer.valueOf(info.getVersion()), info);
      }
   }

   public int getGameId() {
      return this.gameId;
   }

   /**
    * Returns a new list on each call, so changing it leaves the map untouched.
    */
   public List getMapInfos() {
      return new ArrayList(this.mapsByVersion.values());
   }

   public String getModName() {
      return this.modName;
   }

   public boolean hasMaps() {
      boolean result;
      // A game id below 1 counts as having no maps, even if some were added.
      if(this.gameId >= 1 && this.mapsByVersion.size() > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
