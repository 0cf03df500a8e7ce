/*
 * Starts content providers the way Android does at launch: each authority is resolved in the
 * manifest and the declared class is created, then the test checks what that provider set up. It
 * also checks that the core UI provider throws IllegalStateException when attached under an
 * authority without the app's prefix.
 */
package com.talredor.iquitos.mainapp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import com.facebook.ads.AudienceNetworkAds;
import com.talredor.iquitos.core_ui.CoreUiInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitProvidersTest {
    @Test
    public void declaredProvidersStart() throws Exception {
        start("com.talredor.iquitos.whatswebscan.coreuiinitprovider");
        assertSame(RuntimeEnvironment.getApplication(), CoreUiInitProvider.appContext);
        start("com.talredor.iquitos.whatswebscan.audiencenetworkadsinitprovider");
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
    }

    /** Creates the provider the manifest declares for this authority, as Android does at start. */
    @SuppressWarnings("unchecked")
    private static void start(String authority) throws ClassNotFoundException {
        // The resolved entry's name is the provider class. It is loaded by name and handed to
        // setupContentProvider, which creates the provider and attaches it under the authority.
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(authority, 0);
        Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), authority);
    }

    @Test
    public void coreUiProviderRefusesTheUnprefixedAuthority() {
        ProviderInfo info = new ProviderInfo();
        // This authority lacks the app-id prefix the manifest uses, so attachInfo must refuse it.
        info.authority = "com.talredor.iquitos.core_ui.coreuiinitprovider";
        assertThrows(IllegalStateException.class,
                () -> new CoreUiInitProvider().attachInfo(RuntimeEnvironment.getApplication(), info));
    }
}
