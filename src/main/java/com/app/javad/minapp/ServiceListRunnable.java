/*
 * Rebuilds a laghv_servis screen's agency list from a socket payload. The first argument must be a
 * JSONArray of objects with id, name, data_on_off and driver_tell. An empty array leaves the
 * current list as it is. Otherwise the activity's items and G.agencyList are cleared and refilled
 * with the same SelectionInfo objects. An agency is marked selected when its id appears as
 * ajans_cod in the activity's ajansRequests, and the adapter is then told to redraw.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceListRunnable implements Runnable{

        final ServiceListCallback callback;

        final Object[] args;

        ServiceListRunnable(ServiceListCallback callback, Object[] args) {
            this.callback = callback;
            this.args = args;
        }


        @Override
        public void run() {

            // A first argument that is not a JSONArray throws ClassCastException here.
            JSONArray receivedServices = (JSONArray)args[0];

            if (receivedServices.length() > 0) {

                Log.i("logtest", "" + callback.activity.ajansRequests.size());
                // Both lists are cleared before the loops run, so a JSONException midway leaves
                // them partly filled.
                if (G.agencyList.size() > 0) {
                    G.agencyList.clear();
                }
                if (callback.activity.items.size() > 0)
                    callback.activity.items.clear();


                try {
                    Toast.makeText(callback.activity, ""+receivedServices.length(), Toast.LENGTH_SHORT).show();
                    // The outer loop sets the order, so items follow ajansCodes rather than payload
                    // order. Payload ids not in ajansCodes are skipped, and a duplicated payload id
                    // adds duplicate rows.
                    for (int i = 0; i < G.ajansCodes.size(); i++) {

                        for (int j = 0; j < receivedServices.length(); j++) {


                            // Example: with ajansCodes [a, b] and payload ids [b, c, a], the rows
                            // come out a then b, and c is dropped.
                            if (receivedServices.getJSONObject(j).getString("id").equals(G.ajansCodes.get(i))) {

                                SelectionInfo selectionInfo = new SelectionInfo();
                                selectionInfo.id = receivedServices.getJSONObject(j).getString("id");
                                selectionInfo.title = receivedServices.getJSONObject(j).getString("name");
                                selectionInfo.code = receivedServices.getJSONObject(j).getString("data_on_off");
                                selectionInfo.value = receivedServices.getJSONObject(j).getString("driver_tell");

                                // The size check only skips the loop. The break stops at the first
                                // ajansRequests entry whose ajans_cod matches.
                                if (callback.activity.ajansRequests.size() > 0) {
                                    for (int f = 0; f < callback.activity.ajansRequests.size(); f++) {
                                        if (callback.activity.ajansRequests.get(f).getString("ajans_cod").equals(receivedServices.getJSONObject(j).getString("id"))) {
                                            Log.i("logssss", callback.activity.ajansRequests.get(f).getString("ajans_cod") + "   " + receivedServices.getJSONObject(j).getString("id"));
                                            selectionInfo.selected = true;
                                            break;

                                        }
                                    }

                                }
                                // The same SelectionInfo instance goes into both lists, so a later
                                // change to its selected flag shows in both.
                                callback.activity.items.add(selectionInfo);
                                G.agencyList.add(selectionInfo);

                            }
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                // Runs even after a caught JSONException, so the list shows whatever was added
                // before the failure.
                callback.activity.adapter.notifyDataSetChanged();

            }
        }
    }
