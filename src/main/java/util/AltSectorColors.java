package util;

import app.util.SectorColors;

/** The tyre compound style of the single-line gear indicator: the colours and codes of SectorColors. */
public class AltSectorColors extends SectorColors {
}
