package adapters;

import android.content.Context;

public class ChartScreen {
    public Context context;
}
