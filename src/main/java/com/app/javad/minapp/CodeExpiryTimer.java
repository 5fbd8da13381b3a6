/*
 * Shows a 60-second validity clock on a dialog_set_code_falsazi. On expiry it shows the dialog's
 * restart button and clears its statusText. The seconds shown come from the shared secondsLeft
 * array, not from millisUntilFinished. Writing 1 into the shared resetFlag array makes the next
 * tick restart the display at 60.
 */
package com.app.javad.minapp;

import android.os.CountDownTimer;
import android.view.View;

class CodeExpiryTimer extends CountDownTimer
    {

        final dialog_set_code_falsazi dialog;

      final int[] resetFlag;

      final int[] secondsLeft;


        CodeExpiryTimer(dialog_set_code_falsazi dialog, long millisInFuture, long countDownInterval, int[] resetFlag, int[] secondsLeft) {
            super(millisInFuture, countDownInterval);
            this.dialog = dialog;
            this.resetFlag = resetFlag;
            this.secondsLeft = secondsLeft;
        }



        @Override
        public void onFinish() {
            // Finishing forces 00:00 whatever secondsLeft holds.
            dialog.timeText.setText("00:00");
            dialog.restartButton.setVisibility(View.VISIBLE);
            dialog.statusText = "";
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long second = millisUntilFinished / 1000L;
            if (resetFlag[0] == 1)
            {
                secondsLeft[0] = 60;
                resetFlag[0] = 0;
            }
            // Single digits get a leading zero: 9 shows as 00:09, 10 as 00:10, and a reset value
            // of 60 shows as 00:60.
            if (secondsLeft[0] >= 10)
                dialog.timeText.setText("مدت اعتبار کد: 00:" + secondsLeft[0]);
            else
                dialog.timeText.setText("مدت اعتبار کد: 00:0" + secondsLeft[0]);
            // The decrement comes after the display, so the tick that resets shows 60 and the next
            // one shows 59.
            secondsLeft[0] = secondsLeft[0] - 1;
        }
    }
