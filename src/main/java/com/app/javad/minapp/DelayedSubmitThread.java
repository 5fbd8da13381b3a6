/*
 * Polls the laghv_servis activity on this background thread, once a second, until its status
 * becomes 1, which DriverServiceSaver sets. It then shows the fragment and sets servisOkShown to
 * 1. It stops without showing anything if servisOkShown is already nonzero.
 */
package com.app.javad.minapp;

class DelayedSubmitThread extends Thread {

    final laghv_servis activity;

    DelayedSubmitThread(laghv_servis activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            do {
                if (activity.servisOkShown != 0) {
                    return;
                }
                sleep(1000L);
            } while (activity.status != 1);
            activity.showFragment();
            activity.servisOkShown = 1;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
