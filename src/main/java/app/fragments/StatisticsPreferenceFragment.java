/*
 * Statistics settings page whose row shows the Android release, SDK level and app version, and
 * which opens the statistics screen only after being unlocked. Unlocking takes ten taps and is
 * saved through AppSettings, so later visits open the screen directly.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import app.prefs.AppSettings;

import de.brilevel.simdashboard.activity.StatisticsActivity;

import java.util.Locale;

public class StatisticsPreferenceFragment extends BasePreferenceFragment {
    /**
     * Earliest time, in milliseconds, at which openStatistics may start the activity again.
     */
    private long lastOpenTime = 0;
    /**
     * Counts taps on the locked row for this fragment instance only; the count is not saved.
     */
    private int tapCount = 0;
    private boolean statisticsUnlocked = false;

    public static StatisticsPreferenceFragment newInstance3(int prefXml) {
        StatisticsPreferenceFragment f = new StatisticsPreferenceFragment();
        Bundle b = new Bundle();
        b.putInt("prefxml", prefXml);
        f.setArguments(b);
        return f;
    }

    private void openStatistics(){
        // Example: a tap at t opens the screen and blocks until t+2000, so a second tap at t+500
        // is ignored.
        if(System.currentTimeMillis() < lastOpenTime)
            return;

        lastOpenTime = System.currentTimeMillis() + 2000; //Dont process this again under 2 seconds

          //Open statistics
        Intent intent = new Intent(getContext(), StatisticsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statisticsUnlocked = AppSettings.isStatisticUnlocked(getContext());


        Preference statsPref = findPreference("pref_showstatistics");
        if (statsPref != null) {
            final Context context = getContext();

            String apiInfo = "Android " + Build.VERSION.RELEASE + " (SDK: " +Build.VERSION.SDK_INT +")";

            if(context != null){
                try {
                    // If the package lookup fails, the summary keeps only the Android and SDK
                    // part.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                    apiInfo = apiInfo + " App: " + packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }

            statsPref.setSummary(apiInfo);

          statsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if(statisticsUnlocked){
                      openStatistics();
                    }else{
                      // Taps 1 to 4 do nothing visible, taps 5 to 9 show the remaining count (5
                      // down to 1), and tap 10 unlocks, saves the flag and opens the screen at
                      // once.
                      tapCount++;

                        if(tapCount >= 5){
                          if(tapCount >= 10){
                            statisticsUnlocked = true;
                            AppSettings.setStatisticUnlocked(getContext(), true);

                            //Now run the open
                            openStatistics();
                          }
                          else
                          {
                             //Display a text
                            int remaining = 10 - tapCount;
                            // Locale.US keeps the number in ASCII digits whatever the device
                            // locale.
                            Toast.makeText(getContext(), String.format(Locale.US,"Click %d times to open Statistics screen", remaining), Toast.LENGTH_SHORT).show();
                          }
                        }
                    }

                    return true;
                }
            });
        }
    }
}
