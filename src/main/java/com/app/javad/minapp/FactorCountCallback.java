package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

class FactorCountCallback implements d.g
{
    final nahveh_pardakht activity;

    FactorCountCallback(nahveh_pardakht activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException exception) {}

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException
    {
        if (response.u())
        {
            d.z headers = response.t();
            int headerCount = headers.b();

            for (int i = 0; i < headerCount; ++i)
            {
                Log.e(headers.a(i), headers.b(i));
            }

            String body = response.p().v();

            try
            {
                a_2 array = new a_2(body);

                if (Integer.parseInt(array.b(0).g("count_factor")) <= Integer.parseInt(MtaxiApplication.maxFactorCount))
                {
                    this.activity.runOnUiThread(new CheckAndSubmitRunnable(this));
                }
                else
                {
                    this.activity.runOnUiThread(new ShowDateExpiredRunnable(this));
                }
            }
            catch (b_2 exception)
            {
                exception.printStackTrace();
            }
        }
        else
        {
            throw new IOException("Unexpected code " + response);
        }
    }
}
