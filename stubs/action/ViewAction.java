// Stand-in for material's AccessibilityViewCommand role (its real perform(View, CommandArguments) does not match): an action run on a view.
package action;

import android.view.View;

public interface ViewAction {
    boolean onClick(View view);
}
