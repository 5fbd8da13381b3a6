/*
 * Builder collects the four strings through setValues, and build copies them into a new ItemInfo
 * whose getters give read access. A builder can be reused: each build returns a separate object
 * holding the values last set.
 */
package com.app.javad.minapp;

/**
 * A news item's title, image, date and time, filled through Builder.
 */
public class ItemInfo {
    String title, image, date, time;

    public static class Builder {
        String title, image, date, time;

        /**
         * Returns the builder itself so setValues and build can be chained in one expression;
         * fields never set stay null in the built object.
         */
        public Builder setValues(String title, String image, String date, String time) {
            this.title = title;
            this.image = image;
            this.date = date;
            this.time = time;


            return this;
        }

        public ItemInfo build() {

            ItemInfo info = new ItemInfo();

            info.title = title;
            info.image = image;
            info.date = date;
            info.time = time;
            return info;
        }

    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
