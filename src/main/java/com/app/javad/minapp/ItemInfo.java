package com.app.javad.minapp;

/**
 * Holder of four strings, filled through Builder.
 */
public class ItemInfo {
    String primary, secondary, tertiary, quaternary;

    public static class Builder {
        String primary, secondary, tertiary, quaternary;

        /**
         * Sets all four values at once. Calling it again overwrites them. Returns this for
         * chaining.
         */
        public Builder setValues(String primary, String secondary, String tertiary, String fourth) {
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.quaternary = fourth;


            return this;
        }

        public ItemInfo build() {

            // Each build makes a new ItemInfo from the current values, so later setValues calls
            // leave earlier results alone.
            ItemInfo info = new ItemInfo();

            info.primary = primary;
            info.secondary = secondary;
            info.tertiary = tertiary;
            info.quaternary = quaternary;
            return info;
        }

    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public String getQuaternary() {
        return quaternary;
    }

    // The names the news list reads the four values by: title, image, date and time.
    public String getTitle() {
        return primary;
    }

    public String getImage() {
        return secondary;
    }

    public String getDate() {
        return tertiary;
    }

    public String getTime() {
        return quaternary;
    }
}
