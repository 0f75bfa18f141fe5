/*
 * Renders one onboarding page chosen by a 1-based page number, taking its title, description and
 * image from three parallel arrays at index page - 1. Page 1 shows slideView instead of an image
 * and, when animate is set, slides it up and fades the texts in. Other pages show the static
 * image. newInstance stores page and animate in the arguments, onCreate copies them into fields,
 * and onCreateView builds the page from them.
 */
package app.fragments;

import app.util.ViewGraphicsUtils;
import de.brilevel.simdashboard.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class IntroPageFragment extends Fragment {

    private int page;
    private boolean animate;

    /**
     * Indexed by page - 1 like pageTitles and pageDescriptions; page 1 never reads its entry
     * because that page shows slideView.
     */
    int[] pageImages = {R.drawable.ic_done_black_24dp,
            R.drawable.ic_drive_eta_black_24dp,
            R.drawable.ic_contacts_black_24dp};

    public static IntroPageFragment newInstance(int page, boolean animate) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putBoolean("animate", animate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        page = getArguments().getInt("page");
        animate = getArguments().getBoolean("animate");
    }

    int[] pageTitles = {R.string.onboarding_capture_title,
            R.string.title_android_auto,
            R.string.onboarding_license_title};

    int[] pageDescriptions = {R.string.onboarding_capture_description,
            R.string.onboarding_android_auto_description,
            R.string.onboarding_license_description};


    ImageView pageImage;
    View slideView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.intro_page_fragment, container, false);

        TextView title = (TextView) view.findViewById(R.id.title);
        // Page numbers start at 1, so page 1 reads index 0, and only pages 1 to 3 are within
        // range.
        title.setText(pageTitles[getArguments().getInt("page") - 1]);

        TextView description = (TextView) view.findViewById(R.id.description);
        description.setText(pageDescriptions[getArguments().getInt("page") - 1]);


        slideView = view.findViewById(R.id.slideChild);
        pageImage = view.findViewById(R.id.pageImage);
        if (page == 1) {
            pageImage.setVisibility(View.INVISIBLE);
            slideView.setVisibility(View.VISIBLE);

            // animate is cleared on first use, so a later view rebuild of the same instance takes
            // the else branch and shows the finished state without replaying.
            if (animate) {
                animate = false;

                AnimatorSet set = new AnimatorSet();

                // A negative TRANSLATION_Y moves slideView up by 80dp, converted to whole pixels.
                ObjectAnimator slide = ObjectAnimator.ofFloat(slideView, View.TRANSLATION_Y, -ViewGraphicsUtils.dpToPxRounded(getContext(), 80));
                slide.setRepeatCount(0);
                slide.setStartDelay(600);
                slide.setDuration(1400);

                // The texts start transparent and fade in after the slide begins. Counted from
                // set.start(), the slide runs from 600 to 2000 ms, the title from 1500 to 2000 ms
                // and the description from 1900 to 2400 ms.
                title.setAlpha(0.f);
                title.setVisibility(View.VISIBLE);
                ObjectAnimator fadeTitle = ObjectAnimator.ofFloat(title, View.ALPHA, 1.f);
                fadeTitle.setRepeatCount(0);
                fadeTitle.setStartDelay(1500);
                fadeTitle.setDuration(500);


                description.setAlpha(0.f);
                description.setVisibility(View.VISIBLE);
                // The description stops at 0.7 alpha, the same value the static branches set.
                ObjectAnimator fadeDescription = ObjectAnimator.ofFloat(description, View.ALPHA, 0.7f);
                fadeDescription.setRepeatCount(0);
                fadeDescription.setStartDelay(1900);
                fadeDescription.setDuration(500);

                // Now play the animations
                set.playTogether(slide, fadeTitle, fadeDescription);
                set.start();
            } else {
                // Jumps straight to the animation's end values, so the page looks the same without
                // the motion.
                slideView.setTranslationY(-ViewGraphicsUtils.dpToPxRounded(getContext(), 80));
                title.setVisibility(View.VISIBLE);
                title.setAlpha(1.f);
                description.setVisibility(View.VISIBLE);
                description.setAlpha(0.7f);
            }
        } else {
            pageImage.setVisibility(View.VISIBLE);
            slideView.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setAlpha(1.f);
            description.setVisibility(View.VISIBLE);
            description.setAlpha(0.7f);
            pageImage.setImageResource(pageImages[getArguments().getInt("page") - 1]);
        }

        return view;
    }
}
