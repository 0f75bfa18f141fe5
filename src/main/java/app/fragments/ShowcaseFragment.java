/*
 * Presents an intro page with two actions and, on first display, a guided tour built with the
 * MaterialShowcaseView library. newInstance stores the game id, the flags and the pager index in
 * the arguments. onCreateView reads them back, picks the preview image and wires the buttons: one
 * switches the host to its "BuiltIn" page, and the other passes the pager index to the host's
 * finishWithResult. onResume waits for a layout pass, then starts a four-step sequence whose two
 * middle steps highlight views found in onCreateView. onDestroyView drops those view references.
 */
package app.fragments;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.TypefaceCache;
import androidx.core.content.ContextCompat;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.DesignBrowserActivity;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.NoShape;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;
import uk.co.deanwild.materialshowcaseview.target.PositionTarget;

public class ShowcaseFragment extends Fragment {

    private int gameId;
    private boolean installButtonVisible;
    private boolean licensed;
    private int viewPagerIndex;

    private View rootView;
    private ImageView previewImage;
    private ImageView secondPreview;
    private View designButton;
    private View builtInButton;
    private View firstHighlight;
    private View secondHighlight;


    /**
     * Hands viewPagerIndex to the host's finishWithResult. With any other host, or with none, the
     * tap does nothing.
     */
    private void openDesignView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DesignBrowserActivity) {
            DesignBrowserActivity browserActivity = (DesignBrowserActivity)activity;
            browserActivity.finishWithResult(viewPagerIndex);
        }
    }

    /**
     * Writes the same keys that CommunityFragment uses. onCreateView reads them back through
     * getArguments(), so the values survive recreation of the fragment.
     */
    public static ShowcaseFragment newInstance(int gameId, boolean isLicensed, boolean showPreBtn, int viewPagerIndex) {

        final ShowcaseFragment fragment = new ShowcaseFragment();

        final Bundle args = new Bundle();
        args.putInt("ArgGameId", gameId);
        args.putBoolean("ArgLicensed", isLicensed);
        args.putBoolean("ArgInstallBtn", showPreBtn);
        args.putInt("ArgViewPagerIndex", viewPagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits for a global layout pass so that the highlighted views have their final size and
        // position before the tour targets them. A new listener is added on every resume, and each
        // one removes itself after its first run with all three views present.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // These views are null after onDestroyView, and in that case the callback returns
                // before doing anything.
                if (rootView == null || firstHighlight == null || secondHighlight == null)
                    return;
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The id checked here is the one the sequence is created with below. Once the
                // library records the tour as fired, later resumes skip building it.
                if (!MaterialShowcaseView.hasAlreadyFired(getContext(), "showcase_designbrowser")) {
                    Typeface showcaseFont = TypefaceCache.getInstance().loadTypeface(getContext(), "Roboto-Light.ttf");
                    int accentColor = ContextCompat.getColor(getContext(), R.color.colorTintAccent);
                    int brightColor = ContextCompat.getColor(getContext(), R.color.colorForeground_GrayHighlight);

                    // The first and last steps target a 10x10 rectangle at the top-left corner
                    // with NoShape, so they highlight no view and show only their text over the
                    // accent mask.
                    MaterialShowcaseView START = new MaterialShowcaseView.Builder(getContext())
                            .setTarget(new PositionTarget(new Rect(0, 0, 10, 10)))
                            .setShape(new NoShape())
                            .setTitleTextGravity(1)
                            .setContentTextGravity(1)
                            .setDismissTextGravity(1)
                            .setTypeface(showcaseFont)
                            .setMaskColour(accentColor)
                            .setDismissOnTouch(false)
                            .renderOverNavigationBar()
                            .setDismissOnTargetTouch(false)
                            .setTargetTouchable(true)
                            .setDismissText("").setTitleText(getString(R.string.showcase_header))
                            .setContentText(getString(R.string.showcase_start))
                            .setDelay(150)
                            .build();

                    final int[] rootLocation = new int[2];
                    rootView.getLocationOnScreen(rootLocation);

                    // Highlights the preview container found in onCreateView. Taps reach the
                    // target view, and touching does not dismiss the step.
                    MaterialShowcaseView BUILT_IN = new MaterialShowcaseView.Builder(getContext())
                            .setTarget(secondHighlight)
                            .setShape(new RectangleShape(0, 0))
                            .setDismissTextGravity(5)
                            .setTypeface(showcaseFont)
                            .setMaskColour(brightColor)
                            .setDismissOnTouch(false)
                            .renderOverNavigationBar()
                            .setDismissOnTargetTouch(false)
                            .setTargetTouchable(true)
                            .setTitleText(getString(R.string.showcase_header))
                            .setContentText(getString(R.string.showcase_builtin))
                            .build();

                    // Highlights the colors container in the same way, with its own content text.
                    MaterialShowcaseView CHOOSE = new MaterialShowcaseView.Builder(getContext())
                            .setTarget(firstHighlight)
                            .setShape(new RectangleShape(0, 0))
                            .setTypeface(showcaseFont)
                            .setMaskColour(brightColor)
                            .setDismissOnTouch(false)
                            .renderOverNavigationBar()
                            .setDismissOnTargetTouch(false)
                            .setTargetTouchable(true)
                            .setTitleText(getString(R.string.showcase_header))
                            .setContentText(getString(R.string.showcase_choose))
                            .build();

                    MaterialShowcaseView OUTRO = new MaterialShowcaseView.Builder(getContext())
                            .setTarget(new PositionTarget(new Rect(0, 0, 10, 10)))
                            .setShape(new NoShape())
                            .setTitleTextGravity(1)
                            .setContentTextGravity(1)
                            .setDismissTextGravity(1)
                            .setTypeface(showcaseFont)
                            .setMaskColour(accentColor)
                            .setDismissOnTouch(false)
                            .renderOverNavigationBar()
                            .setDismissOnTargetTouch(false)
                            .setTargetTouchable(true)
                            .setDismissText("").setTitleText(getString(R.string.showcase_header))
                            .setContentText(getString(R.string.showcase_outro))
                            .build();

                    // Steps run in the order they are added: START, BUILT_IN, CHOOSE, then OUTRO.
                    // The sequence id matches the hasAlreadyFired check above.
                    final MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getContext(), "showcase_designbrowser");
                    sequence.addSequenceItem(START);
                    sequence.addSequenceItem(BUILT_IN);
                    sequence.addSequenceItem(CHOOSE);
                    sequence.addSequenceItem(OUTRO);
                    sequence.start();
                }
            }
        });
    }

    /**
     * Switches the host's pager to the page with the given name. The built-in button calls it with
     * "BuiltIn", and it does nothing when the host is not a DesignBrowserActivity.
     */
    public void openBrowserTab(String tabName) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DesignBrowserActivity) {
            DesignBrowserActivity browserActivity = (DesignBrowserActivity)activity;
            browserActivity.selectPageByName(tabName);
        }
    }

