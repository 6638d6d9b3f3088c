// Stand-in for DialogInterface.OnKeyListener under the name the dialog builder uses.
package input;

import android.content.DialogInterface;

public interface KeyHandler extends DialogInterface.OnKeyListener {
}
