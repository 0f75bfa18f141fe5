/*
 * Shows a floating, draggable window for picking an angle in degrees, built around a circular seek
 * bar, a text readout and buttons. Every way of changing the angle ends in the bar's saved value
 * and a call to the listener's onDegreeChanged: dragging the ring, typing a number, stepping down
 * by 45, or resetting to zero. Only the OK button sets the confirmed flag and calls
 * onDegreeConfirmed before dismissing. showAt resets that flag and seeds the angle, so callers use
 * isConfirmed afterwards to tell an OK from a dismissal by outside touch.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.brilevel.simdashboard.util.CircleSeekBarExtended;

import io.feeeei.circleseekbar.CircleSeekBar;

import androidx.appcompat.content.res.AppCompatResources;

public class DegreePickerPopup extends PopupWindow {

    private View mContentView;
    private Context mContext;
    private DegreeListener mListener;
    private CircleSeekBarExtended mSeekBar;
    private TextView mDegreeText;
    /**
     * Reset to false by each showAt and set only by the OK button.
     */
    private boolean mConfirmed = false;
    /**
     * Holds the angle passed to showAt. Later changes on the bar do not update it, so
     * getCurrentDegrees returns the starting angle, not the live one.
     */
    private int mCurrentDegrees = 0;

    public interface DegreeListener {
        void onDegreeChanged(int degrees);
        void onDegreeConfirmed(int degrees);
    }

    public DegreePickerPopup(Context context) {
        super(context);

        mContext = context;

        mContentView = LayoutInflater.from(context).inflate(2131493143, null);
        setContentView(mContentView);

        // Square window size in dp, converted to pixels for both height and width.
        int size = 280;
        setHeight(ViewGraphicsUtils.dpToPxRounded(context, size));
        setWidth(ViewGraphicsUtils.dpToPxRounded(context, size));

        // Outside-touchable together with focusable lets a touch outside the window dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);

        // Transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the window be placed partly beyond the screen edges, which the drag handler below
        // can do.
        setClippingEnabled(false);

        // Its text color is reused to tint the step-down button.
        Button okButton = mContentView.findViewById(2131297002);

        mSeekBar = mContentView.findViewById(2131297157);
        mDegreeText = mContentView.findViewById(2131297158);
        mDegreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mContext != null ?  mContext.getString(2131890474) : "";
                String msg = mContext != null ? mContext.getString(2131890475) : "";
                // Opens an integer entry dialog prefilled with the bar's saved angle.
                DialogHelper.showIntInputDialog(mContext, title, msg, String.valueOf(mSeekBar.getSavedDegrees()), new DialogHelper.IntEnteredListener() {
                    @Override
                    public void onIntEntered(int value) {
                        // Values outside 0–359 are ignored silently; for example, 360 leaves the
                        // angle unchanged and notifies no one.
                        if (value >= 0 && value <= 359) {
                            setDegrees(value);
                            if (mListener != null) {
                                mListener.onDegreeChanged(value);
                            }
                        }
                    }
                });
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new CircleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onChanged(CircleSeekBar seekBar, int curValue) {
                // Keeps the saved angle in step with the dragged position, because the dialog, the
                // step button and OK all read getSavedDegrees.
                mSeekBar.setSavedDegrees(curValue);
                mDegreeText.setText(String.valueOf(curValue) + "°");
                if (mListener != null) {
                    mListener.onDegreeChanged(curValue);
                }
            }
        });

        // Captured by the step button's click handler, so it must stay effectively final.
        int smallStep = 45;
        ImageButton floorPlus = mContentView.findViewById(2131297104);
        floorPlus.setImageDrawable(AppCompatResources.getDrawable(mContext, 2131231206));

        floorPlus.setColorFilter(okButton.getCurrentTextColor());
        floorPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int degrees = mSeekBar.getSavedDegrees();
                // add is a full step only when the angle already sits on a multiple of 45: 90
                // gives add 45, while 100 gives add 0. The value floored to a multiple of 45,
                // minus add, is then passed through normalizeAngle.
                int add = degrees % smallStep == 0 ? smallStep : 0;
                degrees = DashboardUtils.floorToMultiple(degrees, smallStep);
                degrees = DashboardUtils.normalizeAngle(degrees - add);
                setDegrees(degrees);
                if (mListener != null) {
                    mListener.onDegreeChanged(degrees);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener call and dismiss, so anything reacting to the dismissal
                // already sees isConfirmed return true.
                mConfirmed = true;
                if (mListener != null) {
                    mListener.onDegreeConfirmed(mSeekBar.getSavedDegrees());
                }
                dismiss();
            }
        });

        Button btnZeroDegree = (Button) mContentView.findViewById(2131296979);
        btnZeroDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDegrees(0);
                if (mListener != null) {
                    mListener.onDegreeChanged(0);
                }
            }
        });

        // Dragging the content moves the popup
        mContentView.setOnTouchListener(new View.OnTouchListener() {

            // Touch-down point inside the content view, kept as the grab offset for later moves.
            int downX, downY;
            int offsetX, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen position minus the grab offset gives the window's new
                        // top-left, so the grabbed point stays under the finger. For example,
                        // grabbing at (40, 30) and moving to raw (500, 400) places the window at
                        // (460, 370).
                        offsetX = (int)event.getRawX() - downX;
                        offsetY = (int)event.getRawY() - downY;
                        // -1 keeps the current width and height, and true forces the update even
                        // when only the position changed.
                        update(offsetX, offsetY, -1, -1, true);
                        break;
                }
                // Consumes every event so that the move events of the same gesture keep arriving
                // here.
                return true;
            }
        });
    }

    /**
     * Updates the bar's drawn position, its saved angle and the text together. It does not call
     * the listener itself, so each caller does that where needed.
     */
    private void setDegrees(int degrees) {
        mSeekBar.setCurProcess(degrees);
        mSeekBar.setSavedDegrees(degrees);
        mDegreeText.setText(String.valueOf(degrees) + "°");
        mSeekBar.invalidate();
    }

    public boolean isConfirmed() {
        return mConfirmed;
    }

    public int getCurrentDegrees() {
        return mCurrentDegrees;
    }

    public void setListener(DegreeListener listener) {
        mListener = listener;
    }

    public void showAt(View anchorView, int x, int y, int currentDegrees) {

        mConfirmed = false;
        mCurrentDegrees = currentDegrees;
        // Seeds the bar and readout with the starting angle before the window appears.
        setDegrees(currentDegrees);

        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }
}
