/*
 * Advances the main slider one page and reschedules itself on the activity's handler every 5000
 * ms, wrapping from the last page back to the first.
 */
package com.app.javad.minapp;

class AutoScrollTask implements Runnable {
    private final int pageCount;
    private final main_cardviewda activity;

    AutoScrollTask(main_cardviewda activity, int pageCount) {

        this.activity = activity;

        this.pageCount = pageCount;

    }

    @Override
    public void run() {

        int next = activity.viewPager.getCurrentItem() + 1;

        if (next >= pageCount) next = 0;

        activity.viewPager.setCurrentItem(next);

        // Reposts activity.autoScrollTask rather than this, so the loop goes on with whatever task
        // the activity holds.
        activity.handler.postDelayed(activity.autoScrollTask, 5000);

    }

}
