/*
 * Holds the settings of one gauge: drawable resource ids, scale divisions, angles, needle
 * geometry, the value range, static text, heading and unit. Each setter returns the same instance,
 * so settings can be chained in one expression. equals and hashCode compare every field by value,
 * including the contents of the static-text array, and toString lists the same fields.
 */
package de.brilevel.simdashboard.widget;

import java.util.Arrays;

import de.brilevel.simdashboard.R;

public class GaugeConfig
{
    /**
     * The resource defaults come from the app's generated R class.
     */
    private int   backgroundResId       = R.drawable.gauge_background;
    private int   needleResId           = R.drawable.gauge_needle;
    private int   divisions             = 5;
    /**
     * subdivisions, startAngle and endAngle have getters but no setters here, so within this class
     * they keep 2, -45 and 45.
     */
    private int   subdivisions          = 2;
    private int   startAngle            = -45;
    private int   endAngle              = 45;
    private int   gaugeStartAngle       = 0;
    private int   gaugeEndAngle         = 0;
    private float relativeNeedleHeight  = 0.6f;
    /**
     * The literal carries more digits than a float holds; it is rounded to float precision when
     * stored.
     */
    private float needlePivotY          = 0.21657251379203796186737269967704f;
    private float needleYPos            = 0.741f;
    private float scaleStartValue       = 0f;
    private float scaleEndValue         = 1f;
    private int   iconResId             = R.drawable.gauge_icon;
    /**
     * Starts as three null entries; equals, hashCode and toString use the deep array helpers,
     * which accept null elements.
     */
    private String[] staticText         = new String[3];
    private String heading              = "";
    /**
     * Defaults to -1 until setUnit is called.
     */
    private int unit                    = -1;

    public int getStartAngle()
    {
        return startAngle;
    }

    public GaugeConfig setStaticText(final String[] staticText)
    {
        // Stores the caller's array itself, so later changes to that array also change equals and
        // hashCode results for this config.
        this.staticText = staticText;

        return this;
    }
    public String[] getStaticText()
    {
        return staticText;
    }

    public int getSubdivisions()
    {
        return subdivisions;
    }

    public int getUnit()
    {
        return unit;
    }

    public GaugeConfig setUnit(int unit)
    {
        this.unit = unit;

        return this;
    }

    public int getBackgroundResId()
    {
        return backgroundResId;
    }

    public GaugeConfig setBackgroundResId(final int backgroundResId)
    {
        this.backgroundResId = backgroundResId;
        return this;
    }

