package com.app.javad.minapp.settings;

import android.content.Intent;
import android.util.Log;

import d.M;
import d.f_2;
import d.g;
import d.z;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

/**
 * Turns the invite-code reply into a share chooser.
 */
class ShareInviteCallback implements g {
    final settings settingsActivity;

    ShareInviteCallback(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onFailure(f_2 call, IOException e) {
    }

    @Override
    public void onResponse(f_2 call, M response) throws IOException {
        // A failed response throws here, so nothing is shared.
        if (!response.u()) throw new IOException("Unexpected code " + response);
        z headers = response.t();
        // Logs every response header at error level.
        for (int i = 0, max = headers.b(); i < max; i++) {
            Log.e(headers.a(i), headers.b(i));
        }

        final String json = response.p().v();
        try {
            // Only the first element's "code" is used. An empty array shows nothing.
            a_2 array = new a_2(json);
            if (array.a() > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "با معرفی اپلیکیشن مین اپ به دوستان خود شانس برنده شدن خود را افزایش دهید.\n آدرس سایت www.app-site.example . \n کد معرف :" + array.b(0).g("code"));
                settingsActivity.startActivity(Intent.createChooser(intent, "دعوت کردن یک دوست از طریق ..."));
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }

    }
}
