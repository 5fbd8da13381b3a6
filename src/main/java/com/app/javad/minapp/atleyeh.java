/*
 * Reservation screen for a studio whose id, name and phone arrive as the intent extras
 * "id_atleyeh", "name_atleyeh" and "tell_atleyeh". onCreate wires the form and calls loadGarardad,
 * whose PriceResponseCallback fills the price fields and garardadId. ReserveClickListener
 * validates the form and calls insertGarardad, which encodes every value as URL path segments and
 * passes the reply to ServerResponseCallback. showSubmittedInfo then sends the SMS request and
 * opens dialog_messeg_atleyeh.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class atleyeh extends AppCompatActivity {
	public String saminarPrice;
	public String hemayeshPrice;
	public String tavalodPrice;
	public String mazhabiPrice;
	public String arosiPrice;
	public String aghdPrice;
	public String garardadId;
	public String atleyehId;
	public String name;
	public String tell;
	/**
	 * tell split on "-"; only element 0 is used, as the first path segment of the SMS request. For
	 * a tell of "a-b" that is "a", and with no dash it is the whole tell.
	 */
	String[] tellParts;
	/**
	 * Made non-cancelable in onCreate and shown at the start of insertGarardad, so the user cannot
	 * dismiss it while the request runs.
	 */
	dialog_progres progressDialog;
	public String filmbardarCount;
	/**
	 * Formatted date written by AtleyehDateSetListener; insertGarardad is given the date field's
	 * text instead of this value.
	 */
	public String date;
	/**
	 * Null until the date field is first clicked; DatePickerClickListener replaces it on each
	 * click.
	 */
	DateTimeHelper datePicker;
	String defaultCode = "0";
	/**
	 * Each base URL ends in "/", and its parameters are appended as further path segments.
	 */
	public String getGarardadUrl   = G.baseUrl + "webservice/getGarardadAtleyeh/";
	public String insertGarardadUrl= G.baseUrl + "webservice/insertGarardadAtleyeh/";
	public String smsRezervUrl = G.baseUrl + "webservice/SetSmsRezervAlteyeh/";
	// ceremony selections sent with the reservation
	// choice1..6 = arosi, aghd, tavalod, mazhabi, saminar, hemayesh; the check listeners keep one at 1
	int choice1Selected = 0;
	int choice2Selected = 0;
	int choice3Selected = 0;
	int choice4Selected = 0;
	int choice5Selected = 0;
	int choice6Selected = 0;

	/**
	 * Asynchronous: enqueue returns at once, so the price fields and garardadId stay null until
	 * PriceResponseCallback runs. The id is appended without encoding.
	 */
	private void loadGarardad(String id) {
		okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
		builder.url(getGarardadUrl + id);
		client.newCall(builder.build()).enqueue(new PriceResponseCallback(this));
	}

	/**
	 * Sends the studio's tellParts[0], the customer's mobile and the address as path segments; the
	 * reply goes to LogResponseCallback.
	 */
	private void sendSmsRezerv(String mobile, String address) {
		okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
		// Typed values are encoded, so a "/" inside mobile or address stays in its own segment.
		builder.url(smsRezervUrl + tellParts[0] + "/" + Uri.encode(mobile) + "/" + Uri.encode(address));
		client.newCall(builder.build()).enqueue(new LogResponseCallback(this));
	}

	final void insertGarardad(String mobile, String date, String extra1, String extra2, String name, String family,
								String category, String extra3, String extra4, String address, String location,
								int arosiSelected, int aghdSelected, int tavalodSelected, int mazhabiSelected,
								int saminarSelected, int hemayeshSelected) {
		// Shown on the calling thread before the request is built.
		progressDialog.show();

		org.json.JSONObject params = G.buildDateTimeParams();
		String today = null;
		String time = null;
		try {
			// A missing "date" key only prints the exception and leaves today null, and then the
			// replace below throws.
			today = params.getString("date");
			time = params.getString("time");
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		// Slashes are removed from today's date, so "x/y/z" becomes "xyz"; a space and the time
		// are then appended.
		String dateTime = today.replace("/", "");
		dateTime = dateTime + " " + time;
		// The picked ceremony date without slashes fills both the first and the fourth path
		// segments.
		String dateDigits = date.replace("/", "");

		okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
		// The segments are positional: dateDigits, garardadId, mobile, dateDigits, two fillers,
		// name, family, category, two more fillers, address, location, the six flags, and
		// G.userCode last. Typed text and dateDigits go through Uri.encode, so a "/" or a space
		// cannot shift segments. garardadId, the fillers and the flags are added as they are, and
		// a null garardadId becomes the text "null".
		builder.url(insertGarardadUrl + Uri.encode(dateDigits) + "/" + garardadId + "/" + Uri.encode(mobile) + "/" + Uri.encode(dateDigits) + "/" + extra1 + "/" + extra2 + "/" + Uri.encode(name) + "/" + Uri.encode(family) + "/" + category + "/" + extra3 + "/" + extra4 + "/" + Uri.encode(address) + "/" + location + "/"
				+ arosiSelected + "/" + aghdSelected + "/" + tavalodSelected + "/" + mazhabiSelected + "/" + saminarSelected + "/" + hemayeshSelected
						 + "/" + G.userCode
		);
		// ServerResponseCallback receives name, family and mobile along with the reply.
		client.newCall(builder.build())
				.enqueue(new ServerResponseCallback(this, name, family, mobile));
	}

	/**
	 * Builds a cancelable dialog_info with no title bar and sizes its window to wrap its content;
	 * the new params are applied after show().
	 */
	final void showInfoDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_info);
		dialog.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Called by ResultRunnable once the server stored the reservation: tells the studio by SMS and
	 * shows the submitted name and mobile in dialog_messeg_atleyeh.
	 */
	void showSubmittedInfo(String fullName, String mobile) {
		// The address is read again from the form, not passed in by the caller.
		EditText address = findViewById(R.id.txt_address_moshtari_atleyeh);
		sendSmsRezerv(mobile, address.getText().toString());
		// The title is the studio name from the intent, not the customer's fullName.
		G.messageTitle = name;
		G.messageSuccess = getString(R.string.studio_reserve_ok);
		// The G message fields must be set before show(), because dialog_messeg_atleyeh reads them
		// in its onCreate.
		G.messageText = fullName + "\n" + mobile;
		new dialog_messeg_atleyeh(this).show();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_atleyeh);
		final EditText txt_date_marasem = findViewById(R.id.txt_date_marasem);
		final EditText txt_tell_hamrah_moshtari_atleyeh = findViewById(R.id.txt_tell_hamrah_moshtari_atleyeh);
		// Same view id as txt_date_marasem: one reference is given to the date picker and the
		// other to the validation.
		final EditText txt_date_marasem_atleyeh = findViewById(R.id.txt_date_marasem);
		final EditText txt_name_moshtari_atleyeh = findViewById(R.id.txt_name_moshtari_atleyeh);
		final EditText txt_family_moshtari_atleyeh = findViewById(R.id.txt_family_moshtari_atleyeh);
		final EditText txt_address_moshtari_atleyeh = findViewById(R.id.txt_address_moshtari_atleyeh);
		final CheckBox ch_arosi_moshtari_atleyeh = findViewById(R.id.ch_arosi_moshtari_atleyeh);
		final CheckBox ch_aghd_moshtari_atleyeh = findViewById(R.id.ch_aghd_moshtari_atleyeh);
		final CheckBox ch_tavalod_moshtari_atleyeh = findViewById(R.id.ch_tavalod_moshtari_atleyeh);
		final CheckBox ch_mazhabi_moshtari_atleyeh = findViewById(R.id.ch_mazhabi_moshtari_atleyeh);
		final CheckBox ch_daminar_moshtari_atleyeh = findViewById(R.id.ch_daminar_moshtari_atleyeh);
		final CheckBox ch_hemayesh_moshtari_atleyeh = findViewById(R.id.ch_hemayesh_moshtari_atleyeh);
		TextView nameText = findViewById(R.id.txt_name_ateleyeh);
		TextView tellText = findViewById(R.id.txt_tell_ateleyeh);
		Button btn_rezerv_moshtari_atleyeh = findViewById(R.id.btn_rezerv_moshtari_atleyeh);
		progressDialog = new dialog_progres(this);
		progressDialog.setCancelable(false);
		Intent intent = getIntent();
		atleyehId = intent.getStringExtra("id_atleyeh");
		name = intent.getStringExtra("name_atleyeh");
		tell = intent.getStringExtra("tell_atleyeh");
		nameText.setText(name);
		tellText.setText(tell);
		// A missing "tell_atleyeh" extra leaves tell null, and this split throws.
		tellParts = tell.split("-");
		loadGarardad(atleyehId);
		// each ceremony checkbox listener receives the other five checkboxes
		ch_arosi_moshtari_atleyeh.setOnCheckedChangeListener(new Choice1CheckListener(this, ch_aghd_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_daminar_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh));
		ch_aghd_moshtari_atleyeh.setOnCheckedChangeListener(new Choice2CheckListener(this, ch_arosi_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_daminar_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh));
		ch_tavalod_moshtari_atleyeh.setOnCheckedChangeListener(new Choice3CheckListener(this, ch_arosi_moshtari_atleyeh, ch_aghd_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_daminar_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh));
		ch_mazhabi_moshtari_atleyeh.setOnCheckedChangeListener(new Choice4CheckListener(this, ch_arosi_moshtari_atleyeh, ch_aghd_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_daminar_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh));
		ch_daminar_moshtari_atleyeh.setOnCheckedChangeListener(new Choice5CheckListener(this,ch_arosi_moshtari_atleyeh, ch_aghd_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh));
		ch_hemayesh_moshtari_atleyeh.setOnCheckedChangeListener(new Choice6CheckListener(this,ch_arosi_moshtari_atleyeh, ch_aghd_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_daminar_moshtari_atleyeh ));
		// The checkbox arguments follow ReserveClickListener's constructor order, with arosi last.
		btn_rezerv_moshtari_atleyeh.setOnClickListener(new ReserveClickListener(this, txt_tell_hamrah_moshtari_atleyeh, txt_date_marasem_atleyeh, txt_name_moshtari_atleyeh, txt_family_moshtari_atleyeh, txt_address_moshtari_atleyeh, ch_aghd_moshtari_atleyeh, ch_tavalod_moshtari_atleyeh, ch_mazhabi_moshtari_atleyeh, ch_daminar_moshtari_atleyeh, ch_hemayesh_moshtari_atleyeh, ch_arosi_moshtari_atleyeh));
		txt_date_marasem.setOnClickListener(new DatePickerClickListener(this, txt_date_marasem));
	}
}
