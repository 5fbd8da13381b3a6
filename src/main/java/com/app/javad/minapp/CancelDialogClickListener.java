package com.app.javad.minapp;

import android.view.View;

import f.a.b_2;

class CancelDialogClickListener implements View.OnClickListener
{
    final CancelDialog dialog;

    CancelDialogClickListener(CancelDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        f.a.d_2 params = new f.a.d_2();

        try
        {
            params.a("code_user", (Object) MtaxiApplication.userCode);
            params.a("code_ajans", (Object) MtaxiApplication.agencyCode);
        }
        catch (b_2 exception)
        {
            exception.printStackTrace();
        }

        MtaxiApplication.socketClient.a("set_laghv_servis", params);
        this.dialog.dismiss();
    }
}
