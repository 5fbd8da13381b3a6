/*
 * Plain data holder pairing an artisan's image URL with its title.
 */
package com.app.javad.minapp.clips_honarmandan;

public class Artisan {

    public String imageUrl;
    public String title;

    public Artisan() {
    }
}
