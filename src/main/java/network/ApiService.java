/*
 * Declares the backend's form-posting endpoints for Retrofit and builds one shared client on first
 * use. Each method names a path under BASE_URL and returns a Call of the matching response class,
 * which Gson fills from the JSON answer, with callbacks run on the main thread. Calls that take a
 * token send the stored one; verifyUser takes a mobile number and code instead and returns
 * DataLogIN, which has a token field.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.caldezo.market.responseclass.DataApp;
import com.caldezo.market.responseclass.DataDesawarList;
import com.caldezo.market.responseclass.DataGameList;
import com.caldezo.market.responseclass.DataLogIN;
import com.caldezo.market.responseclass.DataMain;
import com.caldezo.market.responseclass.DataOrder;
import com.caldezo.market.responseclass.DataProfileStatus;
import com.caldezo.market.responseclass.DataStarlineGameList;
import com.caldezo.market.responseclass.DataWalletHistory;
import com.caldezo.market.responseclass.DataWin;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's backend. Every call posts a form; token is the stored SignInToken.
 */
public interface ApiService {
    /**
     * The one setting that says where the backend is: a server on this machine.
     */
    String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Returns the same instance on every call.
     */
    static ApiService getApi() {
        return Holder.API;
    }

    /**
     * The nested holder class is initialised only when getApi first reads API, so the Retrofit
     * client is built lazily and only once, and class loading stops two threads from both building
     * it.
     */
    final class Holder {
        static final ApiService API = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers are handled on the main thread, as the callbacks touch views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * Needs no token, so it can run before sign-in.
     */
    @FormUrlEncoded
    @POST("api/app_details")
    Call<DataApp> getAppDetails(@Field("env") String env);

    @FormUrlEncoded
    @POST("api/dashboard_banner")
    Call<DataApp> getDashboardBanner(@Field("token") String token, @Field("env") String env);

    @FormUrlEncoded
    @POST("api/user_status")
    Call<DataProfileStatus> getUserStatus(@Field("token") String token, @Field("env") String env);

    @FormUrlEncoded
    @POST("api/user_details")
    Call<DataLogIN> getUserDetails(@Field("token") String token, @Field("env") String env);

    /** The markets (games) list of the dashboard. */
    @FormUrlEncoded
    @POST("api/game_list")
    Call<DataGameList> getGameList(@Field("token") String token, @Field("env") String env);

    @FormUrlEncoded
    @POST("api/starline_game_list")
    Call<DataStarlineGameList> getStarlineGameList(@Field("token") String token, @Field("env") String env);

    @FormUrlEncoded
    @POST("api/desawar_game_list")
    Call<DataDesawarList> getDesawarGameList(@Field("token") String token, @Field("env") String env);

    /**
     * Sends no token; the answer's data holds the token that later calls use.
     */
    @FormUrlEncoded
    @POST("api/verify_user")
    Call<DataLogIN> verifyUser(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * The Java parameter is called name, but the form field sent is username.
     */
    @FormUrlEncoded
    @POST("api/update_profile")
    Call<DataLogIN> updateProfile(@Field("token") String token, @Field("email") String email, @Field("username") String name);

    @FormUrlEncoded
    @POST("api/wallet_statement")
    Call<DataWalletHistory> walletStatement(@Field("token") String token, @Field("env") String env);

    /** Places bids: a JSON array of {game_id, game_name, type, digit, points}. */
    @FormUrlEncoded
    @POST("api/place_bid")
    Call<DataMain> request(@Field("token") String token, @Field("bids") String bids);

    /**
     * Points and the receiving user's number go as strings; nothing here checks them, so any limit
     * check has to happen before the call.
     */
    @FormUrlEncoded
    @POST("api/transfer_points")
    Call<DataMain> transferPoints(@Field("token") String token, @Field("points") String points, @Field("user_number") String userNumber);

    /** Dates as yyyy-MM-dd, both ends included. */
    @FormUrlEncoded
    @POST("api/bid_history")
    Call<DataWin> bidHistory(@Field("token") String token, @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * The answer carries a payment page address and an order id rather than a new balance.
     */
    @FormUrlEncoded
    @POST("api/add_coins")
    Call<DataOrder> addCoins(@Field("token") String token, @Field("amount") String amount);
}