    /**
     * Lets a subclass refuse equality with a plain GaugeConfig; equals asks the other object, so
     * both sides must accept.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof GaugeConfig;
    }

    public int getDivisions()
    {
        return divisions;
    }

    public GaugeConfig setDivisions(final int divisions)
    {
        this.divisions = divisions;
        return this;
    }

    public boolean equals(final Object o)
    {
        // The same object is equal at once; anything that is not a GaugeConfig never is.
        if (o == this) return true;
        if (!(o instanceof GaugeConfig)) return false;
        final GaugeConfig other = (GaugeConfig) o;
        if (!other.canEqual(this)) return false;
        if (this.getBackgroundResId() != other.getBackgroundResId()) return false;
        if (this.getNeedleResId() != other.getNeedleResId()) return false;
        if (this.getDivisions() != other.getDivisions()) return false;
        if (this.getSubdivisions() != other.getSubdivisions()) return false;
        if (this.getStartAngle() != other.getStartAngle()) return false;
        if (this.getEndAngle() != other.getEndAngle()) return false;
        if (this.getGaugeStartAngle() != other.getGaugeStartAngle()) return false;
        if (this.getGaugeEndAngle() != other.getGaugeEndAngle()) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits values hashed in hashCode.
        if (Float.compare(this.getRelativeNeedleHeight(), other.getRelativeNeedleHeight()) != 0) return false;
        if (Float.compare(this.getNeedlePivotY(), other.getNeedlePivotY()) != 0) return false;
        if (Float.compare(this.getNeedleYPos(), other.getNeedleYPos()) != 0) return false;
        if (Float.compare(this.getScaleStartValue(), other.getScaleStartValue()) != 0) return false;
        if (Float.compare(this.getScaleEndValue(), other.getScaleEndValue()) != 0) return false;
        if (this.getIconResId() != other.getIconResId()) return false;
        if (this.getUnit() != other.getUnit()) return false;
        // Compares the array contents element by element, so two separately built arrays with the
        // same strings count as equal.
        if (!Arrays.deepEquals(this.getStaticText(), other.getStaticText())) return false;
        final Object this$heading = this.getHeading();
        final Object other$heading = other.getHeading();
        // Two null headings are equal; a null and a non-null heading are not.
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading)) return false;
        return true;
    }

    public int getEndAngle()
    {
        return endAngle;
    }

    public int getGaugeEndAngle()
    {
        return gaugeEndAngle;
    }

    public GaugeConfig setGaugeEndAngle(final int gaugeEndAngle)
    {
        this.gaugeEndAngle = gaugeEndAngle;
        return this;
    }

    public int hashCode()
    {
        // Each field is folded in as result × 59 + value, starting from 1; after the first field
        // the result is 59 + backgroundResId. int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getBackgroundResId();
        result = result * PRIME + this.getNeedleResId();
        result = result * PRIME + this.getDivisions();
        result = result * PRIME + this.getSubdivisions();
        result = result * PRIME + this.getStartAngle();
        result = result * PRIME + this.getEndAngle();
        result = result * PRIME + this.getGaugeStartAngle();
        result = result * PRIME + this.getGaugeEndAngle();
        // Float fields go in through floatToIntBits, so values that equals treats as the same hash
        // the same.
        result = result * PRIME + Float.floatToIntBits(this.getRelativeNeedleHeight());
        result = result * PRIME + Float.floatToIntBits(this.getNeedlePivotY());
        result = result * PRIME + Float.floatToIntBits(this.getNeedleYPos());
        result = result * PRIME + Float.floatToIntBits(this.getScaleStartValue());
        result = result * PRIME + Float.floatToIntBits(this.getScaleEndValue());
        result = result * PRIME + this.getIconResId();
        result = result * PRIME + this.getUnit();
        result = result * PRIME + Arrays.deepHashCode(this.getStaticText());
        final Object $heading = this.getHeading();
        // A null heading contributes the fixed value 43, so configs with null headings still hash
        // consistently.
        result = result * PRIME + ($heading == null ? 43 : $heading.hashCode());
        return result;
    }

    public int getGaugeStartAngle()
    {
        return gaugeStartAngle;
    }

    public GaugeConfig setGaugeStartAngle(final int gaugeStartAngle)
    {
        this.gaugeStartAngle = gaugeStartAngle;

        return this;
    }

    public GaugeConfig setHeading(final String heading)
    {
        this.heading = heading;

        return this;
    }
    public String getHeading()
    {
        return heading;
    }

    public int getIconResId()
    {
        return iconResId;
    }

    public GaugeConfig setIconResId(final int iconResId)
    {
        this.iconResId = iconResId;
        return this;
    }

    public float getNeedlePivotY()
    {
        return needlePivotY;
    }

    public GaugeConfig setNeedlePivotY(final float needlePivotY)
    {
        this.needlePivotY = needlePivotY;

        return this;
    }

    public int getNeedleResId()
    {
        return needleResId;
    }

    public GaugeConfig setNeedleResId(final int needleResId)
    {
        this.needleResId = needleResId;
        return this;
    }

    public float getNeedleYPos()
    {
        return needleYPos;
    }

    public GaugeConfig setNeedleYPos(final float needleYPos)
    {
        this.needleYPos = needleYPos;

        return this;
    }

    public float getRelativeNeedleHeight()
    {
        return relativeNeedleHeight;
    }

    public GaugeConfig setRelativeNeedleHeight(final float relativeNeedleHeight)
    {
        this.relativeNeedleHeight = relativeNeedleHeight;

        return this;
    }

    public float getScaleEndValue()
    {
        return scaleEndValue;
    }

    public GaugeConfig setScaleEndValue(final float scaleEndValue)
    {
        this.scaleEndValue = scaleEndValue;

        return this;
    }

    public float getScaleStartValue()
    {
        return scaleStartValue;
    }

    public GaugeConfig setScaleStartValue(final float scaleStartValue)
    {
        this.scaleStartValue = scaleStartValue;

        return this;
    }

    public String toString()
    {
        // The output starts with the label GenericGaugeSettings and lists the static text through
        // deepToString, so the array's contents appear rather than its identity.
        return "GenericGaugeSettings(backgroundResId=" + this.getBackgroundResId() + ", needleResId=" + this.getNeedleResId() + ", divisions=" + this.getDivisions() + ", subdivisions=" + this.getSubdivisions() + ", startAngle=" + this.getStartAngle() + ", endAngle=" + this.getEndAngle() + ", gaugeStartAngle=" + this.getGaugeStartAngle() + ", gaugeEndAngle=" + this.getGaugeEndAngle() + ", relativeNeedleHeight=" + this.getRelativeNeedleHeight() + ", needlePivotY=" + this.getNeedlePivotY() + ", needleYPos=" + this.getNeedleYPos() + ", scaleStartValue=" + this.getScaleStartValue() + ", scaleEndValue=" + this.getScaleEndValue() + ", iconResId=" + this.getIconResId() + ", staticText=" + Arrays.deepToString(this.getStaticText()) + ", heading=" + this.getHeading() + ", unit=" + this.getUnit() + ")";
    }
}
