package com.app.javad.minapp.termenals;

/**
 * Adds nothing of its own: today's Jalali year, month and day.
 */
class TodayDate extends com.alirezaafkar.sundatepicker.components.JDF {
}
