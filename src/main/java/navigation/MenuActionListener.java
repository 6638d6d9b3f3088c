/*
 * Names the toolbar's menu item click callback under this package and adds no methods.
 */
package navigation;

import androidx.appcompat.widget.Toolbar;

public interface MenuActionListener extends Toolbar.OnMenuItemClickListener {
}
