/*
 * Shows the dark mode choice as a radio group and checks the saved value when the screen opens. On
 * each change it saves the new value first and then applies the matching night mode to the whole
 * app.
 */
package com.talredor.iquitos.mainapp.ui.settings;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.settings2.AppSettings;

import com.talredor.iquitos.whatswebscan.R;

/** The user's settings: dark mode (system default, light or dark), saved and applied at once. */
public final class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        RadioGroup darkMode = findViewById(R.id.rgDarkMode);
        String saved = AppSettings.INSTANCE.getDarkMode();
        // Any saved value other than dark or light, null included, checks the system default
        // button.
        darkMode.check("dark".equals(saved) ? R.id.rbDark : "light".equals(saved) ? R.id.rbLight : R.id.rbSystemDefault);
        darkMode.setOnCheckedChangeListener((group, checkedId) -> {
            String value = checkedId == R.id.rbDark ? "dark" : checkedId == R.id.rbLight ? "light" : "system_default";
            // Saving comes before applying, so a screen recreated by the mode change already reads
            // the new value.
            AppSettings.darkMode.setValue(AppSettings.properties[4], value);
            // setDefaultNightMode recreates started activities, this one included, and the new
            // onCreate checks the saved button again.
            AppCompatDelegate.setDefaultNightMode(checkedId == R.id.rbDark ? AppCompatDelegate.MODE_NIGHT_YES
                    : checkedId == R.id.rbLight ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        });
    }
}
