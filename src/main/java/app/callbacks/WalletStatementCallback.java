/*
 * Fills the take-out screen's statement list from a wallet-history reply. On a success status it
 * stores the list on the screen, attaches a new LinearLayoutManager and MatchListAdapter to its
 * RecyclerView, and shows or hides the empty view. A "505" code clears the session and goes to
 * sign-in. On every other path the swipe-refresh indicator is stopped, either in onResponse or in
 * onFailure.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.TakeOutActivity;
import com.caldezo.market.responseclass.DataWalletHistory;
import com.caldezo.market.shareprefclass.SharedPrefs;

import adapters.MatchListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletStatementCallback implements Callback {

    /**
     * Receives the list, views and refresh indicator, and is the screen finished on a 505.
     */
    public final TakeOutActivity takeOutScreen;
    /**
     * Context for toasts, preferences, the layout manager and the adapter.
     */
    public final TakeOutActivity activityContext;

    public WalletStatementCallback(TakeOutActivity screen, TakeOutActivity context) {
        this.takeOutScreen = screen;
        this.activityContext = context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        TakeOutActivity screen = takeOutScreen;
        TakeOutActivity context = activityContext;

        if (response.raw().isSuccessful()) {
            DataWalletHistory result = (DataWalletHistory) response.body();

            // Code "505" clears stored data, sends the user to sign-in and ends here.
            if (result.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(context);
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                screen.startActivity(new Intent(context, SignInActivity.class));
                screen.finish();
                return;
            }

            // Success is a case-insensitive match of the status against a string resource. Any
            // other status keeps the previous list and adapter.
            if (result.getStatus().equalsIgnoreCase(screen.getString(2131820876))) {
                // The same list object is stored on the screen and handed to the adapter below.
                screen.statementList = result.getData().getStatement();
                // Each successful reply builds a new layout manager and adapter, replacing
                // whatever the RecyclerView held.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                screen.recyclerView.setLayoutManager(layoutManager);
                MatchListAdapter adapter = new MatchListAdapter(context, screen.statementList);
                screen.recyclerView.setAdapter(adapter);

                // One or more entries hide the empty view; an empty list shows it.
                if (!screen.statementList.isEmpty()) {
                    screen.emptyView.setVisibility(View.GONE);
                } else {
                    screen.emptyView.setVisibility(View.VISIBLE);
                }
            }

            // The server message is shown on every other successful HTTP response.
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // A non-2xx status parses no body and shows a fixed string resource.
            Toast.makeText(context, screen.getString(2131820860), Toast.LENGTH_SHORT).show();
        }

        // Runs for every HTTP result but a 505, whose screen is finished, so the refresh indicator
        // never stays on.
        screen.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Network errors stop the refresh indicator, print the throwable and show a generic string
     * resource, leaving the current list in place.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        TakeOutActivity screen = takeOutScreen;
        screen.swipeRefreshLayout.setRefreshing(false);
        System.out.println("walletStatement error " + throwable);
        String message = screen.getString(2131820800);
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }
}