// ------------------------------------------------------------------------------------------
// Overrides
// ------------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fgrgament_design_showcase, container, false);

        Bundle args = getArguments();
        // Expects the bundle written by newInstance, so the fragment should be created through
        // that method.
        gameId = args.getInt("ArgGameId");
        licensed = args.getBoolean("ArgLicensed");
        installButtonVisible = args.getBoolean("ArgInstallBtn");
        viewPagerIndex = args.getInt("ArgViewPagerIndex");

        designButton = rootView.findViewById(R.id.choose_context_btn);
        previewImage = rootView.findViewById(R.id.choose_context);
        secondPreview = rootView.findViewById(R.id.choose_preview);
        // secondHighlight and firstHighlight are the containers that the BUILT_IN and CHOOSE steps
        // target in onResume.
        secondHighlight = rootView.findViewById(R.id.choose_preview_container);

        firstHighlight = rootView.findViewById(R.id.choose_colors_container);

        // Game ids 29 and 30 get a different preview image, and every other id gets the default.
        if (gameId == 29 || gameId == 30)
            previewImage.setImageResource(R.drawable.acc_showcase);
        else
            previewImage.setImageResource(R.drawable.showcase_preview);

        builtInButton = rootView.findViewById(R.id.builtIn_showcase_btn);
        builtInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowserTab("BuiltIn");
            }
        });

        designButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openDesignView();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references means the fragment holds no views between onDestroyView and
        // a later onCreateView. A pending layout callback then sees null and returns.
        designButton = null;
        builtInButton = null;
        previewImage = null;
        secondPreview = null;
        firstHighlight = null;
        secondHighlight = null;
        rootView = null;
    }
}
