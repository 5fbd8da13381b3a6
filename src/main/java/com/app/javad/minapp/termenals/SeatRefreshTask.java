/*
 * Applies one seat-status update pushed over the socket to the seat screen's views. Only the first
 * object of the JSONArray is read, and it must match the trip chosen in G. Its id_sandali picks
 * which image view to change. An id_vazeyat of "1" sets vazeyat_select_sandali3 on that view and
 * disables it, and any other value sets vazeyat_select_sandali1 and enables it. G.rideType "1"
 * selects the twenty seatImage views; any other value selects the four optionImage views.
 */
package com.app.javad.minapp.termenals;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

/**
 * Created with the callback and the event arguments, then run once on the UI thread. It reaches
 * the seat views through callback.screen.
 */
class SeatRefreshTask implements Runnable {
    /**
     * Kept only to reach callback.screen; the callback's own state is not used.
     */
    final SeatRefreshCallback callback;
    /**
     * The event arguments exactly as the callback received them; only args[0] is read.
     */
    final Object[] args;

    /**
     * Does no work itself; all parsing happens later in run, on the UI thread.
     */
    SeatRefreshTask(SeatRefreshCallback callback, Object[] args) {
        this.callback = callback;
        this.args = args;
    }

    /**
     * Every test below calls arg.getJSONObject(0) again, so only the first element is used. An
     * array carrying several seat updates applies just the first one. getJSONObject throws
     * JSONException if that element is not an object.
     */
    @Override
    public void run() {
        // args[0] must be a JSONArray, or the cast throws ClassCastException. An empty args array
        // throws ArrayIndexOutOfBoundsException. Neither is caught below.
        org.json.JSONArray arg = (org.json.JSONArray) args[0];
        // When arg.length() is zero or negative the task does nothing.
        if (arg.length() > 0) {
            // G.selectedOriginId and G.selectedDestinationId are turned into strings with + "" because the fields
            // are compared as text. The date must equal G.selectedDate exactly, and updates from
            // G.userCode itself are skipped.
            try {
                // Only apply seat updates for the same trip that come from another user
                if ((arg.getJSONObject(0).getString("id_mabda").equals(G.selectedOriginId + ""))
                        && (arg.getJSONObject(0).getString("id_maghsad").equals(G.selectedDestinationId + ""))
                        && (arg.getJSONObject(0).getString("date").equals(G.selectedDate))
                        && (!arg.getJSONObject(0).getString("id_user").equals(G.userCode))) {
                    // Writing the literal first means a null G.rideType falls to the else branch
                    // instead of throwing. With rideType "1", ids "1" to "20" are matched against
                    // seatImage1 to seatImage20. Example: id_sandali "7" with id_vazeyat "1" sets
                    // vazeyat_select_sandali3 on seatImage7 and disables it.
                    if ("1".equals(G.rideType)) {
                        // The id checks are separate ifs, not else-if, so every one is evaluated.
                        // At most one can match, because each compares against a different string.
                        // An id outside "1" to "20", such as "21" or "01", changes nothing.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("1")) {
                            // Only the exact text "1" disables the seat. "0", "2" or any other
                            // string goes to the else branch and re-enables it.
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage1.setImageResource(R.drawable.vazeyat_select_sandali3);
                                // A disabled view does not fire its click listener, so this user
                                // cannot toggle the seat while the other user's status is "1".
                                callback.screen.seatImage1.setEnabled(false);
                            } else {
                                // Only the image and the enabled state change here. The screen's
                                // seatSelected1, totalPrice and status arrays are left as they
                                // were.
                                callback.screen.seatImage1.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage1.setEnabled(true);
                            }
                        }
                        // Seats 2 to 20 repeat the seat-1 pattern. Each check fetches the object
                        // and id_sandali again rather than reading them once.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("2")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage2.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage2.setEnabled(false);
                            } else {
                                callback.screen.seatImage2.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage2.setEnabled(true);
                            }
                        }
                        // Example: id_sandali "3" with id_vazeyat "0" sets seatImage3 back to
                        // vazeyat_select_sandali1 and enables it, even if it already was.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("3")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage3.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage3.setEnabled(false);
                            } else {
                                callback.screen.seatImage3.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage3.setEnabled(true);
                            }
                        }
                        // A repeated update for the same seat and status redraws the same state
                        // and has no further effect.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("4")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage4.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage4.setEnabled(false);
                            } else {
                                callback.screen.seatImage4.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage4.setEnabled(true);
                            }
                        }
                        // Seats 5 to 20 exist only in this layout. With any other rideType, the
                        // same ids match nothing.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("5")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage5.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage5.setEnabled(false);
                            } else {
                                callback.screen.seatImage5.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage5.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("6")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage6.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage6.setEnabled(false);
                            } else {
                                callback.screen.seatImage6.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage6.setEnabled(true);
                            }
                        }
                        // If this user had selected seat 7 locally, an id_vazeyat of "1" replaces
                        // its image and disables it. The screen's selection flag and total for it
                        // are not changed here.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("7")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage7.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage7.setEnabled(false);
                            } else {
                                callback.screen.seatImage7.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage7.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("8")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage8.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage8.setEnabled(false);
                            } else {
                                callback.screen.seatImage8.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage8.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("9")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage9.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage9.setEnabled(false);
                            } else {
                                callback.screen.seatImage9.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage9.setEnabled(true);
                            }
                        }
                        // From "10" on, the ids have two digits. Whole-string equals keeps "1"
                        // from matching "10" through "19".
                        if (arg.getJSONObject(0).getString("id_sandali").equals("10")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage10.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage10.setEnabled(false);
                            } else {
                                callback.screen.seatImage10.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage10.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("11")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage11.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage11.setEnabled(false);
                            } else {
                                callback.screen.seatImage11.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage11.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("12")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage12.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage12.setEnabled(false);
                            } else {
                                callback.screen.seatImage12.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage12.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("13")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage13.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage13.setEnabled(false);
                            } else {
                                callback.screen.seatImage13.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage13.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("14")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage14.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage14.setEnabled(false);
                            } else {
                                callback.screen.seatImage14.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage14.setEnabled(true);
                            }
                        }
                        // Every seat uses the same two drawables; only the view chosen by
                        // id_sandali differs.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("15")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage15.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage15.setEnabled(false);
                            } else {
                                callback.screen.seatImage15.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage15.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("16")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage16.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage16.setEnabled(false);
                            } else {
                                callback.screen.seatImage16.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage16.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("17")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage17.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage17.setEnabled(false);
                            } else {
                                callback.screen.seatImage17.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage17.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("18")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage18.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage18.setEnabled(false);
                            } else {
                                callback.screen.seatImage18.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage18.setEnabled(true);
                            }
                        }
                        if (arg.getJSONObject(0).getString("id_sandali").equals("19")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage19.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage19.setEnabled(false);
                            } else {
                                callback.screen.seatImage19.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage19.setEnabled(true);
                            }
                        }
                        // Seat "20" is the last id checked for this ride type. There is no default
                        // branch, so higher ids leave every seat as it is.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("20")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.seatImage20.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.seatImage20.setEnabled(false);
                            } else {
                                callback.screen.seatImage20.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.seatImage20.setEnabled(true);
                            }
                        }
                    } else {
                        // Any rideType other than "1", including null, uses the four optionImage
                        // views. Example: id_sandali "3" with id_vazeyat "0" sets optionImage3 to
                        // vazeyat_select_sandali1 and enables it. Ids above "4" match nothing in
                        // this branch.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("1")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.optionImage1.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.optionImage1.setEnabled(false);
                            } else {
                                // Any id_vazeyat other than "1" re-enables the option view.
                                // optionSelected1 and the totals on the screen stay untouched.
                                callback.screen.optionImage1.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.optionImage1.setEnabled(true);
                            }
                        }
                        // Example: id_sandali "2" with id_vazeyat "1" under a rideType other than
                        // "1" sets vazeyat_select_sandali3 on optionImage2 and disables it.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("2")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.optionImage2.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.optionImage2.setEnabled(false);
                            } else {
                                callback.screen.optionImage2.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.optionImage2.setEnabled(true);
                            }
                        }
                        // Only the view changes. Index 2 of selectedSeats and seatStatuses, which
                        // Sandal3ClickListener writes, is not updated by this task.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("3")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.optionImage3.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.optionImage3.setEnabled(false);
                            } else {
                                callback.screen.optionImage3.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.optionImage3.setEnabled(true);
                            }
                        }
                        // Seat "4" is the last option view, the same optionImage4 that
                        // Sandal4ClickListener redraws on click.
                        if (arg.getJSONObject(0).getString("id_sandali").equals("4")) {
                            if (arg.getJSONObject(0).getString("id_vazeyat").equals("1")) {
                                callback.screen.optionImage4.setImageResource(R.drawable.vazeyat_select_sandali3);
                                callback.screen.optionImage4.setEnabled(false);
                            } else {
                                callback.screen.optionImage4.setImageResource(R.drawable.vazeyat_select_sandali1);
                                callback.screen.optionImage4.setEnabled(true);
                            }
                        }
                    }
                }
            } catch (org.json.JSONException e) {
                // Only JSONException is caught, and it is just printed. A seat change applied before the
                // throw stays on screen.
                e.printStackTrace();
            }
        }
    }
}
