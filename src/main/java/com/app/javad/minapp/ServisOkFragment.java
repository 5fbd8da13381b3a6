/*
 * Dialog fragment without a title bar that shows the driver's photo, name, family and phone from
 * static fields in G. It starts a looping message sound when its view is created. The player is
 * kept in G.mediaPlayer, and G.controlView stays disabled while it plays. The stop button and the
 * two sound buttons get listeners that hold this fragment; the sound-button listeners also receive
 * both sound buttons, so they can switch which one is shown.
 */
package com.app.javad.minapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ServisOkFragment extends DialogFragment {
    private View rootView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        rootView = inflater.inflate(R.layout.dialog_servis_ok, container, false);

        ImageView img_driver_servis_ok = ((ImageView) rootView.findViewById(R.id.img_driver_servis_ok));
        final TextView txt_name_driver_ok = ((TextView) rootView.findViewById(R.id.txt_name_driver_ok));
        final TextView txt_family_driver_ok = ((TextView) rootView.findViewById(R.id.txt_family_driver_ok));
        final TextView txt_tell_driver = ((TextView) rootView.findViewById(R.id.txt_tell_driver));
        FloatingActionButton fab_sound_on = ((FloatingActionButton) rootView.findViewById(R.id.fab_sund_on));
		FloatingActionButton fab_sound_off = ((FloatingActionButton) rootView.findViewById(R.id.fab_sund_off));

		// Sound is playing when the dialog opens, so only the sound-on button is visible at first.
		fab_sound_on.setVisibility(View.VISIBLE);
		fab_sound_off.setVisibility(View.GONE);


        // The literal text "null" means there is no photo, and the default user icon is shown. Any
        // other value is appended to G.baseUrl and loaded. G.driverImage itself must not be null,
        // or equals throws.
        if (!G.driverImage.equals("null")) {
            Log.i("testdriver", G.baseUrl+G.driverImage+"");
            ImageLoader.load(G.appContext, img_driver_servis_ok, G.baseUrl+G.driverImage+"");
        } else {
            img_driver_servis_ok.setImageResource(R.drawable.icon_user);
        }

        // These TextViews show whatever G holds at the moment the view is created; later changes
        // to G do not update them.
        txt_name_driver_ok.setText(G.driverNameText);
        txt_family_driver_ok.setText(G.driverFamilyText);
        txt_tell_driver.setText(G.driverTellText);


        // Playback starts on every onCreateView call, so each recreated view starts the loop
        // again.
        playMessageSound();
        ((FloatingActionButton) rootView.findViewById(R.id.fab)).setOnClickListener(new StopPlaybackClickListener(this));
		fab_sound_on.setOnClickListener(new StopAndShowFabListener(this, fab_sound_on, fab_sound_off));
		fab_sound_off.setOnClickListener(new StartAndHideFabListener(this, fab_sound_on, fab_sound_off));
		return rootView;
    }

    public void playMessageSound() {
        // With looping on, playback continues until a button listener stops it. G.controlView
        // stays disabled meanwhile.
        // A player from an earlier view of this dialog is let go first, so no sound loops on.
        if (G.mediaPlayer != null) {
            G.mediaPlayer.release();
        }
        G.mediaPlayer = MediaPlayer.create(G.appContext, R.raw.message_servis_ok);
        G.mediaPlayer.setLooping(true);
        G.mediaPlayer.start();
        G.controlView.setEnabled(false);
    }

    /**
     * After the stop button has stopped the sound: enables G.controlView again.
     */
    public void resetSound() {
        G.controlView.setEnabled(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, so it is done
        // here on the new dialog, before the fragment attaches the view from onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
