/*
 * Handles the reply to the referral-code request made by inviteFriends. A successful response must
 * hold a JSON array; when it is not empty, the "code" of its first object is appended to an
 * invitation text and offered through the system share chooser. An empty array or a parse error
 * shares nothing.
 */
package com.app.javad.minapp.settings;

import android.content.Intent;
import android.util.Log;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class ShareInviteCallback implements Callback {
    final settings settingsActivity;

    ShareInviteCallback(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status throws from the callback before the body is read, so no share happens.
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        Headers headers = response.headers();
        for (int i = 0, max = headers.size(); i < max; i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        final String json = response.body().string();
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "با معرفی اپلیکیشن مین اپ به دوستان خود شانس برنده شدن خود را افزایش دهید.\n آدرس سایت www.app-site.example . \n کد معرف :" + array.getJSONObject(0).getString("code"));
                settingsActivity.startActivity(Intent.createChooser(intent, "دعوت کردن یک دوست از طریق ..."));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
