/*
 * Drives the home screen. onCreateView checks that every required view exists, builds a
 * HomeBinding, loads the saved credentials into static fields and queues a home info request. It
 * then attaches a HomeClickListener with a numeric code to each option. Balances are fetched again
 * on every resume and written straight into two text views. The other public methods open the
 * mobile banking dialog and queue package, payment and status requests with the static username
 * and password, each handing its reply to a callback that receives this fragment.
 */
package com.belrara.allflexiload.ui.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.belrara.allflexiload.R;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import network.RetrofitClient;

import databinding.DrivePackDialog;
import databinding.HomeBinding;
import databinding.MbankingDialogBinding;
import databinding.ServiceDialogBinding;

import listeners.SendButtonListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.ViewFinder;

import callbacks.DrivePackagesCallback;
import callbacks.HomeClickListener;
import callbacks.HomeInfoCallback;
import callbacks.MobileBankingCallback;
import callbacks.StatusCallback;

public class HomeFragment extends Fragment {
    /**
     * These are static, so every instance and checkStatus share them. They stay empty until
     * onCreateView reads them from preferences, so any request made earlier sends empty strings.
     */
    public static String username = "";
    public static String password = "";
    public HomeBinding binding;
    /**
     * Assigned in onCreateView. Because it is static, the last assignment is shared by all
     * instances.
     */
    public static SharedPreferences preferences;
    /**
     * Set by showMbankingDialog. getPackageType searches it for radio buttons, so it must be the
     * dialog that holds the radio group passed there.
     */
    public AlertDialog dialog;
    public String pendingRequest;
    public boolean isLoading = false;

