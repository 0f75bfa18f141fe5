// Stand-in for materialshowcaseview (uk.co.deanwild, not served): a hint laid over the screen, with a title,
// a text and a button that closes it; a single-use one is remembered in the shared preferences.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.shape.Shape;
import uk.co.deanwild.materialshowcaseview.target.Target;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * Puts a tinted full-screen frame holding a title, a text and a button over the activity's window
 * or a given group, posting the add after the set delay, and on hide removes it, records any
 * single-use id in shared preferences and passes the sequence index to each listener. Unlike the
 * library, which fades the showcase in and out and clears a see-through hole in the mask over the
 * target, this stub adds and removes it with no animation and only strokes a white outline around
 * the target, leaving the target under the mask.
 */
public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS = "material_showcaseview_prefs";

    private final TextView titleView;
    private final TextView contentView;
    private final Button dismissButton;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private Target target;
    private Shape shape;
    private String singleUseId;
    private long delay;
    private boolean dismissOnTouch;
    private boolean dismissOnTargetTouch;
    private boolean targetTouchable;
    int sequenceIndex = -1;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xDD000000);
        setClickable(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setColor(Color.WHITE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(48, 48, 48, 48);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(16);
        dismissButton = new Button(context);
        dismissButton.setText(android.R.string.ok);
        dismissButton.setOnClickListener(v -> hide());
        column.addView(titleView);
        column.addView(contentView);
        column.addView(dismissButton);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setOnClickListener(v -> {
            if (dismissOnTouch) {
                hide();
            }
        });
    }

    /** Whether the single-use showcase with this id was already shown. */
    public static boolean hasAlreadyFired(Context context, String id) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(id, false);
    }

    static void markFired(Context context, String id) {
        if (id != null && !id.isEmpty()) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply();
        }
    }

    void addListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    void removeListener(IShowcaseListener listener) {
        listeners.remove(listener);
    }

    /** Shows the showcase over the activity's window, unless a single-use one was shown before. */
    public boolean show(Activity activity) {
        if (singleUseId != null && hasAlreadyFired(activity, singleUseId)) {
            return false;
        }
        showIn((ViewGroup) activity.getWindow().getDecorView());
        return true;
    }

    void showIn(final ViewGroup parent) {
        postDelayedOn(parent, () -> {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            for (IShowcaseListener listener : new ArrayList<>(listeners)) {
                listener.onShowcaseDisplayed(this);
            }
        });
    }

    private void postDelayedOn(ViewGroup parent, Runnable action) {
        if (delay > 0) {
            parent.postDelayed(action, delay);
        } else {
            parent.post(action);
        }
    }

    /** Closes the showcase and tells the listeners. */
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        markFired(getContext(), singleUseId);
        for (IShowcaseListener listener : new ArrayList<>(listeners)) {
            listener.onShowcaseDismissed(this, sequenceIndex);
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        if (target != null && target.getBounds().contains((int) event.getRawX(), (int) event.getRawY())) {
            if (dismissOnTargetTouch && event.getAction() == android.view.MotionEvent.ACTION_UP) {
                hide();
            }
            if (targetTouchable) {
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null && shape != null) {
            int[] origin = new int[2];
            getLocationOnScreen(origin);
            android.graphics.Rect bounds = new android.graphics.Rect(target.getBounds());
            bounds.offset(-origin[0], -origin[1]);
            shape.draw(canvas, outlinePaint, bounds);
        }
    }

    public static class Builder {
        private final Context context;
        private final MaterialShowcaseView view;

        public Builder(Context context) {
            this.context = context;
            view = new MaterialShowcaseView(context);
        }

        /** Builds the showcase. */
        public MaterialShowcaseView build() {
            if (view.shape == null && view.target != null) {
                view.shape = new CircleShape(view.target.getBounds());
            }
            return view;
        }

        /** Lets the showcase cover the navigation bar too. */
        public Builder renderOverNavigationBar() {
            view.setFitsSystemWindows(false);
            return this;
        }

        /** The text under the title. */
        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        /** The gravity of the text. */
        public Builder setContentTextGravity(int gravity) {
            view.contentView.setGravity(gravity);
            return this;
        }

        /** Waits this many milliseconds before showing. */
        public Builder setDelay(int millis) {
            view.delay = millis;
            return this;
        }

        /** Whether a touch on the target closes the showcase. */
        public Builder setDismissOnTargetTouch(boolean dismiss) {
            view.dismissOnTargetTouch = dismiss;
            return this;
        }

        /** Whether the target under the showcase can still be touched. */
        public Builder setTargetTouchable(boolean touchable) {
            view.targetTouchable = touchable;
            return this;
        }

        /** The title. */
        public Builder setTitleText(CharSequence title) {
            view.titleView.setText(title);
            return this;
        }

        /** The gravity of the button. */
        public Builder setDismissTextGravity(int gravity) {
            ((LinearLayout.LayoutParams) view.dismissButton.getLayoutParams()).gravity = gravity;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.addListener(listener);
            return this;
        }

        /** The colour laid over the screen. */
        public Builder setMaskColour(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public Builder setShape(Shape shape) {
            view.shape = shape;
            return this;
        }

        public Builder setTarget(View target) {
            view.target = new ViewTarget(target);
            return this;
        }

        public Builder setTarget(Target target) {
            view.target = target;
            return this;
        }

        /** Whether a touch anywhere closes the showcase. */
        public Builder setDismissOnTouch(boolean dismiss) {
            view.dismissOnTouch = dismiss;
            return this;
        }

        /** The button's word; an empty one keeps the default. */
        public Builder setDismissText(CharSequence text) {
            if (text != null && text.length() > 0) {
                view.dismissButton.setText(text);
            }
            return this;
        }

        /** The gravity of the title. */
        public Builder setTitleTextGravity(int gravity) {
            view.titleView.setGravity(gravity);
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            view.titleView.setTypeface(typeface);
            view.contentView.setTypeface(typeface);
            view.dismissButton.setTypeface(typeface);
            return this;
        }

        /** Builds and shows the showcase over the builder's activity. */
        public MaterialShowcaseView show() {
            MaterialShowcaseView built = build();
            built.show((Activity) context);
            return built;
        }

        /** Shows the showcase only once, remembered under this id. */
        public Builder singleUse(String id) {
            view.singleUseId = id;
            return this;
        }
    }
}
