/*
 * Applies a date picked in a dialog to the won-history screen's to-date (action 0) or its
 * from-date (any other action). The from-date is kept no later than the to-date. The picked day is
 * written into the matching Calendar and compared with the other Calendar. It is then either saved
 * to the stored Date and its text field, or rolled back.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

import com.caldezo.market.activityclass.WonHistoryActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int action;
    public final WonHistoryActivity activity;

    public DatePickerListener(WonHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (action == 0) {
            // MONTH is zero-based.
            activity.toCalendar.set(Calendar.YEAR, year);
            // Only year, month and day change; the time of day already held in the Calendar stays.
            // So when both ends fall on the same day, their remaining time fields decide the
            // comparison.
            activity.toCalendar.set(Calendar.MONTH, month);
            activity.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // A to-date before the from-date is rejected; toCalendar goes back to toDate, and toDate
            // and its text stay unchanged.
            if (activity.toCalendar.getTimeInMillis() < activity.fromCalendar.getTimeInMillis()) {
                Toast.makeText(this.activity, "To Date can't be smaller then From Date", Toast.LENGTH_SHORT).show();
                activity.toCalendar.setTime(activity.toDate);
            } else {
                // A to-date equal to the from-date is accepted, since only a strictly smaller
                // value is rejected.
                activity.toDate = activity.toCalendar.getTime();
                activity.toDateText.setText(activity.dateFormat.format(activity.toDate));
            }
        } else {
            // A from-date after the to-date is rejected the same way.
            activity.fromCalendar.set(Calendar.YEAR, year);
            activity.fromCalendar.set(Calendar.MONTH, month);
            activity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Equal instants are accepted here as well; only a strictly later from-date is
            // refused.
            if (activity.fromCalendar.getTimeInMillis() > activity.toCalendar.getTimeInMillis()) {
                Toast.makeText(this.activity, "From Date can't be greater then To Date", Toast.LENGTH_SHORT).show();
                activity.fromCalendar.setTime(activity.fromDate);
            } else {
                activity.fromDate = activity.fromCalendar.getTime();
                // The shown text uses the screen's dateFormat, so both date fields follow the same
                // pattern.
                activity.fromDateText.setText(activity.dateFormat.format(activity.fromDate));
            }
        }
    }
}
