/*
 * Click handler for a TransferDialogFragment's buttons. Kind 0 only closes the dialog, and any
 * other kind submits a request. On submit it reads the fragment's SignInRequest and checks the
 * host PlayingActivity's active network. When connected, it shows the activity's progress bar and
 * enqueues an API call built from the stored SignInToken and the request's value, with a
 * ResponseHandler tagged 9 receiving the result. Without a network it shows a short toast, and in
 * both cases the dialog is dismissed afterwards.
 */
package app.ui;

import model.SignInRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.activityclass.PlayingActivity;

import app.model.ResponseHandler;
import network.ApiService;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TransferDialogFragment owner;
    public DialogButtonClickListener(TransferDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TransferDialogFragment fragment = owner;
        switch (kind) {
            case 0:
                // fragment.dialog is filled in by the dialog's show listener, so it is null until
                // the dialog has been shown.
                fragment.dialog.dismiss();
                return;
            default:
                // fragment.data must be a SignInRequest whose host is a PlayingActivity, or these
                // casts throw.
                SignInRequest request = (SignInRequest) fragment.data;
                request.getClass();
                int state = PlayingActivity.state;
                PlayingActivity activity = (PlayingActivity) request.host;
                activity.getClass();
                int mode = BaseService.defaultMode;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, so it counts as
                // disconnected.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                if (connected) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // The token comes from the private "appName" preferences, and a missing key
                    // yields null, which is passed on to the request as is.
                    String signInToken = activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null);
                    ApiService.getApi().request(signInToken, (String) request.value).enqueue(new ResponseHandler(activity, activity, 9));
                } else {
                    Toast.makeText(activity, activity.getString(2131820600), Toast.LENGTH_SHORT).show();
                }
                // Dismissing after either branch closes the dialog whether or not a request was
                // sent.
                fragment.dialog.dismiss();
        }
    }
}
