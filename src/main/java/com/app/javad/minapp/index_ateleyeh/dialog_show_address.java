/*
 * Shows a name, a tell text and a location image, all taken from the launching intent's extras.
 * The image URL is G.baseUrl, then the folder part of the "location" path, then the fixed file
 * name location.jpg.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;

public class dialog_show_address extends AppCompatActivity {

    public String[] pathParts;
    /**
     * Starts empty and gathers every path segment except the last, each followed by a slash.
     */
    public String folder="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_show_address);


        ImageView image_location = findViewById(R.id.img_makan_atleyah_location);
        TextView name_atleyeh = findViewById(R.id.txt_makan_atleyeh_name);
        TextView tell_atleyeh = findViewById(R.id.txt_makan_atleyeh_tell);

        Bundle bundle = getIntent().getExtras();

        if (!bundle.isEmpty()){

            String address = bundle.getString("location");

            String name = bundle.getString("name");
            String tell = bundle.getString("tell");

            name_atleyeh.setText(name);
            tell_atleyeh.setText(tell);


            // For "a/b/c.jpg", pathParts is [a, b, c.jpg] and the loop gives "a/b/", so the URL
            // ends in a/b/location.jpg. A path with no slash leaves folder empty.
            pathParts = address.split("/");

            // keep the folder of the image path, dropping its file name
            for (int i =0;i<pathParts.length -1;i++){
                folder = folder + pathParts[i] +"/";
            }
            ImageLoader.loadImage(this, image_location, G.baseUrl + folder +"location.jpg");


        }

    }
}
