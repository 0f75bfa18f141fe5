package de.brilevel.simdashboard.widget;

import java.util.Arrays;
import java.util.Map;

import lombok.Data;

@Data
public class GenericMANGaugeSettings {
    private int backgroundResId = 2131231311;
    private int needleResId = 2131231399;
    /**
     * Start-Winkel in Grad.
     */
    private int startAngle = -31;
    /**
     * End-Winkel in Grad.
     */
    private int endAngle = 31;
    /**
     * Nadellänge als Relativtange hoch der Nadel
     */
    private float relativeNeedleHeight = 110f/364f;
    /**
     * Nadel-Versatz als Relative Koordinate.
     */
    private float needlePivotY = -0.3409091f;
    /**
     * Höhe des Nadelanhängers zur Anzeige.
     */
    private float needleYPos = 0.6996337f;
    /**
     * Startwert der Skala
     */
    private float scaleStartValue = 0;
    /**
     * Endwert der Skala
     */
    private float scaleEndValue = 1;

    /**
     * Zahlen der Skala anzeigen?
     */
    private boolean showScaleText = true;
    /**
     * Welche Texte sollen statisch am Gauge angezeigt werden
     */
    private String staticText[] = new String[3];
    /**
     * Standard-Resource der Skala
     */
    private int defaultScaleResId = 0;
    /**
     * Welche Anzeige-Unit?
     */
    private int unit = -1;
    /**
     * Skalierungen für bekannte Unit-Typen.
     * Key ist die Unit und Value die Resource der Skala
     */
    private Map unitToScaleResId = null;


    /**
     * Three entries, all 0 until set.
     */
    private float[] scaleValues = new float[3];


    /**
     * Resource des Anzeigeicons.
     */
    private int iconResId = 0;
    /**
     * X-Position (relativ) des Anzeigeicons
     */
    private float iconPosX = 0.0f;
    /**
     * Y-Position (relativ) des Anzeigeicons
     */
    private float iconPosY = 0.0f;
    /**
     * Größe als Relativtange hoch des Anzeigeicons
     */
    private float iconRelativeHeight = 1.0f/10f;
    /**
     * Größe als Relativtange breit des Anzeigeicons
     */
    private float iconRelativeWidth = 1.0f/10;


    /**
     * Returns this so setters can be chained. The given array is stored as is, so later changes by
     * the caller show up here.
     */
    public GenericMANGaugeSettings setStaticText(String[] staticText) {
        this.staticText = staticText;
        return this;
    }

    public GenericMANGaugeSettings setDefaultScaleResId(int defaultScaleResId) {
        this.defaultScaleResId = defaultScaleResId;
        return this;
    }

    public GenericMANGaugeSettings setUnit(int unit) {
        this.unit = unit;
        return this;
    }

    public GenericMANGaugeSettings setScaleStartValue(float scaleStartValue) {
        this.scaleStartValue = scaleStartValue;
        return this;
    }

    public GenericMANGaugeSettings setScaleEndValue(float scaleEndValue) {
        this.scaleEndValue = scaleEndValue;
        return this;
    }

    public GenericMANGaugeSettings setShowScaleText(boolean showScaleText) {
        this.showScaleText = showScaleText;
        return this;
    }

    public GenericMANGaugeSettings setIconPosX(float iconPosX) {
        this.iconPosX = iconPosX;
        return this;
    }

    public GenericMANGaugeSettings setIconPosY(float iconPosY) {
        this.iconPosY = iconPosY;
        return this;
    }

    public GenericMANGaugeSettings setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public GenericMANGaugeSettings setIconRelativeHeight(float iconRelativeHeight) {
        this.iconRelativeHeight = iconRelativeHeight;
        return this;
    }

    public GenericMANGaugeSettings setIconRelativeWidth(float iconRelativeWidth) {
        this.iconRelativeWidth = iconRelativeWidth;
        return this;
    }
}
