/*
 * Ends the deleted-messages intro. When the shared intro flow finishes, it clears the first-start
 * setting so later launches skip the intro, opens WhatsDeletedActivity, and finishes itself so
 * Back does not return to the intro.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.content.Intent;

import app.settings2.AppSettings;
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity;

public final class WhatsDeletedIntroActivity extends AppIntroActivity {
    @Override
    public void onIntroFinished() {
        AppSettings.firstWhatsDeletedStart.setValue(AppSettings.properties[8], false);
        this.startActivity(new Intent(this, WhatsDeletedActivity.class));
        this.finish();
    }
}
