package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.widget.Toast;

/**
 * Runs through runOnUiThread from OtobosSearchCallback, so it can show a toast and start an
 * activity.
 */
class OtobosListUpdater implements Runnable {
    final OtobosSearchCallback parent;
    final f.a.a_2 jsonArray;
    OtobosListUpdater(OtobosSearchCallback parent, f.a.a_2 jsonArray) {
        this.parent = parent;
        this.jsonArray = jsonArray;
    }

    @Override
    public void run() {
        // An empty result shows a toast and opens no screen.
        if (jsonArray.a() > 0) {
            try {
                for (int i = 0; i < jsonArray.a(); i++) {
                    OtobosTrip item = new OtobosTrip();
                    item.id = jsonArray.b(i).g("id");
                    item.busName = jsonArray.b(i).g("otobos_modle");
                    item.originId = jsonArray.b(i).g("id_mabda");
                    item.destinationId = jsonArray.b(i).g("id_maghsad");
                    item.reservedSeats = jsonArray.b(i).g("sandali_rezerv");
                    item.busModel = jsonArray.b(i).g("otobos_modle");
                    item.departureDate = jsonArray.b(i).g("date_harakat");
                    item.departureTime = jsonArray.b(i).g("time_harakat");
                    item.price = jsonArray.b(i).g("mablagh");
                    item.originTerminalName = jsonArray.b(i).g("termenal_name");
                    item.destinationTerminalName = jsonArray.b(i).g("termenal_maghsad_name");
                    item.discountAmount = jsonArray.b(i).g("mablagh_takhfif");
                    item.companyName = jsonArray.b(i).g("t_sherkat_name");
                    item.iconPath = jsonArray.b(i).g("icon_termenal");
                    item.discountType = jsonArray.b(i).g("nahveh_takhfif");
                    // Free seats are the "0" entries in the comma list, e.g. "1,0,0,1" gives "2".
                    String[] resultString = item.reservedSeats.split(",");
                    // Reset for each trip so every count covers only its own seats.
                    parent.activity.pendingCount = 0;
                    for (String s : resultString) {
                        if (s.equals("0")) {
                            parent.activity.pendingCount++;
                        }
                    }
                    item.freeSeatCount = String.valueOf(parent.activity.pendingCount);

                    // Added to G.busTripList. The list is not cleared here.
                    com.app.javad.minapp.G.busTripList.add(item);
                }
                // search_otobos opens only after every row is parsed. A parse error skips it, but
                // rows added before the error stay in the list.
                Intent intent = new Intent(parent.activity, search_otobos.class);
                parent.activity.startActivity(intent);
            } catch (f.a.b_2 e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(com.app.javad.minapp.G.currentActivity, "در این تاریخ سرویس وجود ندارد", Toast.LENGTH_LONG).show();
        }
    }
}
