package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The news screen the home news icon opens (extra "close_notif" = "1"); its content is
 * news_fragment, the list of the stored news.
 */
public class news extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.currentActivity = this;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new news_fragment()).commit();
        }
    }
}
