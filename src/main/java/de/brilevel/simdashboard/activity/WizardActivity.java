/*
 * A four-page full-screen setup wizard: two intro pages, an options page and a welcome page,
 * served by WizardPagerAdapter in a ViewPager whose swipe direction can be restricted. onCreate
 * wires the pager, the page-indicator dots, a background color that blends between per-page colors
 * while scrolling, and the next, close and done buttons. Purchase state arrives through
 * setPurchaseState, and page 2 uses it to decide whether the user can move forward by next and
 * swiping or only leave with done. Next and done save the selected platform flags when leaving
 * page 2, and done also clears the first-start flag.
 */
package de.brilevel.simdashboard.activity;

import app.util.DashboardUtils;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragments.IntroPageFragment;
import app.fragments.OptionsWizardFragment;
import app.fragments.WelcomePageFragment;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.widget.LedSide;
import de.brilevel.simdashboard.widget.SwipeDirectionViewPager;

public class WizardActivity extends FragmentActivity {

    private SwipeDirectionViewPager viewPager;
    private PagerAdapter pagerAdapter;

    ImageButton nextButton;
    Button closeButton, doneButton;
    ImageView firstDot, secondDot, thirdDot, fourthDot;
    View splashView, splashBackground;

    ImageView[] dots;
    boolean animateIntro;

    int pageIndex = 0;
    private boolean premium;
    private boolean optionA;
    private boolean optionB;
    private boolean optionC;
    private boolean optionD;

    /**
     * True only for a non-premium user with at least one option set; on page 2 this decides
     * whether the done button is shown.
     */
    private boolean hasUnownedExtras(){
        return !premium && (optionA || optionB || optionC || optionD);
    }

    private boolean isPremium(){
        return premium;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intro animation is on by default; the launching intent turns it off by passing
        // "animate" as false.
        animateIntro = getIntent().getBooleanExtra("animate", true);
        // Hides the status and navigation bars; the sticky immersive flag lets them reappear
        // briefly on an edge swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_wizard);

        DashboardUtils.setKeepScreenOn(this, true);
        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);

        viewPager = findViewById(R.id.viewPager);
        // assigning ViewPager View and setting the adapter
        pagerAdapter = new WizardPagerAdapter(getSupportFragmentManager());
        splashView = findViewById(R.id.splash_logo);
        splashBackground = findViewById(R.id.splashgradient);
        splashView.setVisibility(View.VISIBLE);
        if(animateIntro) {
            Animation fadeInAnimation = new AlphaAnimation(0, 1);
            // The fade-in waits 3200 ms and then lasts 1500 ms; the same Animation object drives
            // both the logo and the gradient behind it.
            fadeInAnimation.setStartOffset(3200);
            fadeInAnimation.setDuration(1500);
            splashView.startAnimation(fadeInAnimation);
            splashBackground.startAnimation(fadeInAnimation);
        }else{
            // Without the intro, the logo is shown fully opaque at once.
            splashView.setAlpha(1f);
            splashView.setAlpha(1f);
        }

