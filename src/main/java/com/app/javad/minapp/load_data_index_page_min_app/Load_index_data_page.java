package com.app.javad.minapp.load_data_index_page_min_app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.o;
import android.view.Window;
import android.view.WindowManager;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.app.javad.minapp.main_cardviewda;

import d.F;
import d.J;
import f.a.b_2;
import f.a.d_2;

/**
 * Loading screen that requests cards, categories, fares and sliders one after another, stores the
 * results in static fields on G, then opens main_cardviewda.
 */
public class Load_index_data_page extends o {

    /**
     * Each flag is set to 1 by its callback only after that data is stored; openMainWhenReady
     * needs all four at 1.
     */
    int sliderLoaded = 0;
    int cardsLoaded = 0;
    int categoriesLoaded = 0;
    int faresLoaded = 0;

    // Opens the main page only after all four requests have completed
    public void openMainWhenReady() {
        // Only SliderDataCallback calls this, and it runs last in the chain, so the other three
        // flags are already 1 when it is reached.
        if (sliderLoaded == 1 && cardsLoaded == 1 && categoriesLoaded == 1 && faresLoaded == 1) {
            startActivity(new Intent(this, main_cardviewda.class));
            finish();
        }
    }


    public void loadCategories() {
        F client = new F();
        J.a_2 builder = new J.a_2();
        builder.b(G.categoriesUrl);

        client.a(builder.a()).a(new CategoryListCallback(Load_index_data_page.this));
    }


    public void loadCards() {
        F client = new F();
        J.a_2 builder = new J.a_2();
        builder.b(G.cardsUrl);

        client.a(builder.a()).a(new CardListCallback(Load_index_data_page.this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_index_data_page);
        // Status bar colouring needs API 21; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#FF26BFEB"));
        }

        d_2 userData = new d_2();
        // If building or sending the payload throws here, it is only printed and loading below
        // still starts.
        try {
            userData.a("user_cod", (Object) G.userCode);
            G.socketClient.a("connect_user", userData);

        } catch (b_2 e) {
            e.printStackTrace();
        }

        // Requests are chained: cards -> categories -> fares -> sliders
        loadCards();
    }


    public void loadSliders() {
        F client = new F();
        J.a_2 builder = new J.a_2();
        builder.b(G.sliderUrl);

        client.a(builder.a()).a(new SliderDataCallback(Load_index_data_page.this));
    }

    public void loadFareSettings() {
        F client = new F();
        J.a_2 builder = new J.a_2();
        builder.b(G.fareSettingsUrl);

        client.a(builder.a()).a(new FareSettingsCallback(Load_index_data_page.this));
    }

}
