package holders;

import android.content.Context;

public class GameHolder {
    public Context context;
}
