package com.caldezo.market.activityclass;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ResponseHandler;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.google.gson.Gson;
import network.ApiService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * What the bid screens share. A bid is the map the server's place_bid reads: game_id, game_name,
 * type, digit and points.
 */
final class BidForm {
    private BidForm() {
    }

    /** Shows the stored points and returns them. */
    static int balance(Activity screen, TextView balanceText) {
        String points = SharedPrefs.getPoints(screen);
        balanceText.setText(points);
        // Throws NumberFormatException when the stored points are not a whole number.
        return Integer.parseInt(points);
    }

    /**
     * Adds a bid for each digit with the entered points, unless the points are outside the stored
     * bid limits or a digit does not match the screen's pattern (or there is none).
     */
    static boolean add(Activity screen, List<Map<String, String>> bids, EditText pointsInput,
            String type, String pattern, List<String> digits) {
        SharedPreferences prefs = SharedPrefs.get(screen);
        String min = prefs.getString("minoffersumAmount", "0");
        String max = prefs.getString("maxoffersumAmount", "0");
        String points = pointsInput.getText().toString().trim();
        // The 1 to 9 digit check keeps the value inside int before parsing, since 999999999 is
        // below 2147483647. With limits 10 and 5000, "10" and "5000" pass and "9", "5001", "" and
        // "-5" fail. Both limits default to "0", so without stored limits only 0 passes.
        if (!points.matches("\\d{1,9}") || Integer.parseInt(points) < Integer.parseInt(min)
                || Integer.parseInt(points) > Integer.parseInt(max)) {
            toast(screen, "Points must be from " + min + " to " + max);
            return false;
        }
        // String.matches needs the whole digit to match, so "\\d{3}" takes "123" but not "12" or
        // "1234".
        if (digits.isEmpty() || !digits.stream().allMatch(digit -> digit.matches(pattern))) {
            toast(screen, "Invalid digit");
            return false;
        }
        for (String digit : digits) {
            // Map.of rejects null values, so the intent must carry game_id and game_name or this
            // throws NullPointerException.
            bids.add(Map.of("game_id", screen.getIntent().getStringExtra(screen.getString(R.string.game_id)),
                    "game_name", screen.getIntent().getStringExtra("game_name"),
                    "type", type, "digit", digit, "points", points));
        }
        return true;
    }

    /** The bids' total, or -1 after a toast when there is no bid or the balance is short. */
    static int total(Activity screen, List<Map<String, String>> bids, int balance) {
        // An empty list sums to 0. Bids of 10 and 25 against a balance of 30 give 35, so the
        // result is -1.
        int total = bids.stream().mapToInt(bid -> Integer.parseInt(bid.get("points"))).sum();
        if (bids.isEmpty() || total > balance) {
            toast(screen, bids.isEmpty() ? "Please add a bid" : "Insufficient balance");
            return -1;
        }
        return total;
    }

    static String json(List<Map<String, String>> bids) {
        // Gives a JSON array with one object per bid; points stay strings, as in "points":"10".
        return new Gson().toJson(bids);
    }

    /** Places a bulk screen's bids; the answer goes to ResponseHandler of the screen's kind. */
    static void submit(Activity screen, View progressBar, List<Map<String, String>> bids, int balance, int kind) {
        int total = total(screen, bids, balance);
        // A negative total means total already showed a toast, so nothing is sent.
        if (total >= 0) {
            progressBar.setVisibility(View.VISIBLE);
            ApiService.getApi().request(SharedPrefs.getToken(screen), json(bids)).enqueue(new ResponseHandler(screen, total, kind));
        }
    }

    static void show(Activity screen, List<Map<String, String>> bids) {
        ((TextView) screen.findViewById(R.id.bidsText)).setText(bids.stream()
                .map(bid -> bid.get("digit") + " : " + bid.get("points")).collect(Collectors.joining("\n")));
    }

    private static void toast(Activity screen, String text) {
        Toast.makeText(screen, text, Toast.LENGTH_SHORT).show();
    }
}
