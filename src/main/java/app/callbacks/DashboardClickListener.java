/*
 * One click handler shared by several screens, where kind picks the action and owner and payload
 * are cast to the types that action expects. The actions are toggling a digit in a bulk selection,
 * opening a Desawar or Starline game (or shaking a closed one), opening a chart page, passing a
 * selection or row position to a listener, applying a language, and closing the notice dialog. The
 * caller must pair each kind with matching owner and payload types, or the casts throw
 * ClassCastException.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.DesawarTurnaActivity;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.JodiDigitBulkActivity;
import com.caldezo.market.activityclass.LanguageActivity;
import com.caldezo.market.activityclass.SLTurnamentActivity;
import com.caldezo.market.activityclass.WebViewActivity;
import com.caldezo.market.responseclass.DataDesawarList;
import com.caldezo.market.responseclass.DataGameList;
import com.caldezo.market.responseclass.DataStarlineGameList;

import adapters.BulkPresenter;
import adapters.ChartScreen;
import adapters.GameItem;
import adapters.GamePresenter;
import adapters.ItemAdapter;
import adapters.SelectionListener;
import holders.GameHolder;
import screens.StarlineScreen;

public final class DashboardClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 notice dialog, 1 language, 2 row position, 3 selection, 4 chart, 5
     * Desawar game, 6 bulk digit; any other value is handled as a Starline game click.
     */
    public final int kind;

    /**
     * Object whose state or Context the chosen branch uses; its runtime type must fit the cast in
     * that branch.
     */
    public final Object owner;

    /**
     * Per-kind data such as the digit string, game record, dialog or row holder.
     */
    public final Object payload;

    public DashboardClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                // Toggle the tapped digit in the bulk selection and refresh the list.
                JodiDigitBulkActivity outer =
                        ((JodiHolder) ((BulkPresenter) owner).callback).activity;
                String pana = (String) payload;
                // The membership test makes each tap a toggle: a first tap on "12" adds it, and a
                // second tap removes it again.
                if (outer.selectedDigits.contains(pana)) {
                    outer.selectedDigits.remove(pana);
                } else {
                    outer.selectedDigits.add(pana);
                }
                // Redraws every row so the tapped one picks up its new selected state from
                // selectedDigits.
                outer.adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                // Open a playable Desawar game, otherwise shake the row.
                GameHolder holder = (GameHolder) owner;
                DataDesawarList.Data.GaliDesawarGame game =
                        (DataDesawarList.Data.GaliDesawarGame) payload;
                // A closed game shakes the row with translationX keyframes of shrinking size (25,
                // 15, 6 px) over 700 ms and vibrates for 500 ms through DisawarActivity's static
                // vibrator, which must already be set.
                if (!game.isPlay()) {
                    ObjectAnimator
                            .ofFloat(view, "translationX",
                                    0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                            .setDuration(700)
                            .start();
                    DisawarActivity.vibrator.vibrate(500);
                } else {
                    Intent toGame = new Intent(holder.context,
                            (Class<?>) DesawarTurnaActivity.class);
                    // The game id travels under an extra key taken from a string resource, so the
                    // receiving activity must read it with the same resource.
                    toGame.putExtra(holder.context.getString(2131820681),
                            game.getId());
                    holder.context.startActivity(toGame);
                }
                break;
            }
            case 4: {
                // Show the game's chart page.
                ChartScreen outer = (ChartScreen) owner;
                DataGameList.Data game = (DataGameList.Data) payload;
                Intent toBrowser = new Intent(outer.context,
                        (Class<?>) WebViewActivity.class);
                toBrowser.putExtra("URL", game.getChart_url());
                toBrowser.putExtra("SHOW_TOOLBAR", true);
                // The title is the game name plus " Chart", e.g. a game named "Alpha" opens with
                // the title "Alpha Chart".
                toBrowser.putExtra("TITLE", game.getName() + " Chart");
                outer.context.startActivity(toBrowser);
                break;
            }
            case 3: {
                ((SelectionListener) ((GamePresenter) owner).selectionListener)
                        .onSelected((String) payload);
                break;
            }
            case 2: {
                // Forward the tapped row's adapter position.
                ItemAdapter outer = (ItemAdapter) owner;
                GameItem holder = (GameItem) payload;
                // With no listener attached, the tap is dropped.
                if (outer.listener != null) {
                    int pos = holder.getAbsoluteAdapterPosition();
                    // getAbsoluteAdapterPosition gives NO_POSITION when the row has been removed
                    // or is waiting for layout; skipping that case keeps -1 from reaching
                    // onItemClick.
                    if (pos != RecyclerView.NO_POSITION) {
                        outer.listener.onItemClick(pos);
                    }
                }
                break;
            }
            case 1: {
                LanguageActivity outer = (LanguageActivity) owner;
                outer.applyLanguage((String) payload);
                break;
            }
            case 0: {
                // Close the notice dialog and remember that it was shown.
                android.app.Dialog dialogE = (android.app.Dialog) payload;
                DashboardActivity outer = (DashboardActivity) owner;
                // Any exception from dismiss is swallowed so the noticeShown flag below is still
                // saved.
                try {
                    dialogE.dismiss();
                } catch (Exception e) {
                    // ignored
                }

                SharedPreferences.Editor editor = outer
                        .getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                        .edit();
                editor.putBoolean("noticeShown", true);
                // apply writes to disk asynchronously; the in-memory preferences already hold
                // noticeShown=true when this returns.
                editor.apply();
                break;
            }
            default: {
                // Open a playable Starline game, otherwise shake the row.
                GameHolder holder = (GameHolder) owner;
                DataStarlineGameList.Data.StarlineGame game =
                        (DataStarlineGameList.Data.StarlineGame) payload;
                // This uses the same shake as the Desawar branch, but the vibrator is
                // StarlineScreen's static one.
                if (!game.isPlay()) {
                    ObjectAnimator
                            .ofFloat(view, "translationX",
                                    0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                            .setDuration(700)
                            .start();
                    StarlineScreen.vibrator.vibrate(500);
                } else {
                    Intent toGame = new Intent(holder.context,
                            (Class<?>) SLTurnamentActivity.class);
                    // This uses the same string-resource extra key as the Desawar branch, with the
                    // target SLTurnamentActivity.
                    toGame.putExtra(holder.context.getString(2131820681),
                            game.getId());
                    holder.context.startActivity(toGame);
                }
                break;
            }
        }
    }

}
