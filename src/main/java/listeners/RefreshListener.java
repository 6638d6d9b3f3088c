/*
 * Names SwipeRefreshLayout's refresh callback under this package and adds no methods of its own.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
