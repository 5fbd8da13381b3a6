/*
 * Runs the seat picker for one trip. onCreate reads the trip extras, shows the bus card when
 * G.rideType is "1" and the taxi card otherwise, splits the comma-separated status string, counts
 * "0" entries as free and marks "1" entries as booked. Each of the twenty seat images and four
 * option images gets its own listener object, built with this activity plus the count and total
 * labels, so those listeners and saveSeatReservation share the totals, the label and the per-seat
 * fields. saveSeatReservation emits a seat change on G.socketClient and refreshes the total. A
 * SeatRefreshCallback is registered last, and onDestroy calls off() on the same client.
 */
package com.app.javad.minapp.termenals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

public class select_otobos_sandali extends AppCompatActivity  {
    /**
     * Bus seat images 1 to 20, found in onCreate; seat n matches index n-1 of the status array in
     * disableBookedSeats.
     */
    ImageView seatImage1,seatImage2,seatImage3,seatImage4,seatImage5,seatImage6,seatImage7,seatImage8,seatImage9,seatImage10;
    ImageView seatImage11,seatImage12,seatImage13,seatImage14,seatImage15,seatImage16,seatImage17,seatImage18,seatImage19,seatImage20;
    /**
     * Taxi option images 1 to 4, matched to status indexes 0 to 3 when G.rideType is not "1".
     */
    ImageView optionImage1,optionImage2,optionImage3,optionImage4;
    /**
     * Trip details copied from the intent extras in onCreate; each stays null when the extras
     * bundle is missing or lacks its key.
     */
    String reservationSeats,busName,originId,destinationId,busModel,departureDate,departureTime,price,originName,destinationName,terminalIconUrl,companyName;
    /**
     * seatStatuses holds one entry per seat from the reservation string; selectedSeats is a
     * parallel array of the same length.
     */
    String[] seatStatuses,selectedSeats;
    /**
     * Total of the picked seats. The listeners of bus seats 9-20 add to totalAmount; the others add
     * to totalPrice, which saveSeatReservation folds into totalAmount after every toggle.
     */
    int totalAmount,totalPrice;
    /**
     * The same TextView every seat listener gets as its total label; saveSeatReservation writes
     * the formatted total here.
     */
    TextView totalView;
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_otobos_sandali);
    final Button selectUserButton;
    CardView busCardView,taxiCardView;
    busCardView=(CardView)findViewById(R.id.cardview_select_sandali_otobos);
    taxiCardView=(CardView)findViewById(R.id.cardview_select_sandali_taxi);
    // "1".equals lets a null G.rideType fall to the taxi branch instead of throwing;
    // disableBookedSeats makes the same test to choose which images it updates.
    if("1".equals(G.rideType)){
        busCardView.setVisibility(View.VISIBLE);
        taxiCardView.setVisibility(View.GONE);
    }else {
        taxiCardView.setVisibility(View.VISIBLE);
        busCardView.setVisibility(View.GONE);

    }
        // reservationSeats and busModel must arrive in the extras, because the split and the
        // equals test further down dereference them.
        Bundle seatBundle=this.getIntent().getExtras();
        if(seatBundle!=null){
            reservationSeats=seatBundle.getString("sandali_rezerv");
            busName=seatBundle.getString("name_otobos");
            originId=seatBundle.getString("id_mabda");
            destinationId=seatBundle.getString("id_maghsad");
            busModel=seatBundle.getString("modle_otobos");
            departureDate=seatBundle.getString("date_harakat");
            departureTime=seatBundle.getString("time_harakat");
            price=seatBundle.getString("mablagh");
            originName=seatBundle.getString("name_mabda");
            destinationName=seatBundle.getString("name_maghsad");
            terminalIconUrl=seatBundle.getString("url_icon_termenal");
            companyName=seatBundle.getString("name_sherkat");
        }
        // Splits on commas with no trimming: "0,1,0,0" gives four statuses, while an entry such as
        // " 0" matches neither "0" nor "1". Java's split also drops trailing empty strings, so
        // "0,1,," yields only two entries.
        seatStatuses=reservationSeats.split(",");
       // Every slot starts as an empty string rather than null, so selectedSeats holds a value at
       // each index from the start.
       selectedSeats=new String[seatStatuses.length];
        for (int i = 0; i <selectedSeats.length ; i++) {

            selectedSeats[i]="";
        }
        TextView textViewBusName,textViewAddressStation,textViewPrice;
        TextView textViewTimeHarakat,textViewTedadSandali,textViewCompanyName,textViewSelectUserCount,textBeforePayment;
        selectUserButton=(Button)findViewById(R.id.btn_select_user_mosafer);

        textViewPrice=(TextView)findViewById(R.id.txt_mablagh_otobos_select_otobos_sandali);
        textViewBusName=(TextView)findViewById(R.id.txt_otobos_name_select_otobos_sandali);
        textViewAddressStation=(TextView)findViewById(R.id.txt_address_mabda_maghsad_select_otobos_sandali);
        textViewTimeHarakat=(TextView)findViewById(R.id.txt_time_harakat_select_otobos_sandali);
        textViewTedadSandali=(TextView)findViewById(R.id.txt_tedad_sandali_select_otobos_sandali);
        textViewCompanyName=(TextView)findViewById(R.id.txt_name_mabda_termenal);
        textViewSelectUserCount=(TextView)findViewById(R.id.txt_select_count_mosafer);
        textBeforePayment=(TextView)findViewById(R.id.txt_ghable_pardakht);
        // Kept in a field because saveSeatReservation runs after onCreate has returned and needs
        // this label.
        totalView=textBeforePayment;
        ImageView terminalImageView=(ImageView)findViewById(R.id.img_icon_termenal2);
        // ConfirmSeatsListener gets the passenger-count label, the same one every seat listener is
        // built with.
        selectUserButton.setOnClickListener(new ConfirmSeatsListener(this,textViewSelectUserCount));
        // Free seats are the entries exactly equal to "0": for "0,1,0,0" the count is 3. Other
        // values count neither as free here nor as booked in disableBookedSeats.
        int tedadSandali=0;
            for(String item:seatStatuses){
                if(item.equals("0")){
                    tedadSandali=tedadSandali+1;
                }

            }
            textViewPrice.setText(price);
        textViewTimeHarakat.setText(departureDate+" "+departureTime);
        // Concatenating with "" turns the int into text; setText with a plain int would be taken
        // as a string resource id.
        textViewTedadSandali.setText(""+tedadSandali);
        textViewBusName.setText(busModel);
        textViewCompanyName.setText(companyName);
        textViewAddressStation.setText("مبدا:"+originName+"  "+"مقصد:"+destinationName);
        // Loads terminalIconUrl into the icon view, with G.currentActivity rather than this
        // activity as the first argument.
        ImageLoader.load(G.currentActivity,terminalImageView,terminalIconUrl);

        seatImage1=(ImageView)findViewById(R.id.img_s1);
        seatImage2=(ImageView)findViewById(R.id.img_s2);
        seatImage3=(ImageView)findViewById(R.id.img_s3);
        seatImage4=(ImageView)findViewById(R.id.img_s4);
        seatImage5=(ImageView)findViewById(R.id.img_s5);
        seatImage6=(ImageView)findViewById(R.id.img_s6);
        seatImage7=(ImageView)findViewById(R.id.img_s7);
        seatImage8=(ImageView)findViewById(R.id.img_s8);
        seatImage9=(ImageView)findViewById(R.id.img_s9);
        seatImage10=(ImageView)findViewById(R.id.img_s10);
        seatImage11=(ImageView)findViewById(R.id.img_s11);
        seatImage12=(ImageView)findViewById(R.id.img_s12);
        seatImage13=(ImageView)findViewById(R.id.img_s13);
        seatImage14=(ImageView)findViewById(R.id.img_s14);
        seatImage15=(ImageView)findViewById(R.id.img_s15);
        seatImage16=(ImageView)findViewById(R.id.img_s16);
        seatImage17=(ImageView)findViewById(R.id.img_s17);
        seatImage18=(ImageView)findViewById(R.id.img_s18);
        seatImage19=(ImageView)findViewById(R.id.img_s19);
        seatImage20=(ImageView)findViewById(R.id.img_s20);

        // Model "vip" hides seats 3, 7, 11, 15 and 19. INVISIBLE keeps their space, so the
        // remaining seats stay where the layout puts them.
        if (busModel.equals("vip")){

            seatImage3.setVisibility(View.INVISIBLE);
            seatImage7.setVisibility(View.INVISIBLE);
            seatImage11.setVisibility(View.INVISIBLE);
            seatImage15.setVisibility(View.INVISIBLE);
            seatImage19.setVisibility(View.INVISIBLE);

        }

        optionImage1=(ImageView)findViewById(R.id.img_vazeyat_select_sandali1);
        optionImage2=(ImageView)findViewById(R.id.img_vazeyat_select_sandali2);
        optionImage3=(ImageView)findViewById(R.id.img_vazeyat_select_sandali3);
        optionImage4=(ImageView)findViewById(R.id.img_vazeyat_select_sandali4);
    // Must follow the findViewById calls above, because it writes to the seat and option image
    // fields.
    disableBookedSeats(seatStatuses);
        // Each seat has its own listener class, numbered by its seat.
        seatImage1.setOnClickListener(new Sandal1AltClickListener(this,textViewSelectUserCount,textBeforePayment));

        seatImage2.setOnClickListener(new Sandal2AltClickListener(this,textViewSelectUserCount,textBeforePayment));
        seatImage3.setOnClickListener(new Sandal3AltClickListener(this,textViewSelectUserCount,textBeforePayment));
        seatImage4.setOnClickListener(new SeatToggle4Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage5.setOnClickListener(new SeatToggle5Listener(this,textViewSelectUserCount,textBeforePayment));

        seatImage6.setOnClickListener(new SeatToggle6Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage7.setOnClickListener(new SeatToggle7Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage8.setOnClickListener(new SeatToggle8Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage9.setOnClickListener(new SeatToggle9Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage10.setOnClickListener(new com.app.javad.minapp.termenals.SeatToggle10Listener(this,textViewSelectUserCount,textBeforePayment));

        seatImage11.setOnClickListener(new SeatToggle11Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage12.setOnClickListener(new SeatToggle12Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage13.setOnClickListener(new SeatToggle13Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage14.setOnClickListener(new SeatToggle14Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage15.setOnClickListener(new SeatToggle15Listener(this,textViewSelectUserCount,textBeforePayment));

        seatImage16.setOnClickListener(new SeatToggle16Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage17.setOnClickListener(new SeatToggle17Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage18.setOnClickListener(new SeatToggle18Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage19.setOnClickListener(new SeatToggle19Listener(this,textViewSelectUserCount,textBeforePayment));
        seatImage20.setOnClickListener(new SeatToggle20Listener(this,textViewSelectUserCount,textBeforePayment));

        // Option images have listener classes of their own, separate from the bus seat ones, but
        // take the same three arguments.
        optionImage1.setOnClickListener(new Sandal1ClickListener(this,textViewSelectUserCount,textBeforePayment));
        optionImage2.setOnClickListener(new Sandal2ClickListener(this,textViewSelectUserCount,textBeforePayment));
        optionImage3.setOnClickListener(new com.app.javad.minapp.termenals.Sandal3ClickListener(this,textViewSelectUserCount,textBeforePayment));
        optionImage4.setOnClickListener(new Sandal4ClickListener(this,textViewSelectUserCount,textBeforePayment));

        // Registered last in onCreate, after all image fields and listeners are assigned;
        // onDestroy calls off() on the same G.socketClient.
        G.socketClient.on("get_rezerv_sandali_otobos",new SeatRefreshCallback(this)
        );
    }

    /**
     * Sends one seat's status and id, plus origin, destination, date and user code from G, under
     * "set_rezerv_sandali_otobos". Status and seat id are sent as strings. If any step throws
     * JSONException, the later steps and the send are skipped. The error is only printed, and the caller
     * is not told.
     */
    public void saveSeatReservation(int reservationStatus,int seatId){

    // A new object is built on each call, so each emit carries only this one seat's change.
    org.json.JSONObject obj=new org.json.JSONObject();
    try {

        obj.put("vazeyat", String.valueOf(reservationStatus));
        obj.put("id_sandali", String.valueOf(seatId));
        // Origin, destination and date come from G, not from originId and destinationId copied
        // from the extras into this activity.
        obj.put("id_mabda", G.selectedOriginId);
        obj.put("id_maghsad", G.selectedDestinationId);
        obj.put("date", G.selectedDate);
        obj.put("id_user", G.userCode);
        G.socketClient.emit("set_rezerv_sandali_otobos", obj);
    } catch (org.json.JSONException e) {
        e.printStackTrace();
    }
    // Every seat toggle ends here: the total and its label then cover the seats of both listener kinds.
    totalAmount+=totalPrice;
    // The reset keeps the same amount from being added again on the next call. Example:
    // totalAmount 150000 and totalPrice 50000 become 200000 and 0.
    totalPrice=0;
    // Shows the running sum as formatted by NumberFormatter.formatWithSeparators; appending ""
    // only forces a String.
    totalView.setText(NumberFormatter.formatWithSeparators(totalAmount)+"");

    }

    /**
     * Draws each seat whose status is "1" with vazeyat_select_sandali3 and disables it, so the
     * view no longer passes clicks to its listener; other statuses leave the image untouched.
     * Needs at least 20 entries when G.rideType is "1" and 4 otherwise, or the indexing throws
     * ArrayIndexOutOfBoundsException. Seats are only disabled here, never re-enabled, so a later
     * call cannot restore a seat.
     */
    public void disableBookedSeats(String[] statusArray){
        // Disabling booked seats
        if("1".equals(G.rideType)){
            // statusArray[n] maps to seatImage n+1, so index 0 is seatImage1 and index 19 is
            // seatImage20.
            if(statusArray[0].equals("1")) {
                seatImage1.setImageResource(R.drawable.vazeyat_select_sandali3);
                 seatImage1.setEnabled(false);
            }
            if(statusArray[1].equals("1")) {
                seatImage2.setImageResource(R.drawable.vazeyat_select_sandali3);
                 seatImage2.setEnabled(false);
            }

            if(statusArray[2].equals("1")) {
                seatImage3.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage3.setEnabled(false);
            }
            if(statusArray[3].equals("1")) {
                seatImage4.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage4.setEnabled(false);
            }
            if(statusArray[4].equals("1")) {
                seatImage5.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage5.setEnabled(false);
            }
            if(statusArray[5].equals("1")) {
                seatImage6.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage6.setEnabled(false);
            }
            if(statusArray[6].equals("1")) {
                seatImage7.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage7.setEnabled(false);
            }
            if(statusArray[7].equals("1")) {
                seatImage8.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage8.setEnabled(false);
            }
            if(statusArray[8].equals("1")) {
                seatImage9.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage9.setEnabled(false);
            }
            if(statusArray[9].equals("1")) {
                seatImage10.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage10.setEnabled(false);
            }
            if(statusArray[10].equals("1")) {
                seatImage11.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage11.setEnabled(false);
            }
            if(statusArray[11].equals("1")) {
                seatImage12.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage12.setEnabled(false);
            }
            if(statusArray[12].equals("1")) {
                seatImage13.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage13.setEnabled(false);
            }
            if(statusArray[13].equals("1")) {
                seatImage14.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage14.setEnabled(false);
            }
            if(statusArray[14].equals("1")) {
                seatImage15.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage15.setEnabled(false);
            }
            if(statusArray[15].equals("1")) {
                seatImage16.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage16.setEnabled(false);
            }
            if(statusArray[16].equals("1")) {
                seatImage17.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage17.setEnabled(false);
            }
            if(statusArray[17].equals("1")) {
                seatImage18.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage18.setEnabled(false);
            }
            if(statusArray[18].equals("1")) {
                seatImage19.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage19.setEnabled(false);
            }
            if(statusArray[19].equals("1")) {
                seatImage20.setImageResource(R.drawable.vazeyat_select_sandali3);
                seatImage20.setEnabled(false);
            }

        }else {

            // Taxi layout: only the first four statuses are read, mapped in order to optionImage1
            // through optionImage4.
            if (statusArray[0].equals("1")) {
                optionImage1.setImageResource(R.drawable.vazeyat_select_sandali3);
                optionImage1.setEnabled(false);

            }
            if (statusArray[1].equals("1")) {
                optionImage2.setImageResource(R.drawable.vazeyat_select_sandali3);
                optionImage2.setEnabled(false);
            }
            if (statusArray[2].equals("1")) {
                optionImage3.setImageResource(R.drawable.vazeyat_select_sandali3);
                optionImage3.setEnabled(false);

            }
            if (statusArray[3].equals("1")) {
                optionImage4.setImageResource(R.drawable.vazeyat_select_sandali3);
                optionImage4.setEnabled(false);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and pairs with the on(...) registration that onCreate makes
        // on this shared client.
        G.socketClient.off();
    }

    /**
     * One field per bus seat image, each starting at 0. This class's methods never touch them
     * after initialization; being package-private, they are reachable from the listener objects
     * built with this activity.
     */
    int seatSelected1=0;
    int seatSelected2=0;
    int seatSelected3=0;
    int seatSelected4=0;
    int seatSelected5=0;
    int seatSelected6=0;
    int seatSelected7=0;
    int seatSelected8=0;
    int seatSelected9=0;
    int seatSelected10=0;
    int seatSelected11=0;
    int seatSelected12=0;
    int seatSelected13=0;
    int seatSelected14=0;
    int seatSelected15=0;
    int seatSelected16=0;
    int seatSelected17=0;
    int seatSelected18=0;
    int seatSelected19=0;
    int seatSelected20=0;
    /**
     * The same kind of per-item fields for the four option images.
     */
    int optionSelected1=0;
    int optionSelected2=0;
    int optionSelected3=0;
    int optionSelected4=0;
    int SliderItem=0;
}