    /**
     * Static, so it can be called with only a fragment reference. requireNonNull fails with a
     * NullPointerException before any request is queued, and the reply goes to StatusCallback with
     * that fragment.
     */
    public static void checkStatus(HomeFragment fragment) {
        Objects.requireNonNull(fragment);
        RetrofitClient
                .getInstance()
                .getApi()
                .getStatus(username, password)
                .enqueue(new StatusCallback(fragment));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId;
        // All twenty-four lookups follow one pattern: missingId is set before each lookup, so a
        // break leaves the id of the first missing view for the exception below. For example, if
        // only refresh_btn is absent, the first twenty-two lookups succeed and the message names
        // R.id.refresh_btn.
        views: {
            missingId = R.id.balance_img;
            AppCompatImageView balanceImg = (AppCompatImageView) ViewFinder.findById(view, R.id.balance_img);
            if (balanceImg == null) break views;
            missingId = R.id.bank_balance;
            AppCompatTextView bankBalance = (AppCompatTextView) ViewFinder.findById(view, R.id.bank_balance);
            if (bankBalance == null) break views;
            missingId = R.id.bottom_card;
            CardView bottomCard = (CardView) ViewFinder.findById(view, R.id.bottom_card);
            if (bottomCard == null) break views;
            missingId = R.id.fabShowMore;
            ExtendedFloatingActionButton fabShowMore = (ExtendedFloatingActionButton) ViewFinder.findById(view,
                    R.id.fabShowMore);
            if (fabShowMore == null) break views;
            missingId = R.id.notice_tv;
            TextView noticeTv = (TextView) ViewFinder.findById(view, R.id.notice_tv);
            if (noticeTv == null) break views;
            missingId = R.id.opt_addBalance;
            LinearLayoutCompat optAddBalance = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_addBalance);
            if (optAddBalance == null) break views;
            missingId = R.id.opt_banking;
            LinearLayoutCompat optBanking = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_banking);
            if (optBanking == null) break views;
            missingId = R.id.opt_billpay;
            LinearLayoutCompat optBillpay = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_billpay);
            if (optBillpay == null) break views;
            missingId = R.id.opt_bkash;
            LinearLayoutCompat optBkash = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_bkash);
            if (optBkash == null) break views;
            missingId = R.id.opt_buycard;
            LinearLayoutCompat optBuycard = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_buycard);
            if (optBuycard == null) break views;
            missingId = R.id.opt_card;
            CardView optCard = (CardView) ViewFinder.findById(view, R.id.opt_card);
            if (optCard == null) break views;
            missingId = R.id.opt_drive;
            LinearLayoutCompat optDrive = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_drive);
            if (optDrive == null) break views;
            missingId = R.id.opt_global;
            LinearLayoutCompat optGlobal = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_global);
            if (optGlobal == null) break views;
            missingId = R.id.opt_lay1;
            LinearLayoutCompat optLay1 = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_lay1);
            if (optLay1 == null) break views;
            missingId = R.id.opt_mnp;
            LinearLayoutCompat optMnp = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_mnp);
            if (optMnp == null) break views;
            missingId = R.id.opt_nogod;
            LinearLayoutCompat optNogod = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_nogod);
            if (optNogod == null) break views;
            missingId = R.id.opt_package;
            LinearLayoutCompat optPackage = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_package);
            if (optPackage == null) break views;
            missingId = R.id.opt_recharge;
            LinearLayoutCompat optRecharge = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_recharge);
            if (optRecharge == null) break views;
            missingId = R.id.opt_rocket;
            LinearLayoutCompat optRocket = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_rocket);
            if (optRocket == null) break views;
            missingId = R.id.opt_sms;
            LinearLayoutCompat optSms = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_sms);
            if (optSms == null) break views;
            missingId = R.id.opt_upay;
            LinearLayoutCompat optUpay = (LinearLayoutCompat) ViewFinder.findById(view, R.id.opt_upay);
            if (optUpay == null) break views;
            missingId = R.id.rech_balance;
            AppCompatTextView rechBalance = (AppCompatTextView) ViewFinder.findById(view, R.id.rech_balance);
            if (rechBalance == null) break views;
            missingId = R.id.refresh_btn;
            AppCompatImageView refreshBtn = (AppCompatImageView) ViewFinder.findById(view, R.id.refresh_btn);
            if (refreshBtn == null) break views;
            missingId = R.id.top_card;
            CardView topCard = (CardView) ViewFinder.findById(view, R.id.top_card);
            if (topCard == null) break views;

            binding = new HomeBinding((RelativeLayout) view, balanceImg, bankBalance, bottomCard, fabShowMore,
                    noticeTv, optAddBalance, optBanking, optBillpay, optBkash, optBuycard, optCard, optDrive,
                    optGlobal, optLay1, optMnp, optNogod, optPackage, optRecharge, optRocket, optSms, optUpay,
                    rechBalance, refreshBtn, topCard);

            // Credentials are loaded before the request below is built. Absent keys give empty
            // strings, and those are sent unchanged.
            preferences = requireContext().getSharedPreferences("GadwareRM", Context.MODE_PRIVATE);
            username = preferences.getString("user", "");
            password = preferences.getString("pass", "");
            // Only errors thrown while building or queuing the call are caught here. The reply is
            // handled later by HomeInfoCallback.
            try {
                RetrofitClient
                        .getInstance()
                        .getApi()
                        .getHomeInfo(username, password)
                        .enqueue(new HomeInfoCallback(HomeFragment.this));

            } catch (Exception exception) {
                Toast.makeText(requireContext(), "Error.!\n" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Each listener instance carries this fragment and a distinct code, so one listener
            // class serves every option. The codes 0 to 12 are used here, and showMbankingDialog
            // adds 18 for its cancel button.
            binding.fabShowMore.setOnClickListener(new HomeClickListener(this, 0));
            binding.optAddBalance.setOnClickListener(new HomeClickListener(this, 4));
            binding.optGlobal.setOnClickListener(new HomeClickListener(this, 5));
            binding.optRecharge.setOnClickListener(new HomeClickListener(this, 6));
            binding.optBkash.setOnClickListener(new HomeClickListener(this, 7));
            binding.optRocket.setOnClickListener(new HomeClickListener(this, 8));
            binding.optDrive.setOnClickListener(new HomeClickListener(this, 9));
            binding.optNogod.setOnClickListener(new HomeClickListener(this, 10));
            binding.optUpay.setOnClickListener(new HomeClickListener(this, 11));
            binding.optSms.setOnClickListener(new HomeClickListener(this, 12));
            binding.optMnp.setOnClickListener(new HomeClickListener(this, 1));
            binding.optBanking.setOnClickListener(new HomeClickListener(this, 2));
            binding.refreshBtn.setOnClickListener(new HomeClickListener(this, 3));
            return binding.root;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views can be released. A balance reply that arrives afterwards
        // finds binding null, and the catch in refreshBalances absorbs that.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the static credentials are already loaded when this
        // balance request is built. Only exceptions thrown while queuing reach the toast.
        try {
            refreshBalances();
        } catch (Exception exception) {
            Toast.makeText(requireContext(), "Error.!\n" + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and shows the mobile banking dialog. s is used as the dialog's title and is also
     * handed to SendButtonListener along with the dialog binding.
     */
    public final void showMbankingDialog(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Inflated without a parent because the builder attaches the view when the dialog is
        // created.
        View view = getLayoutInflater().inflate(R.layout.mbanking_dialog, null, false);
        // id of the view being looked up, reported when it is missing
        int missingId;
        views: {
            missingId = R.id.cancelBtn;
            AppCompatButton cancelBtn = (AppCompatButton) ViewFinder.findById(view, R.id.cancelBtn);
            if (cancelBtn == null) break views;
            missingId = R.id.et_amount;
            MaterialAutoCompleteTextView etAmount = (MaterialAutoCompleteTextView) ViewFinder.findById(view,
                    R.id.et_amount);
            if (etAmount == null) break views;
            missingId = R.id.et_number;
            MaterialAutoCompleteTextView etNumber = (MaterialAutoCompleteTextView) ViewFinder.findById(view,
                    R.id.et_number);
            if (etNumber == null) break views;
            missingId = R.id.et_pin;
            MaterialAutoCompleteTextView etPin = (MaterialAutoCompleteTextView) ViewFinder.findById(view,
                    R.id.et_pin);
            if (etPin == null) break views;
            missingId = R.id.et_type;
            MaterialAutoCompleteTextView etType = (MaterialAutoCompleteTextView) ViewFinder.findById(view,
                    R.id.et_type);
            if (etType == null) break views;
            missingId = R.id.sendBtn;
            AppCompatButton sendBtn = (AppCompatButton) ViewFinder.findById(view, R.id.sendBtn);
            if (sendBtn == null) break views;
            missingId = R.id.title_tv;
            TextView titleTv = (TextView) ViewFinder.findById(view, R.id.title_tv);
            if (titleTv == null) break views;

            MbankingDialogBinding db = new MbankingDialogBinding((CardView) view, cancelBtn, etAmount, etNumber,
                    etPin, etType, sendBtn, titleTv, 0);
            CardView root;
            switch (db.variant) {
                case 0:
                    root = db.root;
                    break;
                default:
                    root = db.root;
                    break;
            }
            builder.setView(root);

            // Caps the input lengths: at most 5 characters of amount (so up to 99999 for digits),
            // 6 of PIN and 11 of number.
            db.etAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            db.etPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            db.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            db.titleTv.setText(s);
            // These are the four choices offered in the type dropdown, in display order.
            String[] type = {"Cash In", "Cash Out", "SendMoney", "Payment"};
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(),
                    R.layout.support_simple_spinner_dropdown_item, type);

            db.etType.setAdapter(arrayAdapter);
            // Presets the field to the first option, so a send without a choice goes out as Cash
            // In.
            db.etType.setText(db.etType.getAdapter().getItem(0).toString());
            // Clearing the filter here keeps all four options in the dropdown, rather than only
            // the entries matching the preset text.
            arrayAdapter.getFilter().filter(null);
            // Code 18 is the cancel action. Both buttons receive this fragment, which stores the
            // dialog below.
            db.cancelBtn.setOnClickListener(new HomeClickListener(this, 18));
            db.sendBtn.setOnClickListener(new SendButtonListener(this, db, s));

            // Kept in the field so getPackageType, and any holder of this fragment, can reach the
            // open dialog.
            dialog = builder.create();
            dialog.show();
            // The window's own background is made transparent so only the CardView root's
            // appearance shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshBalances() {
        // Queued with the static credentials. A successful reply must be a JSON object with
        // RECHARGE and MBANK entries. For example, {"RECHARGE":"150","MBANK":"20"} shows 150 Tk
        // and 20 Tk.
        RetrofitClient
                .getInstance()
                .getApi()
                .getBalance(username, password)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Non-2xx replies, and failures handled by the empty onFailure, leave the
                        // shown balances unchanged.
                        if (response.isSuccessful()) {
                            JSONObject object;
                            try {
                                String s = response.body().string();
                                object = new JSONObject(s);
                            } catch (IOException | JSONException e) {
                                // unreadable reply: balances stay as they are
                                return;
                            }
                            try {
                                // RECHARGE is written first. If only MBANK is missing, the
                                // recharge balance updates and the bank balance keeps its old
                                // text. The catch also covers a binding cleared by onDestroyView.
                                binding.rechBalance.setText(object.getString("RECHARGE") + " Tk");
                                binding.bankBalance.setText(object.getString("MBANK") + " Tk");
                            } catch (Exception e) {
                                // balances stay as they are
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * type chooses the package kind, for example the "1" or "2" from getPackageType. drive and
     * packDialog are not sent; they go to DrivePackagesCallback with this fragment.
     */
    public final void sendRequest(String drive, String type, DrivePackDialog packDialog) {
        RetrofitClient
                .getInstance()
                .getApi()
                .getDrivePackages(username, password, type)
                .enqueue(new DrivePackagesCallback(HomeFragment.this, packDialog, drive));
    }

    /**
     * Only trId and serviceName go into the request. amount and this binding parameter, which
     * shadows the binding field, go to MobileBankingCallback.
     */
    public final void sendPayment(String serviceName, String amount, String trId, ServiceDialogBinding binding) {
        RetrofitClient
                .getInstance()
                .getApi()
                .sendMobileBanking(username, password, trId, serviceName)
                .enqueue(new MobileBankingCallback(HomeFragment.this, binding, amount));
    }

    /**
     * Finds the checked button inside the current dialog and maps its label: exactly "Internet
     * Package" gives "1", and any other label gives "2".
     */
    public final String getPackageType(RadioGroup rechargeType) {
        MaterialRadioButton b = dialog.findViewById(rechargeType.getCheckedRadioButtonId());
        return b.getText()
                .toString()
                .equals("Internet Package") ? "1" : "2";
    }
}
