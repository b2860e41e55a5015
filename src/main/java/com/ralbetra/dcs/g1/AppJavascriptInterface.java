/*
 * Exposes app actions to web page JavaScript through a bridge bound to a BrowserActivity: closing
 * the app, default back handling, hiding the keyboard, reporting the language, and reformatting a
 * timestamp string into device-styled date and time.
 */
package com.ralbetra.dcs.g1;

import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppJavascriptInterface {

    /**
     * Every bridge method acts through this activity.
     */
    private BrowserActivity mainAct;

    public AppJavascriptInterface(BrowserActivity main)
    {
        mainAct = main;
    }

    @JavascriptInterface
    public void closeApp()
    {
        mainAct.finish();
        // finish alone only closes the activity, so the process is also ended here.
        System.exit(0);
    }
    @JavascriptInterface
    public void defaultOnBackPressed()
    {
        mainAct.callDefaultOnBackPressed();
    }
    @JavascriptInterface
    public void hideKeyboard()
    {
        // Without a focused view there is no window token to hide the keyboard from.
        if(mainAct.getCurrentFocus() != null){
            InputMethodManager inputManager = (InputMethodManager) mainAct
                    .getSystemService(mainAct.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(mainAct.getCurrentFocus()
                    .getWindowToken(), 0);

        }
    }

    @JavascriptInterface
    public String getLanguage()
    {
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public String getFormattedDateTime(String dateTime)
    {
        return getUserSelectedTimeFormat(dateTime);
    }

    private String getUserSelectedTimeFormat(String timeString)
    {
        // Input must match year-month-day hour:minute:second, read in the default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String date = "";
        String time = "";

        try
        {
            Date cTime = sDateFormat.parse(timeString);

            // These formats follow the device locale and its 12 or 24 hour setting.
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(mainAct.getApplicationContext());
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(mainAct.getApplicationContext());

            date = dateFormat.format(cTime);
            time = timeFormat.format(cTime);

        }
        catch (ParseException e)
        {
            // unparsable input yields empty date and time
        }

        // On a parse failure both fields stay empty, giving {"date":"", "time":""}.
        return "{\"date\":\"" + date + "\", \"time\":\"" + time + "\"}";
    }
}
