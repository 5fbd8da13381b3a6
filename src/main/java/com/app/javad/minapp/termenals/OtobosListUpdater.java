/*
 * Runs on the UI thread with the trip array parsed by OtobosSearchCallback. Each JSON object
 * becomes an OtobosTrip appended to the shared G.busTripList, and then search_otobos is started to
 * show the list. An empty array shows a toast instead and opens nothing. Nothing here clears
 * G.busTripList first.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.widget.Toast;

class OtobosListUpdater implements Runnable {
    final OtobosSearchCallback parent;
    final org.json.JSONArray jsonArray;
    OtobosListUpdater(OtobosSearchCallback parent, org.json.JSONArray jsonArray) {
        this.parent = parent;
        this.jsonArray = jsonArray;
    }

    @Override
    public void run() {
        if (jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    OtobosTrip item = new OtobosTrip();
                    item.id = jsonArray.getJSONObject(i).getString("id");
                    // busName and busModel are both read from "otobos_modle", so the two fields
                    // always hold the same text.
                    item.busName = jsonArray.getJSONObject(i).getString("otobos_modle");
                    item.originId = jsonArray.getJSONObject(i).getString("id_mabda");
                    item.destinationId = jsonArray.getJSONObject(i).getString("id_maghsad");
                    item.reservedSeats = jsonArray.getJSONObject(i).getString("sandali_rezerv");
                    item.busModel = jsonArray.getJSONObject(i).getString("otobos_modle");
                    item.departureDate = jsonArray.getJSONObject(i).getString("date_harakat");
                    item.departureTime = jsonArray.getJSONObject(i).getString("time_harakat");
                    item.price = jsonArray.getJSONObject(i).getString("mablagh");
                    item.originTerminalName = jsonArray.getJSONObject(i).getString("termenal_name");
                    item.destinationTerminalName = jsonArray.getJSONObject(i).getString("termenal_maghsad_name");
                    item.discountAmount = jsonArray.getJSONObject(i).getString("mablagh_takhfif");
                    item.companyName = jsonArray.getJSONObject(i).getString("t_sherkat_name");
                    item.iconPath = jsonArray.getJSONObject(i).getString("icon_termenal");
                    item.discountType = jsonArray.getJSONObject(i).getString("nahveh_takhfif");
                    // "sandali_rezerv" is a comma-separated seat list in which "0" marks a free
                    // seat, so "0,1,0,0" gives 3. The count lives in the activity's freeSeatCount,
                    // is reset for each trip, and is then copied into the item as a string.
                    String[] seatStates = item.reservedSeats.split(",");
                    parent.activity.freeSeatCount = 0;
                    for (String seat : seatStates) {
                        if (seat.equals("0")) {
                            parent.activity.freeSeatCount++;
                        }
                    }
                    item.freeSeatCount = String.valueOf(parent.activity.freeSeatCount);

                    com.app.javad.minapp.G.busTripList.add(item);
                }
                Intent intent = new Intent(parent.activity, search_otobos.class);
                parent.activity.startActivity(intent);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(com.app.javad.minapp.G.currentActivity, "در این تاریخ سرویس وجود ندارد", Toast.LENGTH_LONG).show();
        }
    }
}
