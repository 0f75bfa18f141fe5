/*
 * Static helpers for Android drawing. They capture views into bitmaps, adjust colors, convert
 * between dp, sp and px, and do small point and rect geometry. They also build Paths (rounded
 * rectangles, sectors, rings, simple SVG-like path data) and draw text and bitmaps through guarded
 * calls. There are no fields, so nothing is shared between calls. The only links between methods
 * are delegation chains: createRoundedRectPath calls createRoundedRectPathWithCorners, which calls
 * buildRoundedRectPath; createRippleDrawable builds on scaleColorSafely and createCircleDrawable;
 * computePopupPosition uses computeOverlapArea and computeCenteredPosition. Many methods return
 * null, instead of throwing, on null input, zero-size views or OutOfMemoryError.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.util.Pair;

/**
 * Abstract and without fields, so it serves only as a holder of static methods and is never
 * instantiated directly.
 */
public abstract class ViewGraphicsUtils {


	/**
	 * Walks down the ContextWrapper chain through getBaseContext until it meets an Activity. It
	 * returns null for a null view or when the chain ends in a context that is neither a wrapper
	 * nor an Activity, such as an application context.
	 */
	public static Activity findActivity(View view) {
		if (view == null)
			return null;
		Context context = view.getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity)
				return (Activity)context;
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}


	/**
	 * atan2 yields degrees in (-180, 180], and negative results are shifted by 360 into [0, 360).
	 * With p1 (0,0) and p2 (0,-10), atan2 gives -90, so the result is 270. Because screen y grows
	 * downward, angles increase clockwise from the positive x axis.
	 */
	public static float angleBetween(PointF p1, PointF p2) {
		float dX = p2.x - p1.x;
		float dY = p2.y - p1.y;
		float degrees = (float)(Math.toDegrees(Math.atan2(dY, dX)));
		return degrees < 0 ? degrees + 360.0f : degrees;
	}

	/**
	 * Returns null for a null or zero-sized view and when the ARGB_8888 bitmap (four bytes per
	 * pixel) cannot be allocated.
	 */
	public static Bitmap createViewBitmap(View v) {
		if (v == null || v.getWidth() == 0 || v.getHeight() == 0)
			return null;

		try {
			Bitmap viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(viewBitmap);
			// Re-applies the view's current bounds so its children are positioned before drawing;
			// the view keeps its size and place.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(canvas);
			return viewBitmap;
		}
		catch (OutOfMemoryError err) {
			return null;
		}
	}


	/**
	 * Works in two stages: first the view is drawn into a plain bitmap, then a half-transparent
	 * copy of it is drawn with the nine-patch drawable on top. If memory runs out in the second
	 * stage, the first bitmap is returned instead, so a successful call hands back exactly one
	 * live bitmap.
	 */
	public static Bitmap createShadowedBitmap(Context context, View v) {
		// The 4000 px cap bounds memory: one 4000×4000 ARGB_8888 bitmap is 64,000,000 bytes, and
		// this method can hold two at once.
		if (context == null || v == null || v.getWidth() == 0 || v.getHeight() == 0 || v.getWidth() > 4000 || v.getHeight() > 4000)
			return null;

		Bitmap shadowedBitmap;
		Bitmap renderedBitmap;

		// Draw the view into a plain bitmap
		try {
			renderedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas imageBuffer = new Canvas(renderedBitmap);
			v.draw(imageBuffer);
		} catch (OutOfMemoryError error1) {
			return null;
		}

		// Draw a half-transparent copy with the nine-patch overlay on top and return it
		try {
			shadowedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas imageBuffer = new Canvas(shadowedBitmap);

			Paint shadowPaint = new Paint();
			// Alpha 127 of 255 draws the view copy at roughly half opacity.
			shadowPaint.setAlpha(127);
			drawBitmapSafely(imageBuffer, renderedBitmap, 0, 0, shadowPaint);
			NinePatchDrawable shadowDrawable = (NinePatchDrawable)ContextCompat.getDrawable(context, 2131231491);
			if (shadowDrawable != null) {
				shadowDrawable.setBounds(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
				shadowDrawable.draw(imageBuffer);
			}

			// Its pixels are already copied into shadowedBitmap, so it is released here. This is
			// the last step before returning, so any OutOfMemoryError above leaves renderedBitmap
			// intact for the fallback below.
			renderedBitmap.recycle();
			return shadowedBitmap;
		}
		catch (OutOfMemoryError err) {
			// Reuses the already rendered bitmap, so this fallback needs no new bitmap allocation.
			try {
				// Try to return the plain bitmap, with the overlay
				// painted into it instead.
				Canvas imageBuffer = new Canvas(renderedBitmap);
				NinePatchDrawable shadowDrawable = (NinePatchDrawable)ContextCompat.getDrawable(context, 2131231491);
				if (shadowDrawable != null) {
					shadowDrawable.setBounds(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
					shadowDrawable.draw(imageBuffer);
				}
			}
			catch (OutOfMemoryError err2) {
				// If that fails, return the plain bitmap.
			}
			return renderedBitmap;
		}
	}

	/**
	 * Computes value × otherMax / currentMax through a float ratio and truncates toward zero. For
	 * example, value 50 with currentMax 200 and otherMax 100 gives 50 / 2.0 = 25. A currentMax of
	 * 0 with a nonzero value divides by 0.0f and the cast yields Integer.MAX_VALUE or MIN_VALUE.
	 */
	public static int scaleByRatio(int value, int currentMax, int otherMax) {
		return (int) (value / ((float) currentMax / otherMax));
	}
	
	/**
	 * Positive insets shrink the rect on both sides and negative ones grow it. There is no
	 * clamping, so an inset over half the width leaves left greater than right. The input rect is
	 * not modified.
	 */
	public static RectF insetRect(RectF rect, float insetHorizontal, float insetVertical) {
		if (rect == null)
			return null;
		return new RectF(
				rect.left + insetHorizontal,
				rect.top + insetVertical,
				rect.right - insetHorizontal,
				rect.bottom - insetVertical);
	}

	/**
	 * Angle 0 lies to the right of center and 90 lies below it in screen coordinates. For example,
	 * center (10,10), radius 5 and angle 90 give about (10,15).
	 */
	public static PointF polarOffset(PointF center, float radius, double angle) {
		PointF theta = new PointF();
		theta.x = center.x + radius * (float) Math.cos(Math.toRadians(angle));
		theta.y = center.y + radius * (float) Math.sin(Math.toRadians(angle));
		return theta;
	}
	
	/**
	 * Moves the rect without changing its size, returning a new Rect; null input gives null.
	 */
	public static Rect offsetRect(Rect rect, int offsetHorizontal, int offsetVertical) {
		if (rect == null)
			return null;
		return new Rect(
				rect.left + offsetHorizontal,
				rect.top + offsetVertical,
				rect.right + offsetHorizontal,
				rect.bottom + offsetVertical);
	}

	/**
	 * This method is used by createRippleDrawable to create the image shown
	 * during the "ripple" effect when tapping on a view.
	 */
	private static Drawable createCircleDrawable(int color) {

		// A ShapeDrawable has no intrinsic size here, so the oval fills whatever bounds the
		// RippleDrawable assigns to it.
		OvalShape ovalShape = new OvalShape();
		ShapeDrawable ovalDrawable = new ShapeDrawable(ovalShape);

		Paint paint = ovalDrawable.getPaint();
		paint.setColor(color);

		return ovalDrawable;
	}

	/**
	 * Uses the same formula as polarOffset, taking a float angle; for example, radius 4 at angle 0
	 * lands at (center.x + 4, center.y).
	 */
	public static PointF pointOnCircle(PointF center, float radius, float angleInDegrees) {
		// Convert from degrees to radians via multiplication by PI/180
		float x = (float) Math.cos(Math.toRadians(angleInDegrees)) * radius + center.x;
		float y = radius * (float) Math.sin(Math.toRadians(angleInDegrees)) + center.y;
		return new PointF(x, y);
	}

	/**
	 * Rotates (x, y) about the rect's center. The mapped float coordinates are truncated toward
	 * zero by the int casts, so small float error can move a result by one pixel. rect must not be
	 * null.
	 */
	public static Point rotatePoint(int x, int y, Rect rect, float degrees) {
		Matrix matrix = new Matrix();
		matrix.setRotate(degrees, rect.centerX(), rect.centerY());
		float[] coords = new float[]{x, y};
		matrix.mapPoints(coords);
		return new Point((int)coords[0], (int)coords[1]);
	}

	/**
	 * Same as rotatePoint but about an arbitrary center, keeping full float precision.
	 */
	public static PointF rotatePointAround(float x, float y, PointF center, float degrees) {
		Matrix matrix = new Matrix();
		matrix.setRotate(degrees, center.x, center.y);
		float[] coords = new float[]{x, y};
		matrix.mapPoints(coords);
		return new PointF(coords[0], coords[1]);
	}
	
	/**
	 * The bitmap holds the view at scaleFactor of its size. The canvas is scaled by the same
	 * factor, so the view draws in its normal coordinates and is shrunk or enlarged into the
	 * bitmap.
	 */
	public static Bitmap createScaledViewBitmap(View v, float scaleFactor) {
		if (v == null || v.getWidth() == 0 || v.getHeight() == 0)
			return null;

		// Sizes are rounded; for example, width 101 at 0.5 gives 51. scaleFactor must keep both
		// sizes at least 1, because createBitmap throws IllegalArgumentException for zero sizes
		// and only OutOfMemoryError is caught below.
		int w = Math.round(v.getWidth() * scaleFactor);
		int h = Math.round(v.getHeight() * scaleFactor);

		try {
			Bitmap viewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(viewBitmap);
			canvas.scale(scaleFactor, scaleFactor);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(canvas);
			return viewBitmap;
		}
		catch (OutOfMemoryError err) {
			return null;
		}
	}

	/**
	 * Multiplies every edge, including left and top, so the rect moves as well as resizes.
	 * Truncation toward zero applies: (3,5,7,9) at 0.5 becomes (1,2,3,4).
	 */
	public static Rect scaleRect(Rect r, float scale) {
		if (r == null) 
			return null;
		
		return new Rect(
				(int)((float)(r.left) * scale),
				(int)((float)(r.top) * scale),
				(int)((float)(r.right) * scale),
				(int)((float)(r.bottom) * scale)
		);
	}

	public static Drawable createRippleDrawable(int color) {

		// With factor 0.2 both branches of scaleColorSafely multiply each channel by 0.2 and
		// truncate, giving an opaque color; for example, channel 200 becomes 40.
		ColorStateList rippleColor = ColorStateList.valueOf(scaleColorSafely(color, 0.2f));
		int maskColor = color;
		Drawable mask = createCircleDrawable(maskColor);

		// The same oval drawable is passed as content and mask, so the ripple is confined to the
		// oval within the drawable's bounds.
		return new RippleDrawable(rippleColor, mask, mask);
	}

	/**
	 * Returns the right edge of the text's ink bounds (left bearing plus width); for example, left
	 * 2 and width 40 give 42. text must not be null.
	 */
	public static int measureTextOffset(String text, Paint textPaint) {
		Rect rect = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		return rect.left + rect.width();
	}

	/**
	 * Performs linear interpolation between the two values to achieve a new value scaled by a percentage.
	 *
	 * @param interpolationFraction a value between 0 and 1
	 */
	public static float lerp(float initialValue, float finalValue, float interpolationFraction) {
		// Fraction 0 returns initialValue and 1 returns finalValue. Values outside 0..1 are not
		// clamped and extrapolate; for example, lerp(10, 20, 0.25) is 12.5.
		return initialValue + (finalValue - initialValue) * interpolationFraction;
	}

	public static boolean isDarkColor(int color) {
		// Calculating the perceptive luminance (aka luma) - human eye favors green color...
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		// The color counts as dark when the weighted sum is at most 127.5. Gray 127 gives 1 −
		// 127/255 ≈ 0.502 and is dark; gray 128 gives ≈ 0.498 and is not. Alpha is ignored.
		return 1.0d - (0.299d * r + 0.587d * g + 0.114d * b) / 255.0d >= 0.5d;
	}

	/**
	 * Moves the HSL lightness toward 1 by the given fraction. For example, lightness 0.4 with
	 * fraction 0.5 becomes 0.4 + 0.6 × 0.5 = 0.7, and fraction 1 gives white.
	 */
	public static int lightenColor(int color, float fraction) {
		float[] hsl = new float[3];
		ColorUtils.colorToHSL(color, hsl);
		hsl[2] += (1.0f - hsl[2]) * fraction;
		// The HSL round trip drops alpha, so the original alpha byte is masked back in.
		return (color & 0xFF000000) | (ColorUtils.HSLToColor(hsl) & 0x00FFFFFF);
	}

	/**
	 * Multiplies each channel by fraction, capped at 255. Factors below 1 darken and factors above
	 * 1 brighten; for example, 200 × 0.5 = 100. Color.rgb makes the result fully opaque,
	 * discarding the input alpha.
	 */
	public static int darkenColor(int color, float fraction) {
		int red = Color.red(color);
		int blue = Color.blue(color);
		int green = Color.green(color);
		return (Color.rgb((int) Math.min(255, red * fraction), (int) Math.min(255, green * fraction), (int) Math.min(255, blue * fraction)));
	}


	// Uses darkenColor when canScaleColor allows it, otherwise falls back to scaleColor.
	private static int scaleColorSafely(int color, float scale) {
		if (canScaleColor(color, scale)) {
			return darkenColor(color, scale);
		}

		return scaleColor(color, scale);
	}


	public static int measureTextWidth(Paint paint, String text) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}


	/**
	 * Divides by xdpi / 160, where DENSITY_DEFAULT is 160, and rounds to a whole number returned
	 * as float; for example, xdpi 320 and 100 px give 50. A null context falls back to the system
	 * display metrics.
	 */
	public static float pxToDp(Context context, int px) {
		// Calculate the DPI of the screen
		DisplayMetrics metrics = (context == null) ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
		return (float) Math.round(px / (metrics.xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
	}


	/**
	 * Does nothing unless the view exists and its layout params carry margins. requestLayout is
	 * needed for the new margins to take effect on the next layout pass.
	 */
	public static void setViewMargins(View theView, int left, int top, int right, int bottom) {
		if (theView != null && theView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)theView.getLayoutParams();
			mlp.setMargins(left, top, right, bottom);
			theView.requestLayout();
		}
	}


	/**
	 * Goes through TypedValue so the user's font scale is applied. Unlike the dp helpers, there is
	 * no fallback for a null context.
	 */
	public static float spToPx(Context context, float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}


	/**
	 * Reads a whitespace- or comma-separated command list and builds an absolute Path. Supported
	 * commands are M, L, Q, C and Z. Commands are upper-cased, so lowercase forms are treated the
	 * same as uppercase ones.
	 */
	public static Path parseSvgPathData(String data, int sourceWidth, int sourceHeight, int targetHeight) {
		// Example: "M0 10 L 3 8 L5 2 Z"
		Path path = new Path();

		// Tokens must stand apart; for example, "M 0 10 L 3 8 Z" splits into seven tokens.
		String[] elements = data.split("[ ,]");
		String command;
		float x, x1, x2;
		float y, y1, y2;
		int cmdIndex = -1;
		// Each pass advances to the next unread token. A command consumes its fixed number of
		// following coordinates by advancing cmdIndex past them, and any token matching no case
		// (including empty ones from doubled separators) is skipped. A command without enough
		// following numbers throws ArrayIndexOutOfBoundsException, and a non-numeric coordinate
		// throws NumberFormatException.
		while (cmdIndex < elements.length - 1) {
			cmdIndex++;
			command = elements[cmdIndex].toUpperCase();

			switch (command) {
				case "M":
					x = Float.valueOf(elements[cmdIndex + 1]) / (float)sourceWidth * sourceHeight;
					y = Float.valueOf(elements[cmdIndex + 2]) / (float)sourceWidth * targetHeight;
					path.moveTo(x, y);
					cmdIndex += 2;
					break;
				case "C":
					x1 = Float.valueOf(elements[cmdIndex + 1]) / (float)sourceWidth * sourceHeight;
					y1 = Float.valueOf(elements[cmdIndex + 2]) / (float)sourceWidth * targetHeight;
					x2 = Float.valueOf(elements[cmdIndex + 3]) / (float)sourceWidth * sourceHeight;
					y2 = Float.valueOf(elements[cmdIndex + 4]) / (float)sourceWidth * targetHeight;
					x = Float.valueOf(elements[cmdIndex + 5]) / (float)sourceWidth * sourceHeight;
					y = Float.valueOf(elements[cmdIndex + 6]) / (float)sourceWidth * targetHeight;
					path.cubicTo(x1, y1, x2, y2, x, y);
					cmdIndex += 6;
					break;
				case "Q":
					x1 = Float.valueOf(elements[cmdIndex + 1]) / (float)sourceWidth * sourceHeight;
					y1 = Float.valueOf(elements[cmdIndex + 2]) / (float)sourceWidth * targetHeight;
					x = Float.valueOf(elements[cmdIndex + 3]) / (float)sourceWidth * sourceHeight;
					y = Float.valueOf(elements[cmdIndex + 4]) / (float)sourceWidth * targetHeight;
					path.quadTo(x1, y1, x, y);
					cmdIndex += 4;
					break;
				case "L":
					x = Float.valueOf(elements[cmdIndex + 1]) / (float)sourceWidth * sourceHeight;
					y = Float.valueOf(elements[cmdIndex + 2]) / (float)sourceWidth * targetHeight;
					path.lineTo(x, y);
					cmdIndex += 2;
					break;
				case "Z":
					path.close();
					break;
			}
		}

		return path;
	}


	public static Pair<Integer, Integer> computeCenteredPosition(Rect referenceGuide, int objWidth, int objHeight) {
		int x = 0, y = 0;

		// With no guide the position stays (0,0).
		if (referenceGuide != null) {
			// When the object is narrower than the guide it is centered inside it; for example,
			// guide left 10 and width 100 with an object of width 40 give x = 10 + 30 = 40.
			// Integer division drops odd halves.
			if (objWidth < referenceGuide.width())
				x = referenceGuide.left + (referenceGuide.width() - objWidth) / 2;
			else
				x = referenceGuide.left - (referenceGuide.width() - objWidth) / 2;

			if (objHeight < referenceGuide.height())
				y = referenceGuide.top + (referenceGuide.height() - objHeight) / 2;
			else
				y = referenceGuide.top - (referenceGuide.height() - objHeight) / 2;
		}

		// Negative x/y values are invalid
		x = Math.max(0, x);
		y = Math.max(0, y);

		return new Pair<>(x, y);
	}


	/**
	 * Creates a rectangular path with all four corners rounded.
	 */
	public static Path createUniformRoundedPath(float left, float top, float right, float bottom, float radius, float applyRadius) {
		// Flags 0xF sets all four corner bits. radius becomes the horizontal corner radius and
		// applyRadius the vertical one.
		return createRoundedRectPath(left, top, right, bottom, radius, applyRadius, 0xF);
	}

	/**
	 * The plain radii are horizontal extents, clamped to half the width; the OC radii are vertical
	 * extents, clamped to half the height. Negatives become 0. Each set flag bit draws its corner
	 * as a quadratic curve whose control point is the square corner; a clear bit draws the square
	 * corner with two straight segments.
	 */
	public static Path buildRoundedRectPath(float left, float top, float right, float bottom, float topLeftRadius, float topLeftRadiusOC,
											float topRightRadius, float topRightRadiusOC, float bottomRightRadius, float bottomRightRadiusOC, float bottomLeftRadius, float bottomLeftRadiusOC,
											int flags) {
		Path path = new Path();

		// Remove negative values...
		if (topLeftRadius < 0)
			topLeftRadius = 0;
		if (topRightRadius < 0)
			topRightRadius = 0;
		if (bottomRightRadius < 0)
			bottomRightRadius = 0;
		if (bottomLeftRadius < 0)
			bottomLeftRadius = 0;
		if (topLeftRadiusOC < 0)
			topLeftRadiusOC = 0;
		if (topRightRadiusOC < 0)
			topRightRadiusOC = 0;
		if (bottomRightRadiusOC < 0)
			bottomRightRadiusOC = 0;
		if (bottomLeftRadiusOC < 0)
			bottomLeftRadiusOC = 0;

		// Limit corners to reasonable values:
		float width  = right  - left;
		float height = bottom - top;

		// Compute rounding values:
		if (topLeftRadius     > width  / 2.0f)
			topLeftRadius     = width  / 2.0f;
		if (bottomLeftRadius  > width  / 2.0f)
			bottomLeftRadius  = width  / 2.0f;
		if (topRightRadius    > width  / 2.0f)
			topRightRadius    = width  / 2.0f;
		if (bottomRightRadius > width  / 2.0f)
			bottomRightRadius = width  / 2.0f;
		if (topRightRadiusOC  > height / 2.0f)
			topRightRadiusOC  = height / 2.0f;
		if (topLeftRadiusOC   > height / 2.0f)
			topLeftRadiusOC   = height / 2.0f;
		if (bottomRightRadiusOC > height / 2.0f)
			bottomRightRadiusOC = height / 2.0f;
		if (bottomLeftRadiusOC  > height / 2.0f)
			bottomLeftRadiusOC  = height  / 2.0f;

		// Because each radius is at most half its side, these straight-run lengths stay
		// non-negative for a rect with right ≥ left and bottom ≥ top.
		float widthMinusCorners = (width - (topLeftRadius + topRightRadius));
		float heightMinusCorners = (height - (topRightRadiusOC + bottomLeftRadiusOC));
		float widthMinusCorners2 = (width - (bottomLeftRadius + bottomRightRadius));
		float heightMinusCorners2 = (height - (topLeftRadiusOC + bottomRightRadiusOC));

		// Tracing runs from the right edge, up to the top, left, down and back right using
		// relative moves. For example, bounds (0,0,100,50) with every radius 10 and flags 0xF go
		// from (100,10) through a curve to (90,0), a line to (10,0), a curve to (0,10), down to
		// (0,40), a curve to (10,50), a line to (90,50), a curve to (100,40), and close.
		path.moveTo(right, top + topRightRadiusOC);

		// Top-right corner:
		if ((flags & 0x1) == 0x1) {
			path.rQuadTo(0, -topRightRadiusOC, -topRightRadius, -topRightRadiusOC);
		}
		else {
			path.rLineTo(0, -topRightRadiusOC);
			path.rLineTo(-topRightRadius, 0);
		}

		path.rLineTo(-widthMinusCorners, 0);

		// Top-left corner:
		if ((flags & 0x2) == 0x2) {
			path.rQuadTo(-topLeftRadius, 0, -topLeftRadius, topLeftRadiusOC);
		}
		else {
			path.rLineTo(-topLeftRadius, 0);
			path.rLineTo(0, topLeftRadiusOC);
		}

		path.rLineTo(0, heightMinusCorners2);

		// Bottom-left corner:
		if ((flags & 0x4) == 0x4) {
			path.rQuadTo(0, bottomRightRadiusOC, bottomRightRadius, bottomRightRadiusOC);
		}
		else {
			path.rLineTo(0, bottomRightRadiusOC);
			path.rLineTo(bottomRightRadius, 0);
		}

		path.rLineTo(widthMinusCorners2, 0);

		// Bottom-right corner:
		if ((flags & 0x8) == 0x8) {
			path.rQuadTo(bottomLeftRadius, 0, bottomLeftRadius, -bottomLeftRadiusOC);
		}
		else {
			path.rLineTo(bottomLeftRadius, 0);
			path.rLineTo(0, -bottomLeftRadiusOC);
		}

		path.rLineTo(0, -heightMinusCorners);
		path.close();
		return path;
	}

	public static Path createRoundedRectPathWithCorners(float left, float top, float right, float bottom, float topSideRX,
														float bottomSideRX, float leftSideRY, float rightSideRY, int flags) {
		return buildRoundedRectPath(left, top, right, bottom, topSideRX, leftSideRY, bottomSideRX, leftSideRY, topSideRX, rightSideRY,
				bottomSideRX, rightSideRY, flags);
	}

	/**
	 * Passing radiusX twice and radiusY twice gives every corner radiusX horizontally and radiusY
	 * vertically.
	 */
	public static Path createRoundedRectPath(float left, float top, float right, float bottom, float radiusX, float radiusY, int flags) {
		return createRoundedRectPathWithCorners(left, top, right, bottom, radiusX, radiusX, radiusY, radiusY, flags);
	}

	/**
	 * Simply creates an ARGB color int based on the RGB of the specified color and a float alpha value.
	 */
	public static int withAlpha(int color, float alpha) {
		// Maps alpha 0..1 onto 0..255 with rounding; for example, 0.5 gives round(127.5) = 128.
		// The RGB channels are kept.
		return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * This creates a donut sector path
	 * @param centerX x value of the containing circle
	 * @param centerY y value of the containing circle
	 * @param innerRadius inner radius of the sector (the radius of the hole at the center of the donut)
	 * @param outerRadius radius of the circle formed by the curves of the sector
	 * @param angleDegrees starting angle of the sector
	 * @param sweepDegrees sweep angle of the sector; a sweep of 360 gives the full ring
	 */
	public static Path createDonutSectorPath(float centerX, float centerY, float innerRadius, float outerRadius, float angleDegrees, float sweepDegrees) {
		// Path.arcTo treats the sweep modulo 360, so a full 360 sweep would add no arc. The full
		// ring is therefore built from two 180 degree halves. Only sweeps within 0.00001 of +360
		// take this branch.
		if (Math.abs(sweepDegrees - 360.0f) < 0.00001f) {
			RectF innerCircleBounds = makeCircleBounds(centerX, centerY, innerRadius);
			RectF outerCircleBounds = makeCircleBounds(centerX, centerY, outerRadius);
			Path path = new Path();
			// Runs along the inner half forward, back along the outer half, forward along the
			// other inner half, then back along the outer half to the start.
			path.arcTo(innerCircleBounds, angleDegrees, 180.0f);
			path.arcTo(outerCircleBounds, angleDegrees + 180.0f, -180.0f);
			path.arcTo(innerCircleBounds, angleDegrees - 180.0f, 180.0f);
			path.arcTo(outerCircleBounds, angleDegrees, -180.0f);
			path.close();
			return path;
		}
		else {
			RectF innerCircleBounds = makeCircleBounds(centerX, centerY, innerRadius);
			RectF outerCircleBounds = makeCircleBounds(centerX, centerY, outerRadius);
			Path path = new Path();
			// The first arcTo on an empty path starts a new contour. The second arcTo adds a
			// straight line from the inner arc's end to the outer arc's start and runs backward.
			// close() then joins the outer arc's end to the inner start, giving the ring slice's
			// outline.
			path.arcTo(innerCircleBounds, angleDegrees, sweepDegrees);
			path.arcTo(outerCircleBounds, angleDegrees + sweepDegrees, -sweepDegrees);
			path.close();
			return path;
		}
	}

	public static RectF makeCircleBounds(float centerX, float centerY, float radius) {
		return new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
	}

	/**
	 * arcTo begins the contour at the arc start, so close() joins the arc's end straight back to
	 * its start. The shape is bounded by the arc and the line between its ends.
	 */
	public static Path createSectorPath(float centerX, float centerY, float radius, float angleDegrees, float sweepDegrees) {
		RectF oval = makeCircleBounds(centerX, centerY, radius);
		Path sectorPath = new Path();
		sectorPath.arcTo(oval, angleDegrees, sweepDegrees);
		sectorPath.close();
		return sectorPath;
	}

	/**
	 * Produces an open arc on the midline radius; for example, inner 40 and outer 60 give radius
	 * 50. Stroking it with width outerRadius − innerRadius covers the band between the two radii.
	 * addArc starts a new contour and does not close it.
	 */
	public static Path createArcStrokePath(float centerX, float centerY, float innerRadius, float outerRadius, float angleDegrees, float sweepDegrees) {
		float radius = (innerRadius + outerRadius) / 2f;
		RectF arcBounds = makeCircleBounds(centerX, centerY, radius);
		Path arcStrokePath = new Path();
		arcStrokePath.addArc(arcBounds, angleDegrees, sweepDegrees);
		return arcStrokePath;
	}

	/**
	 * Returns the area of the given size that fits into the guide rectangle.
	 */
	public static int computeOverlapArea(Rect availableGuide, int width, int height) {
		// Clips each dimension to the guide before multiplying; for example, guide 100×50 with
		// size 80×80 gives 80 × 50 = 4000. availableGuide must not be null.
		return Math.min(width, availableGuide.width()) * Math.min(height, availableGuide.height());
	}

	/**
	 * Checks if a color can be scaled.
	 */
	private static boolean canScaleColor(int color, double amount) {
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		return canScaleChannel(red, amount) && canScaleChannel(green, amount) && canScaleChannel(blue, amount);
	}

	private static boolean canScaleChannel(int value, double amount) {
		int red = Color.red(value);
		int green = Color.green(value);
		int blue = Color.blue(value);
		return (red + (red * amount) < 255 && green + (green * amount) < 255 && blue + (blue * amount) < 255);
	}

	/**
	 * Basic function to just scale R, G, and B
	 */
	public static int scaleColor(int color, float scale) {
		int red = Color.red(color);
		int blue = Color.blue(color);
		int green = Color.green(color);
		return Color.rgb((int) Math.max(0, red * scale), (int) Math.max(0, green * scale), (int) Math.max(0, blue * scale));
	}

	/**
	 * Multiplies by xdpi / 160; for example, xdpi 480 turns 10 dp into 30 px. A null context uses
	 * the system display metrics.
	 */
	public static float dpToPx(Context context, float dp) {
		// Calculate the DPI of the screen
		DisplayMetrics metrics = (context == null) ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
		return dp * (metrics.xdpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * Same conversion as dpToPx but for an int dp, rounded to the nearest pixel.
	 */
	public static int dpToPxRounded(Context context, int dp) {
		// Calculate the DPI of the screen
		DisplayMetrics metrics = (context == null) ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
		return Math.round(dp * (metrics.xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Draws a ring segment between two radii, starting at the given angle and
	 * covering the given sweep.
	 */
	public static void drawArcSegment(Canvas canvas, float centerX, float centerY, float radius, float lineWidth, float angle, float sweep, Paint paint, Paint paintB) {
		// Clamps the sweep just inside ±360, because arcTo treats the sweep modulo 360 and a full
		// 360 would add no arc.
		float degrees = (sweep > 359.9999f) ? 359.9999f : sweep;
		degrees = (degrees < -359.9999f) ? -359.9999f : degrees;

		RectF rect2, rect1;
		Path path;
		double angleInRadians;

		// Here lineWidth acts as the inner circle's radius and radius as the outer one.
		rect2 = new RectF(centerX - lineWidth, centerY - lineWidth, centerX + lineWidth, centerY + lineWidth);
		rect1 = new RectF(centerX - radius,    centerY - radius,    centerX + radius,    centerY + radius);

		angleInRadians = Math.toRadians(angle);

		path = new Path();
		// The outline starts on the outer circle at angle and steps inward along the radius to the
		// inner circle.
		path.moveTo((float) (centerX + Math.cos(angleInRadians) * radius), (float) (centerY + Math.sin(angleInRadians) * radius));
		path.lineTo((float) (Math.cos(angleInRadians) * lineWidth + centerX), (float) (lineWidth * Math.sin(angleInRadians) + centerY));

		path.arcTo(rect2, angle, degrees);
		angleInRadians = Math.toRadians(angle + degrees);

		path.lineTo((float) (centerX + Math.cos(angleInRadians) * radius), (float) (centerY + Math.sin(angleInRadians) * radius));
		// The outer arc runs backward to the starting point, so the outline meets itself without
		// an explicit close.
		path.arcTo(rect1, angle + degrees, -degrees);

		// When both paints are given, paint is drawn first and paintB over it, for example a fill
		// followed by a stroke.
		if (paint  != null)
			canvas.drawPath(path, paint);
		if (paintB != null)
			canvas.drawPath(path, paintB);
	}

	/**
	 * Null or recycled bitmaps are skipped, and any RuntimeException from drawBitmap is swallowed,
	 * so a failed draw simply leaves the canvas unchanged with no signal to the caller.
	 */
	public static void drawBitmapSafely(Canvas canvas, Bitmap bitmap, float left, float top, Paint paint) {
		try {
			if (bitmap != null && !bitmap.isRecycled())
				canvas.drawBitmap(bitmap, left, top, paint);
		} catch (RuntimeException err) {}
	}

	/**
	 * Copies srcRegionRect of the bitmap, scaled into dstRegionRect, under the same guards as
	 * drawBitmapSafely.
	 */
	public static void drawBitmapRegion(Canvas canvas, Bitmap bitmap, Rect srcRegionRect, Rect dstRegionRect, Paint paint) {
		try {
			if (bitmap != null && !bitmap.isRecycled())
				canvas.drawBitmap(bitmap, srcRegionRect, dstRegionRect, paint);
		} catch (RuntimeException err) {}
	}

	/**
	 * Same as drawBitmapRegion but with a float destination rect for sub-pixel placement.
	 */
	public static void drawBitmapToRect(Canvas canvas, Bitmap bitmap, Rect srcRegionRect, RectF dstRegionRect, Paint paint) {
		try {
			if (bitmap != null && !bitmap.isRecycled())
				canvas.drawBitmap(bitmap, srcRegionRect, dstRegionRect, paint);
		} catch (RuntimeException err) {}
	}

	/**
	 * Draws simple spaced text - not very accurate...
	 * @return the total width of the spaced text
	 */
	private static int drawLetterSpacedText(Canvas canvas, String text, float x, float y, Paint textPaint, float charSpacingPercentage) {
		// Every character is given the same cell width: the widest character plus the spacing.
		// Text is drawn in cells of that width, which produces monospace-like output.
		float currentWidth = 0;
		int charBounds = 0;
		int textBounds = 0;
		Rect textRect = new Rect();

		// adjust for char spacing
		int charSpacing = Math.round(textPaint.measureText(" ") * charSpacingPercentage);

		// A space has no ink bounds, so its advance from measureText is used; other characters use
		// their ink-bound width.
		for (int iter = 0; iter < text.length(); iter++) {
			if (text.charAt(iter) == ' ')
				charBounds = Math.round(textPaint.measureText(String.valueOf(text.charAt(iter))));
			else {
				textPaint.getTextBounds(text, iter, iter + 1, textRect);
				charBounds = textRect.width();
			}
			charBounds += charSpacing;

			if (charBounds > currentWidth)
				currentWidth = charBounds;
		}

		// For example, a space advance of 10 at 0.5 gives spacing 5. Characters of width 8 and 12
		// give cells 13 and 17, so the cell is 17 and the total is 2 × 17 + 5 × 1 = 39.
		float totalWidth = text.length() * currentWidth + charSpacing * Math.max(0, (text.length() - 1));
		textBounds = (int) totalWidth;

		// adjust text position when using different alignments for single
		// characters
		if (textPaint.getTextAlign() == Paint.Align.CENTER)
			x -= (totalWidth / 2f);
		else if (textPaint.getTextAlign() == Paint.Align.RIGHT)
			x -= totalWidth;

		// canvas may be null, in which case only the width is computed. Each character is drawn
		// with the paint's own alignment at the current x.
		for (int iter = 0; iter < text.length(); iter++) {
			if (canvas != null)
				canvas.drawText(String.valueOf(text.charAt(iter)), x, y, textPaint);

			if (text.charAt(iter) == ' ')
				charBounds = Math.round(textPaint.measureText(String.valueOf(text.charAt(iter))));
			else {
				textPaint.getTextBounds(text, iter, iter + 1, textRect);
				charBounds = textRect.width();
			}

			x += currentWidth;
		}

		return textBounds;
	}

	/**
	 * Same canvas and paint scaling as drawScaledText, but with letter-spaced drawing through
	 * drawLetterSpacedText.
	 */
	public static void drawScaledSpacedText(Canvas canvas, float scale, String text, float x, float y, float originalTextSize, float originalStrokeWidth, Paint textPaint) {
		if (TextUtils.isEmpty(text))
			return;

		float textSize, strokeWidth;
		strokeWidth = textPaint.getStrokeWidth();
		textSize = textPaint.getTextSize();

		canvas.save();
		// The canvas shrinks by 1/scale while the text size, stroke and coordinates grow by scale.
		// Visible size and position therefore match an unscaled draw, but the paint works at scale
		// times the size. scale must be nonzero.
		canvas.scale(1.0f / scale, 1.0f / scale);
		textPaint.setTextSize(textSize * scale);
		textPaint.setStrokeWidth(strokeWidth * scale);

		drawLetterSpacedText(canvas, text, x * scale, y * scale, textPaint, originalStrokeWidth);

		// textPaint is the caller's object, so its size and stroke are put back to leave it as it
		// was passed in.
		canvas.restore();
		textPaint.setTextSize(textSize);
		textPaint.setStrokeWidth(strokeWidth);
	}

	/**
	 * Draws the path with whichever paints are non-null, paint1 first and paint2 over it.
	 */
	public static void drawPathWithPaints(Canvas canvas, Path customPath, Paint paint1, Paint paint2) {
		if (paint1 != null)
			canvas.drawPath(customPath, paint1);
		if (paint2 != null)
			canvas.drawPath(customPath, paint2);
	}

	/**
	 * Returns without drawing for null or empty text.
	 */
	public static void drawScaledText(Canvas canvas, float scale, String text, float x, float y, Paint textPaint) {
		if (TextUtils.isEmpty(text))
			return;

		float textSize, strokeWidth;
		strokeWidth = textPaint.getStrokeWidth();
		textSize = textPaint.getTextSize();

		// Same scaling as in drawScaledSpacedText: visible size and position stay unscaled while
		// the paint works at scale times the size, and the paint is restored afterwards.
		canvas.save();
		canvas.scale(1.0f / scale, 1.0f / scale);
		textPaint.setTextSize(textSize * scale);
		textPaint.setStrokeWidth(strokeWidth * scale);

		canvas.drawText(text, x * scale, y * scale, textPaint);

		canvas.restore();
		textPaint.setTextSize(textSize);
		textPaint.setStrokeWidth(strokeWidth);
	}

	/**
	 * A simple tool for centering a popup window in a parent view with a region to avoid.
	 */
	public static Pair<Integer, Integer> computePopupPosition(int parentW, int parentH, Rect avoidRegion, int popupW, int popupH) {
		// The four candidate regions are the full-height strip left of avoidRegion, the full-width
		// strip above it, the strip to its right and the strip below it. avoidRegion must not be
		// null.
		Rect rtL = new Rect(0, 0, avoidRegion.left, parentH);
		Rect rtT = new Rect(0, 0, parentW, avoidRegion.top);
		Rect rtR = new Rect(avoidRegion.right, 0, parentW, parentH);
		Rect rtB = new Rect(0, avoidRegion.bottom, parentW, parentH);
		Rect[] availableRects = {rtL, rtT, rtR, rtB};
		Pair<Integer, Integer> returnValue;
		int bestRegion = 0;
		// Area of the left region, used as the threshold for the other regions
		int maxArea = rtL.width() * rtL.height();

		// Regions are tried in the order left, top, right, bottom, and the first that fully fits
		// the popup wins. For example, parent 1000×800 with avoidRegion (300,0,700,800) and popup
		// 200×100 fits the left strip at (50, 350).
		for (int iter = 0; iter < availableRects.length; iter++) {
			// Check if the current guide would suffice
			if (availableRects[iter].width() >= popupW && availableRects[iter].height() >= popupH)
				return ViewGraphicsUtils.computeCenteredPosition(availableRects[iter], popupW, popupH);
			else {
				if (computeOverlapArea(availableRects[iter], popupW, popupH) > maxArea) {
					bestRegion = iter;
				}
			}
		}

		// If the chosen position starts past 75% of the parent width or height, the popup is
		// centered in the parent. For example, x 800 in a 1000 wide parent exceeds 750, so x
		// becomes 500 − popupW/2.
		returnValue = ViewGraphicsUtils.computeCenteredPosition(availableRects[bestRegion], popupW, popupH);
		// Too far from the center: place the popup in the middle of the parent
		if (returnValue.first > (parentW * 0.75f) || returnValue.second > (parentH * 0.75f))
			returnValue = new Pair<>((parentW / 2) - (popupW / 2), (parentH / 2) - (popupH / 2));
		return returnValue;
	}

	/**
	 * Creates a closed circle path.
	 */
	public static Path createCirclePath(float x_center_circle, float y_center_circle, float radius) {
		RectF circleBounds = makeCircleBounds(x_center_circle, y_center_circle, radius);
		Path circlePath = new Path();
		// addCircle already adds a complete closed contour. The counter-clockwise direction
		// matters only when this path is combined with other contours under the winding fill rule.
		circlePath.addCircle(x_center_circle, y_center_circle, radius, Path.Direction.CCW);
		circlePath.close();

		return circlePath;
	}


}
