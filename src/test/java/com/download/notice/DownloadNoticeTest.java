/*
 * Robolectric tests that call showDownloadNotice repeatedly, count the toasts shown and compare
 * the latest toast text, in Base64 form, under different default locales. Toast counts add up
 * within one test, so each check uses the running total.
 */
package com.download.notice;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadNoticeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String encode(String text) {
        // NO_PADDING drops trailing '=' characters, so expected strings are written without them;
        // getBytes uses the platform default charset.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void assertToastAfter(int calls, int toasts, String encodedMessage) {
        for (int i = 0; i < calls; i++) DownloadNotice.showDownloadNotice(context);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Text is checked only when toasts are expected, so callers pass null for zero.
        if (toasts > 0) assertEquals(encodedMessage, encode(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsEnglishToastFromThirdCallOn() {
        Locale.setDefault(Locale.ENGLISH);
        assertToastAfter(2, 0, null);
        // Calls three and four each add a toast, bringing the total to two.
        assertToastAfter(2, 2, "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void ukrainianAndRussianLocalesShowOtherMessage() {
        Locale.setDefault(new Locale("uk"));
        assertToastAfter(3, 1, "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu");
        Locale.setDefault(new Locale("ru"));
        // This is the fourth call in the test, so the running total reaches two.
        assertToastAfter(1, 2, "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu");
    }

    @Test
    public void decodeBase64RoundTripsAndRejectsMalformedInput() {
        assertEquals("Grüße, привіт", DownloadNotice.decodeBase64(encode("Grüße, привіт")));
        // One Base64 character carries only six bits, too few for a byte, and the test expects
        // that to throw.
        assertThrows(IllegalArgumentException.class, () -> DownloadNotice.decodeBase64("A"));
    }
}
