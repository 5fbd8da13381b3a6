package com.app.javad.minapp.map;

import android.util.Log;

import com.app.javad.minapp.G;

/**
 * Runs on the UI thread because it writes priceView. It turns the server's price text into a
 * rounded total and stores it in the shared price fields.
 */
class PriceUpdater implements Runnable {

    final PriceCallback owner;
    private final String text;

    PriceUpdater(PriceCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }
    @Override
    public void run() {
        /*------------------------ read price of taxi --------------------------*/
        //split price digits to separate part before dot character and after dot character (20.500)
        char[] digits = text.toCharArray();
        String intPart = "";
        String fracPart = "";
        // k is 0 before the dot. After the dot it counts digits taken plus one, so at most three
        // fraction digits are kept. For example, "1.25" gives 125.
        int k = 0;
        for (int i = 0; i < digits.length; i++) {
            if (k == 0) {
                if (digits[i] == '0' && intPart.equals("")) {
                    continue;
                } else if (digits[i] == '.') {
                    k++;
                } else {
                    intPart += digits[i];
                }

            } else {
                if (k > 3) {
                    break;
                }
                fracPart += digits[i];
                k++;
            }
        }

        // If there is no dot or nothing after it, the price becomes 0 and the clamp below raises
        // it to meterFare.
        if (intPart.equals("") || fracPart.equals("")) {
            intPart = "0";
            fracPart = "0";

        }

        //merge both parts to read price
        int finalP = Integer.valueOf(intPart + fracPart);
        //set min price
        if (finalP < G.meterFare) {
            // The fares (metreg, taxi_start_mablagh_kelometr) must be nonzero for the divisions below.
            finalP = G.meterFare;
        }
        //-------------- calculate price ----------------------
        //save base price
        int baseP = G.taxiStartFare;
        //calculate roundable price
        int scaledPrice = (G.taxiFarePerKm * finalP) / G.meterFare;
        //round to a multiple of the round step
        int roundedPrice = Math.round((float) scaledPrice / G.taxiFarePerKm)*G.taxiFarePerKm;
        /*------------------------ set price of taxi --------------------------*/
        //set total price
        int totalP = roundedPrice + baseP;
        // Example with taxiFarePerKm 500 and meterFare 1000: finalP 1250 gives scaledPrice 625, then roundedPrice 500.
        Log.i("mathround",totalP + "  " + finalP + "  " + baseP + "  " + scaledPrice + "  " + roundedPrice + "  ");
        G.priceText.setText("" + totalP + "تومان ");
        // Both totalPrice and finalPrice always get the same total.
        G.totalPrice = totalP ;
        G.finalPrice = totalP ;

    }
}
