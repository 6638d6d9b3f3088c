/*
 * Lets the user pick a language from rows in languageList, each tagged with its code. A tap goes
 * to DashboardClickListener with that tag, and the instance applyLanguage only records the code
 * and checks the matching row. The static applyLanguage is what changes the app's locale, on the
 * application context's resources, and the continue button goes to NavigationClickListener with 3.
 */
package com.caldezo.market.activityclass;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Checkable;

import app.callbacks.DashboardClickListener;
import app.callbacks.NavigationClickListener;
import base.BaseActivity;
import com.caldezo.market.R;

import java.util.Locale;

public class LanguageActivity extends BaseActivity {
    /**
     * Starts as "en", so that row is checked when the screen opens.
     */
    public String selectedLanguage = "en";
    /** One checkable row per language, its tag the language code. */
    public ViewGroup languageList;

    /** Sets the app's resources to the language, so the screens started next are shown in it. */
    public static void applyLanguage(Context context, String language) {
        // The application context's resources are changed, so screens started afterwards use the
        // new locale, not only this one.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.forLanguageTag(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Only records the code and updates the check marks; the locale changes only through the
     * static method. Every child must be Checkable, and the row whose tag equals the code is
     * checked, all others unchecked.
     */
    public void applyLanguage(String language) {
        selectedLanguage = language;
        for (int i = 0; i < languageList.getChildCount(); i++) {
            ((Checkable) languageList.getChildAt(i)).setChecked(language.equals(languageList.getChildAt(i).getTag()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        languageList = findViewById(R.id.languageList);
        for (int i = 0; i < languageList.getChildCount(); i++) {
            // Each row's listener carries its own tag, so the language code comes from the layout
            // and not from its position.
            languageList.getChildAt(i).setOnClickListener(new DashboardClickListener(1, this, languageList.getChildAt(i).getTag()));
        }
        // Runs after languageList is assigned, since the loop reads its children.
        applyLanguage(selectedLanguage);
        findViewById(R.id.continueButton).setOnClickListener(new NavigationClickListener(this, 3));
    }
}
