/*
 * Describes one game by id, name and pro flag, and collects layout keys that are added one at a
 * time through addDesign. The public constructor calls the private one first, so designs is always
 * a list and getDesignCount never finds null.
 */
package app.settings;

import de.brilevel.simdashboard.model.LayoutKey;

import java.util.ArrayList;

public class GameEntry {
    private int gameId;
    private String gameName;
    private ArrayList<LayoutKey> designs;
    private boolean isPro;

    private GameEntry(){
        this.gameId = 0;
        this.gameName = "";
        this.designs = new ArrayList<LayoutKey>();
        this.isPro = false;
    }

    public GameEntry(int game_id, String game_name, boolean pro){
        this();
        this.gameId = game_id;
        this.gameName = game_name;
        this.isPro = pro;
    }

    public void addDesign(LayoutKey design){
        designs.add(design);
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes items changes this entry.
     */
    public ArrayList<LayoutKey> getDesigns() {
        return designs;
    }

    public boolean isPro() {
        return isPro;
    }

    public int getDesignCount(){
        return designs == null ? 0 : designs.size();
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
