/*
 * Damage reading made of a text and a float level that Parceler can serialise, with the fluent
 * accessors mLevel() and mText().
 */
package de.brilevel.simdashboard.data;

import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@Parcel
@Data
@Accessors(fluent = true)
@Setter
public class DamageInfo {
    /**
     * No-arg constructor used by the generated reader, which fills the fields afterwards.
     */
    public DamageInfo(){}

    public String mText;
    public float mLevel;

    public DamageInfo(String mText, float mLevel) {
        this.mText = mText;
        this.mLevel = mLevel;
    }

    public float mLevel() {return mLevel;}
    public String mText(){return mText;}
}
