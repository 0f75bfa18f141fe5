package de.brilevel.simdashboard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tech.freak.wizardpager.model.BranchPage;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ConnectionWizardModel;

import java.util.List;

/**
 * The PC companion setup wizard: the pages of ConnectionWizardModel (Wi-Fi or USB, found or typed server,
 * connection test, confirmation) one after the other, with back and next buttons.
 */
public class PCWizardActivity extends AppCompatActivity implements PageFragmentCallbacks, ModelCallbacks {

    private ConnectionWizardModel wizardModel;
    private List<Page> pages;
    private ViewPager pager;
    private PagerAdapter adapter;
    private Button prevButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcwizard);
        wizardModel = new ConnectionWizardModel(this);
        wizardModel.registerListener(this);
        pages = wizardModel.getCurrentPageSequence();
        pager = findViewById(R.id.pager);
        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        adapter = new PagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pager.getCurrentItem() >= pages.size() - 1) {
                    finish();
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        updateButtons();
    }

    @Override
    protected void onDestroy() {
        wizardModel.unregisterListener(this);
        super.onDestroy();
    }

    private void updateButtons() {
        int position = pager.getCurrentItem();
        prevButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setText(position >= pages.size() - 1 ? R.string.action_close : R.string.action_next);
        // A required page that is not complete holds the wizard on it.
        Page page = position < pages.size() ? pages.get(position) : null;
        nextButton.setEnabled(page == null || !page.isRequired() || page.isCompleted());
    }

    /** True when the phone and the PC are on the same local network (not the phone's hotspot). */
    public boolean isLocalNetwork() {
        Page page = wizardModel.findByKey("wifiConnection");
        return page == null || page.getData().getBoolean("wifi", true);
    }

    /** The server the connection test talks to, as chosen in the server list. */
    public String getServerIp() {
        return wizardModel.getPageString("selectServer", "serverip", "");
    }

    /** True when the Wi-Fi branch is chosen, false for USB tethering. */
    public boolean isWifiMode() {
        Page page = wizardModel.findByKey("wifiOrUsb");
        if (page == null) {
            return true;
        }
        String choice = page.getData().getString(BranchPage.CHOICE_KEY);
        // The choice is stored as the text of the option (wifi_setup for the Wi-Fi option of ConnectionWizardModel).
        return choice == null || choice.equals(getString(R.string.wifi_setup));
    }

    @Override
    public Page onGetPage(String key) {
        return wizardModel.findByKey(key);
    }

    @Override
    public void onPageDataChanged(Page page) {
        updateButtons();
    }

    @Override
    public void onPageTreeChanged() {
        pages = wizardModel.getCurrentPageSequence();
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {
        PagerAdapter(FragmentManager fm) {
            // The pages (VisibilityAwareFragment) start and stop their work on the visibility hint.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
