/*
 * Checks how the installer source, ad consent and the remove-ads purchase decide whether the
 * native ad frames and purchase buttons show on the record, home, settings and start screens. Each
 * test sets preferences and the billing stub's paid flag before building an activity, because the
 * screens read them during setup. Purchases go through the purchase button and the confirm action
 * of the dialog it opens.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;

import billing.BillingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends ScreenTest {

    /**
     * Both the store installer name and the consent flag are set here; the banner tests below need
     * the pair.
     */
    private static void storeInstallWithConsent() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        setPref("ADS_CONSENT_SET_KEY", true);
    }

    private static void buyRemoveAds(View removeAdsButton) {
        click(removeAdsButton);
        // Because click() has already idled the looper, the purchase dialog exists by the time it
        // is fetched here.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogAction));
    }

    @Test
    public void storeInstallWithConsentShowsBanners() {
        storeInstallWithConsent();
        RecordScreen records = Robolectric.buildActivity(RecordScreen.class).setup().get();
        assertEquals(View.VISIBLE, records.fb_native_ad_container.getVisibility());
        assertNotNull(records.fb_native_ad_container.findViewById(R.id.native_ad_title));

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(View.VISIBLE, home.fb_native_ad_container.getVisibility());
        assertEquals(View.VISIBLE, home.llLayoutBeforeAdsFree.getVisibility());
        assertEquals(View.VISIBLE, home.ivAddFree.getVisibility());
        // The home screen stores whether it was installed from the store into IS_FROM_PLAY_STORE.
        assertTrue(pref("IS_FROM_PLAY_STORE"));
    }

    @Test
    public void sideLoadedInstallShowsNoBanner() {
        setPref("ADS_CONSENT_SET_KEY", true);
        // The flag is preset to true without setting the installer. The final assert shows that
        // the screens overwrite it from the real installer on each launch instead of trusting the
        // stored value.
        setPref("IS_FROM_PLAY_STORE", true);
        RecordScreen records = Robolectric.buildActivity(RecordScreen.class).setup().get();
        assertEquals(View.GONE, records.fb_native_ad_container.getVisibility());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(View.GONE, home.fb_native_ad_container.getVisibility());
        assertEquals(View.GONE, home.ivAddFree.getVisibility());
        assertFalse(pref("IS_FROM_PLAY_STORE"));
    }

    @Test
    public void unpaidPurchaseKeepsAdsPaidRemovesThem() {
        storeInstallWithConsent();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        buyRemoveAds(home.ivAddFree);
        // While billing is unpaid, the purchase shows the failure toast and leaves REMOVE_ADS_KEY
        // false, so the ads stay.
        assertEquals(app().getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(pref("REMOVE_ADS_KEY"));
        assertEquals(View.VISIBLE, home.fb_native_ad_container.getVisibility());

        // The purchase is retried on the same screen once billing is paid. The ad frame hides and
        // the ad-free layout shows without the activity being rebuilt.
        BillingService.setPaid(true);
        buyRemoveAds(home.ivAddFree);
        assertTrue(pref("REMOVE_ADS_KEY"));
        assertEquals(View.GONE, home.fb_native_ad_container.getVisibility());
        assertEquals(View.VISIBLE, home.llLayoutAfterAdsFree.getVisibility());
        assertEquals(View.GONE, home.ivAddFree.getVisibility());
    }

    @Test
    public void paidPurchaseFromSettingsAndStartHidesAdRows() {
        storeInstallWithConsent();
        BillingService.setPaid(true);
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertEquals(View.VISIBLE, settings.llInApp.getVisibility());
        buyRemoveAds(settings.llInApp);
        assertEquals(View.GONE, settings.flNativeAd.getVisibility());
        assertEquals(View.GONE, settings.llInApp.getVisibility());
        assertEquals(View.GONE, settings.llConsent.getVisibility());

        // Clearing the flag lets the start screen's own purchase path be checked from a
        // not-yet-bought state.
        setPref("REMOVE_ADS_KEY", false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        buyRemoveAds(start.ivAddFree);
        assertTrue(pref("REMOVE_ADS_KEY"));
    }
}
