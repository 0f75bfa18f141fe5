/*
 * Fill record of text, name, level and capacity that Parceler can serialise; through FormulaResult
 * it also exposes name, level and capacity by string key.
 */
package de.brilevel.simdashboard.data;

import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

import formula.FormulaResult;

@Parcel
@Data
@Accessors(fluent = true)
@Setter
public class FillTypeInfo implements FormulaResult {
    public FillTypeInfo(){}

    public String mText;
    public String mName;
    public float mLevel;
    public float mCapacity;

    public FillTypeInfo(String mText, String mName, float mLevel, float mCapacity) {
        this.mText = mText;
        this.mName = mName;
        this.mLevel = mLevel;
        this.mCapacity = mCapacity;
    }

    /**
     * Keys shared by getProperty and getPropertyNames; mText has no key.
     */
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_LEVEL = "level";
    private static final String PROPERTY_CAPACITY = "capacity";

    public float mLevel() {return mLevel;}
    public float mCapacity() {return mCapacity;}
    public String mText(){return mText;}
    public String mName(){return mName;}

    /**
     * Matches the key exactly, and level and capacity come back boxed as Float, e.g. "level" with
     * level 3.5 returns 3.5f. Any other key, text included, throws IllegalArgumentException.
     */
    @Override
    public Object getProperty(String name) {
        switch (name) {
            case PROPERTY_NAME:
                return mName;
            case PROPERTY_LEVEL:
                return mLevel;
            case PROPERTY_CAPACITY:
                return mCapacity;
            default:
                throw new IllegalArgumentException("Unknown property: " + name);
        }
    }

    /**
     * Returns a fixed-size list in name, level, capacity order, and getProperty accepts every
     * entry in it.
     */
    public List<String> getPropertyNames() {
        return Arrays.asList(PROPERTY_NAME, PROPERTY_LEVEL, PROPERTY_CAPACITY);
    }
}
