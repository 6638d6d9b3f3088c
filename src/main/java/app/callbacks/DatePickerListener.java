package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.caldezo.market.activityclass.WonHistoryActivity;

/**
 * Applies a picked date to the to-range (action 0) or the from-range (any other action) of the win
 * history filter.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int action;
    public final WonHistoryActivity activity;

    public DatePickerListener(WonHistoryActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (action == 0) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
            activity.toCalendar.set(1, year);
            activity.toCalendar.set(2, month);
            activity.toCalendar.set(5, dayOfMonth);

            // A to-date before the from-date is rejected; toCalendar goes back to toDate, and toDate
            // and its text stay unchanged.
            if (activity.toCalendar.getTimeInMillis() < activity.fromCalendar.getTimeInMillis()) {
                Toast.makeText(this.activity, "To Date can't be smaller then From Date", Toast.LENGTH_SHORT).show();
                activity.toCalendar.setTime(activity.toDate);
            } else {
                activity.toDate = activity.toCalendar.getTime();
                activity.toDateText.setText(activity.dateFormat.format(activity.toDate));
            }
        } else {
            // A from-date after the to-date is rejected the same way.
            activity.fromCalendar.set(1, year);
            activity.fromCalendar.set(2, month);
            activity.fromCalendar.set(5, dayOfMonth);
            if (activity.fromCalendar.getTimeInMillis() > activity.toCalendar.getTimeInMillis()) {
                Toast.makeText(this.activity, "From Date can't be greater then To Date", Toast.LENGTH_SHORT).show();
                activity.fromCalendar.setTime(activity.fromDate);
            } else {
                activity.fromDate = activity.fromCalendar.getTime();
                activity.fromDateText.setText(activity.dateFormat.format(activity.fromDate));
            }
        }
    }
}
