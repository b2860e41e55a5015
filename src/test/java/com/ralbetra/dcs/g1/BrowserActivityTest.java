/*
 * Robolectric tests that create the activity, fetch the object the WebView registered as
 * "Android", and call its methods directly as the page's script would.
 */
package com.ralbetra.dcs.g1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.InputMethodManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity and bridge.
     */
    BrowserActivity activity = Robolectric.setupActivity(BrowserActivity.class);
    AppJavascriptInterface page = (AppJavascriptInterface) shadowOf(activity.webView).getJavascriptInterface("Android");

    @Test
    public void backIsLeftToThePageThenDefault()
    {
        activity.onBackPressed();
        // The press only evaluates page script, so nothing finishes until defaultOnBackPressed
        // runs.
        assertFalse(activity.isFinishing());
        page.defaultOnBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageAndDateFollowTheDevice()
    {
        assertEquals("en", page.getLanguage());
        // A "yyyy-MM-dd HH:mm:ss" input is shown in the default en-US short formats; input that
        // does not parse yields empty date and time.
        assertEquals("{\"date\":\"12/16/26\", \"time\":\"2:30 PM\"}", page.getFormattedDateTime("2026-12-16 14:30:00"));
        assertEquals("{\"date\":\"\", \"time\":\"\"}", page.getFormattedDateTime("16/12/2026"));
    }

    @Test
    public void hideKeyboardHidesIt()
    {
        InputMethodManager input = activity.getSystemService(InputMethodManager.class);
        // A focused view is needed for the keyboard to be shown, and shown before hiding proves
        // the change.
        shadowOf(activity).setCurrentFocus(activity.webView);
        input.showSoftInput(activity.webView, 0);
        assertTrue(shadowOf(input).isSoftInputVisible());
        page.hideKeyboard();
        assertFalse(shadowOf(input).isSoftInputVisible());
    }
}
