package com.caldezo.market.activityclass;

import android.content.Context;
import android.os.Bundle;

import base.BaseActivity;
import com.caldezo.market.R;

public class LanguageActivity extends BaseActivity {
    public String selectedLanguage;

    public static void applyLanguage(Context context, String language) {
    }

    public void applyLanguage(String language) {
        selectedLanguage = language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }
}
