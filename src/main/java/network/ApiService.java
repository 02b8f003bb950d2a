/*
 * Retrofit endpoints, each a form POST that carries the user and pass fields. Every call returns
 * the raw body, which ReplyCallback parses as JSON and checks for an "error" key before a subclass
 * reads it. Paths are relative to the client's base address.
 */
package network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded @POST("status")
    Call<ResponseBody> getStatus(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("home")
    Call<ResponseBody> getHomeInfo(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("balance")
    Call<ResponseBody> getBalance(@Field("user") String user, @Field("pass") String pass);

    /**
     * Besides the login, this call sends the package type chosen in the drive dialog.
     */
    @FormUrlEncoded @POST("packages")
    Call<ResponseBody> getDrivePackages(@Field("user") String user, @Field("pass") String pass,
                                        @Field("type") String type);

    @FormUrlEncoded @POST("add-balance")
    Call<ResponseBody> sendMobileBanking(@Field("user") String user, @Field("pass") String pass,
                                         @Field("trid") String trId, @Field("service") String serviceName);

    /**
     * SendButtonListener fills this from its dialog, and the reply object's "id" becomes the
     * request whose status is checked next.
     */
    @FormUrlEncoded @POST("request")
    Call<ResponseBody> sendService(@Field("user") String user, @Field("pass") String pass,
                                   @Field("service") String service, @Field("type") String type,
                                   @Field("number") String number, @Field("amount") String amount,
                                   @Field("pin") String pin);

    @FormUrlEncoded @POST("customers")
    Call<ResponseBody> getCustomers(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("drive-history")
    Call<ResponseBody> getDriveHistory(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("mbanking-history")
    Call<ResponseBody> getMBankingHistory(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("payments")
    Call<ResponseBody> getPaymentHistory(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded @POST("recharge-history")
    Call<ResponseBody> getRechargeHistory(@Field("user") String user, @Field("pass") String pass);
}