        nextButton = findViewById(R.id.nextButton);
        nextButton.setImageDrawable(DashboardUtils.tintDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_forward_white_24dp), Color.WHITE));
        closeButton = findViewById(R.id.closeButton);
        doneButton = findViewById(R.id.doneButton);
        firstDot = findViewById(R.id.imageView0);
        secondDot = findViewById(R.id.imageView1);
        thirdDot = findViewById(R.id.imageView2);
        fourthDot = findViewById(R.id.imageView3);
        // The array order must match the page positions 0 to 3, because updateDots selects a dot
        // by its index.
        dots = new ImageView[]{firstDot, secondDot, thirdDot, fourthDot};
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pageIndex);
        // binding the indicator with the viewpager
        updateDots(pageIndex);

        //Allow viewpager change color
        final int[] colors = new int[4];
        // Indexed by page position; pages 0, 2 and 3 share one color and page 1 uses the primary
        // color.
        colors[0] = ContextCompat.getColor(this, R.color.colorWRLightBlue);
        colors[1] = ContextCompat.getColor(this, R.color.colorPrimary);
        colors[2] = ContextCompat.getColor(this, R.color.colorWRLightBlue);
        colors[3] = ContextCompat.getColor(this, R.color.colorWRLightBlue);

        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept in step with the pager so that goToNextPage and the button handlers know
                // which page is showing.
                pageIndex = position ;
                updateDots(position);
                boolean nextHidden = false;
                switch (position){
                    case 0:
                        viewPager.setBackgroundColor(colors[0]);
                        viewPager.setAllowedSwipeDirection(LedSide.all);
                        break;
                    case 1:
                        viewPager.setBackgroundColor(colors[1]);
                        viewPager.setAllowedSwipeDirection(LedSide.all);
                        break;
                    case 2:
                        viewPager.setBackgroundColor(colors[2]);
                        // A non-premium user on the options page may only swipe in
                        // LedSide.left.
                        viewPager.setAllowedSwipeDirection(isPremium() ? LedSide.all : LedSide.left);
                        break;
                    case 3:
                        viewPager.setBackgroundColor(colors[3]);
                        viewPager.setAllowedSwipeDirection(LedSide.all);
                        nextHidden = true;
                        break;
                }
                // Leaving the first page cancels any pending fade-in and forces the logo fully
                // visible.
                if(position > 0 && splashView != null) {
                    splashView.clearAnimation();
                    splashView.setAlpha(1f);
                }
                // Done stays hidden on every page except the options page.
                doneButton.setVisibility(View.GONE);
                // On page 2 a premium user gets next and no done; a non-premium user loses next
                // and sees done only with an extra selected, e.g. premium false and optionB true
                // gives next hidden and done visible.
                if(position == 2){
                    nextButton.setVisibility(isPremium() ? View.VISIBLE : View.GONE);
                    if(!premium) {
                        nextButton.setVisibility(View.GONE);
                        doneButton.setVisibility(hasUnownedExtras() ? View.VISIBLE : View.GONE);
                    }else{
                        nextButton.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.GONE);
                    }
                } else nextButton.setVisibility(nextHidden ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrolled(
                    int position, float positionOffset,
                    int positionOffsetPixels) {
                // position is the page on the left and positionOffset runs from 0 to 1 toward the
                // next one, so position 0 at offset 0.5 gives the color halfway between colors[0]
                // and colors[1]; on the last page the index is clamped so colors[3] blends with
                // itself.
                int colorUpdate = (Integer) argbEvaluator.evaluate(
                        positionOffset,
                        colors[position],
                        colors[position < colors.length - 1 ? position + 1 : position]);
                viewPager.setBackgroundColor(colorUpdate);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Platform choices are saved only when next is pressed on the options page.
                if(pageIndex == 2){
                    DefaultPrefsSettings.setSelectedPlatforms(WizardActivity.this, premium, optionA, optionB, optionC, optionD);
                }
                goToNextPage();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ends the wizard without saving choices or clearing the first-start flag.
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pageIndex == 2){
                    DefaultPrefsSettings.setSelectedPlatforms(WizardActivity.this, premium, optionA, optionB, optionC, optionD);
                }
                finish();
                // Only done marks the first start as completed, so a wizard left by close shows up
                // again.
                AppSettings.setFirstStart(WizardActivity.this, false);
            }
        });
    }

    public void goToNextPage() {
        // Pre-increments pageIndex before the animated scroll; onPageSelected then sets it to the
        // same value.
        viewPager.setCurrentItem(++pageIndex, true);
    }

    // Binding Indicator with the pageView
    void updateDots(int position) {
        // Exactly one dot gets the selected drawable; a position outside 0 to 3 leaves every dot
        // unselected.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(i == position ? R.drawable.pagedotselected : R.drawable.pagedot);
        }
    }

    /**
     * The parameter order lists optionB second and optionA third, so callers must pass the flags
     * in that order.
     */
    public void setPurchaseState(boolean premium, boolean optionB, boolean optionA, boolean optionC, boolean optionD) {
        this.premium = premium;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        // Page-2 controls are refreshed here only while page 2 is showing; otherwise
        // onPageSelected applies the same rules on arrival.
        if(pageIndex == 2){
            nextButton.setVisibility(isPremium() ? View.VISIBLE : View.GONE);
            doneButton.setVisibility(hasUnownedExtras() ? View.VISIBLE : View.GONE);
            viewPager.setAllowedSwipeDirection(isPremium() ? LedSide.all : LedSide.left);
        }
        // The fourth dot is shown only for premium users.
        fourthDot.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    private class WizardPagerAdapter extends FragmentPagerAdapter {
        // View pager adapter
        public WizardPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public Fragment getItem(int pos) {
            // Only page 0 can animate, and animateIntro is cleared after the first intro page is
            // built, so a recreated page 0 does not replay the intro.
            boolean animate = pos == 0 && animateIntro;
            if (pos <= 1){
                // Intro pages get a one-based number, so positions 0 and 1 become pages 1 and 2.
                Fragment fragment = IntroPageFragment.newInstance(pos + 1, animate);
                if(animateIntro) animateIntro = false;
                return fragment;
            }else if(pos == 2){
                return OptionsWizardFragment.newInstance();
            }else{
                // Every position above 2 yields the welcome page; getCount limits this to position
                // 3.
                return WelcomePageFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the four dots and four colors, which are indexed by page
            // position.
            return 4;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation always returns to MainActivity.
                Intent upIntent = new Intent(this, MainActivity.class);
                NavUtils.navigateUpTo(this, upIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
