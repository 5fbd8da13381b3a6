package com.app.javad.minapp.termenals;

/**
 * Adds nothing of its own. Callers read b(), g() and h() as year, month and day.
 */
class SelectedDate extends com.alirezaafkar.sundatepicker.components.a_2 {
}
