/*
 * Draws a gear code as centred text inside a filled circle, and in two-line mode also draws two
 * arc segments on either side of it. The SectorStyle chosen at construction (SectorColors for
 * two-line, AltSectorColors otherwise) supplies the text, the fill colour and the text colour for
 * each gear. setGear updates paints and text and requests a redraw. onSizeChanged derives centre,
 * radius, text size and arc paths from the new size. onDraw only paints what those two prepared.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import app.input.SectorStyle;
import app.util.DensityUtils;
import util.AltSectorColors;
import app.util.ViewGraphicsUtils;
import app.util.SectorColors;
import app.util.TypefaceCache;

public class GearIndicatorView extends View implements PreferenceReceiver {

	private Paint textPaint;
	private Paint circlePaint;
	private Paint pathPaint;
	private PointF center = new PointF(0, 0);
	private float radius = 0;
	private float textBaseline = 0;
	private String text = "";
	private byte gear = 0;
	private boolean gearSet = false;
	private AspectRatioHelper measureHelper;
	private SectorStyle sectorStyle;
	private boolean isTwoLine = false;
	private Path leftPath = new Path();
	private Path rightPath = new Path();
	private int textLength = 1;

	public GearIndicatorView(Context context, boolean twoLine) {
		super(context);
		isTwoLine = twoLine;
		init(true);
	}

	/**
	 * Text size is a fraction of the view height, and the length it was sized for is stored.
	 * textBaseline is half of descent plus ascent (ascent is negative), so subtracting it from the
	 * centre y centres the glyphs vertically. With height 0, before layout, nothing changes, not
	 * even textLength.
	 */
	private void setTextSizeFor(int height, int textLength2, float textScale) {
		if (height > 0) {
			textLength = textLength2;
			textPaint.setTextSize(((float) height) * textScale);
			textBaseline = (textPaint.descent() + textPaint.ascent()) / 2.0F;
		}
	}

	/**
	 * E.g. in two-line mode at height 100, "N" gets text size 58 and a two-character code gets 54;
	 * single-line mode always uses 0.54.
	 */
	private float textScaleFor(int textLength2) {
		if (isTwoLine) {
			return textLength2 == 2 ? 0.54F : 0.58F;
		} else {
			return 0.54F;
		}
	}

	/**
	 * minAR is handed to the 1:1 AspectRatioHelper; the two-argument constructor passes true.
	 */
	private void init(boolean minAR) {
		DensityUtils.initDensity(this);
		if (isTwoLine) {
			sectorStyle = new SectorColors();
		} else {
			sectorStyle = new AltSectorColors();
		}

		measureHelper = new AspectRatioHelper(1F, 1F, minAR);
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.FILL);
		pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pathPaint.setStyle(Paint.Style.FILL);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(),
				"OpenSans-SemiBold.ttf"));
	}

	/**
	 * The argument is ignored; the scale is always 1.
	 */
	public static float defaultTextScale(String text) {
		return 1F;
	}

	public void setGear(byte newGear, int ambColorBlendValue) {
		// Updates only on a gear change, so a new blend value alone does not recolour. The first
		// call always updates.
		if (!gearSet || gear != newGear) {
			text = sectorStyle.getCode(newGear);
			int newLen = text.length();
			// The text is resized only when the code length differs from the last sized length, so
			// swapping between one-character codes keeps the current size.
			if (newLen != textLength) {
				setTextSizeFor(getHeight(), newLen, textScaleFor(newLen));
			}
			// In two-line mode the gear colour goes to the arcs and the circle is black; in
			// single-line mode the circle itself carries the gear colour.
			if (isTwoLine) {
				pathPaint.setColor(sectorStyle.getColor(newGear, ambColorBlendValue));
				circlePaint.setColor(0xff000000);
			} else {
				circlePaint.setColor(sectorStyle.getColor(newGear, ambColorBlendValue));
			}

			// The text colour comes from the style's getFlags value for the gear.
			textPaint.setColor(sectorStyle.getFlags(newGear));
			gear = newGear;
			gearSet = true;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isTwoLine) {
			canvas.drawCircle(center.x, center.y, radius, circlePaint);
			canvas.drawText(text, center.x, center.y - textBaseline, textPaint);
		} else {
			canvas.drawCircle(center.x, center.y, radius, circlePaint);
			canvas.drawText(text, center.x, center.y - textBaseline, textPaint);
			canvas.drawPath(leftPath, pathPaint);
			canvas.drawPath(rightPath, pathPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setTextSizeFor(h, textLength, textScaleFor(textLength));
		PointF pointF = new PointF(((float) w) / 2.0F, ((float) h) / 2.0F);
		center = pointF;
		// Radius and arc radii come from the width alone. E.g. w=200 gives a circle radius of 95,
		// an arc outer radius of 82 and an inner radius of 68.
		radius = ((0.95F * ((float) w)) / 2.0F);
		leftPath = ViewGraphicsUtils.createDonutSectorPath(
				pointF.x,
				pointF.y,
				((0.82F * ((float) w)) / 2.0F),
				((0.68F * ((float) w)) / 2.0F),
				110.0F,
				140.0F
		);
		// Same radii as the left path, with the angle argument 180 greater and the same 140 sweep
		// value, so the right segment mirrors the left.
		rightPath = ViewGraphicsUtils.createDonutSectorPath(
				center.x, center.y,
				((0.82F * ((float) w)) / 2.0F),
				((0.68F * ((float) w)) / 2.0F),
				290.0F,
				140.0F
		);
	}

	public GearIndicatorView(Context context, boolean minAR, boolean twoLine) {
		super(context);
		isTwoLine = twoLine;
		init(minAR);
	}
}
