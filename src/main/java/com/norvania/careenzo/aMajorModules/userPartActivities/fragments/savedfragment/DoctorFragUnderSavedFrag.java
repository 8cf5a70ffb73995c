/*
 * Lists the user's saved doctors fetched through FavouritesVm and, when a doctor's fee is asked
 * for, checks the wallet and tops it up through Razorpay checkout if the balance is short. Control
 * runs from favDoctors to the adapter click, getWalletBalance, addMoneyDailog, getRazorKey and
 * startPayment, then from the payment callbacks through addTransactions to addMoneyInWallet, which
 * re-runs getWalletBalance with the same fee. Fields carry state between these asynchronous steps:
 * bookingDouble holds the fee, tempPrice the typed amount, payableAmt that amount times 100, while
 * registerVm and alertDialog are set by getWalletBalance and addMoneyDailog before
 * addMoneyInWallet reads them.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorDetailsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAppointments;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.DoctorAdapter;
import com.norvania.careenzo.pojoClasses.FavouritesPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.FavouritesVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoctorFragUnderSavedFrag extends Fragment implements PaymentResultListener {

    private RecyclerView recyclerViewdoctor;
    private DoctorAdapter doctorAdapter;
    private AdapterAppointments adapterAppointments;
    /**
     * Sent as the type argument to both favouritesResults and favResults, so the list and the
     * favourite toggle use the same category.
     */
    private String type = "1";
    private String doctorId;
    private String userId, providerId;
    private String specialityId;
    private String specialityName;
    private List<GetSpecialistPojo.Detail> list = new ArrayList<>();
    private String latitute = "", longitute = "";
    private TextView response0;
    AppointmentVm appointmentVm;
    private String razorKey = "";
    /**
     * bookingDouble keeps the fee of the last tapped doctor so the balance can be rechecked after
     * a top-up; amount is the typed amount multiplied by 100.
     */
    private Double amount, walletAmount, bookingDouble;
    /**
     * tempPrice is the amount text as typed, and it is what gets recorded and credited; payableAmt
     * is the rounded, scaled figure sent to checkout.
     */
    private String tempPrice, payableAmt;
    private AlertDialog alertDialog;
    private RegisterVm registerVm;

    public DoctorFragUnderSavedFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_doctor_frag_under_saved, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment and reused by addTransactions and getRazorKey, so it is set here
        // before any list click can reach them.
        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // The id of the stored profile is sent with every request this fragment makes.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        FindIds(view);

        favDoctors();

    }


    private void FindIds(View view) {
        recyclerViewdoctor = view.findViewById(R.id.rv_doctor);
        response0 = view.findViewById(R.id.tv_response0);

    }

    private void favDoctors() {
        FavouritesVm favouritesVm = ViewModelProviders.of(this).get(FavouritesVm.class);
        favouritesVm.favouritesResults(getActivity(), userId, type).observe(this, new Observer<GetSpecialistPojo>() {
            @Override
            public void onChanged(GetSpecialistPojo getSpecialistPojo) {
                // Only a success value of "1" fills the list; any other value hides the
                // RecyclerView and shows tv_response0 instead.
                if (getSpecialistPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = getSpecialistPojo.getDetails();
                    adapterAppointments = new AdapterAppointments(list, getActivity(), new AdapterAppointments.MyOnClickListener2() {
                        @Override
                        public void onClick(GetSpecialistPojo.Detail list, int number) {
                            // The adapter passes 1 for the details action, which opens
                            // DoctorDetailsActivity with the doctor's id under "docId"; any other
                            // number starts the fee payment path.
                            if (number == 1) {
                                Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
                                intent.putExtra("docId", list.getId());
                                startActivity(intent);
                            } else {
                                bookingDouble = Double.parseDouble(list.getEmergencyFee());
                                // A fee of zero or less leaves nothing to charge, so only a toast
                                // is shown.
                                if (bookingDouble > 0) {
                                    getWalletBalance(bookingDouble);
                                } else {
                                    Toast.makeText(getActivity(), "Doctor didn't updated their fees", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }, new AdapterAppointments.Click() {
                        @Override
                        public void onClick(String id) {
                            // Kept in a field because addingFav reads providerId rather than
                            // taking it as a parameter.
                            providerId = id;
                            addingFav();
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerViewdoctor.setLayoutManager(linearLayoutManager);
                    recyclerViewdoctor.setAdapter(adapterAppointments);
                } else {
                    recyclerViewdoctor.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    public void addingFav() {
        FavouritesVm favouritesVm = ViewModelProviders.of(this).get(FavouritesVm.class);
        favouritesVm.favResults(getActivity(), userId, providerId, type).observe(this, new Observer<FavouritesPojo>() {
            @Override
            public void onChanged(FavouritesPojo favouritesPojo) {
                favouritesPojo.getSuccess().equalsIgnoreCase("1");
            }
        });
    }


    private void addTransactions(String status, String paymentId) {

        // The transaction is recorded for both outcomes, with tempPrice as the amount and the
        // payment id or error text from checkout; only a "Success" status goes on to credit the
        // wallet.
        appointmentVm.addTransactionResults(getActivity(), userId, "",
                status, tempPrice, paymentId, "Money Added in wallet", "2").observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (status.equalsIgnoreCase("Success")) {
                    addMoneyInWallet(tempPrice);
                }
            }
        });
    }

    //*************** Razorpay ****************//
    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id reported by the checkout.
        addTransactions("Success", s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // On failure the error text s is recorded where a payment id would go.
        addTransactions("Failed", s);
    }

    private void getWalletBalance(Double bookingPrice) {
        // Assigned here and read again by addMoneyInWallet, so a credit can only happen after this
        // method has run at least once.
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        registerVm.walletBalResults(getActivity(), userId, "user").observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    walletAmount = Double.parseDouble(map.get("walletAmount").toString());
                    // Strictly greater, so a balance equal to the fee skips the dialog. Example:
                    // fee 500.0 and balance 320.0 give the shortfall string "180.0".
                    if (bookingPrice > walletAmount) {
                        addMoneyDailog(bookingPrice - walletAmount + "");
                    } else {
                        Toast.makeText(getActivity(), "calling", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addMoneyDailog(String amt) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dailog_withdraw_money, null);
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(view);
        // Taps outside do not close the dialog; Cancel dismisses it, and so does a successful
        // credit in addMoneyInWallet.
        alertDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText("Your wallet has " + amt + " less. Please add " + amt + " to make this call.");

        EditText amountEt = (EditText) view.findViewById(R.id.et_amount);
        amountEt.setText(amt);
        Button button = (Button) view.findViewById(R.id.btn_yes);
        button.setText("Add");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shortfall and the typed amount are both scaled by 100 so they compare in the
                // same units: with amt "180.0" the minimum is 18000.0, so typing 200 gives 20000.0
                // and goes on, while 150 gives 15000.0 and is refused.
                Double minimum = Double.parseDouble(amt) * 100;
                tempPrice = amountEt.getText().toString();
                // Only an empty field or the literal "0" is rejected here; text such as "0.0"
                // parses and then fails the minimum check.
                if (!tempPrice.isEmpty() && !tempPrice.equalsIgnoreCase("0")) {
                    try {
                        amount = (Double.parseDouble(tempPrice)) * 100;
                    } catch (NumberFormatException e) {
                        amountEt.setError("Please enter an valid amount");
                        return;
                    }
                    // Math.round makes the scaled value a whole number, for example 199.99 becomes
                    // 19999, which checkout takes as the amount in the smallest currency unit.
                    payableAmt = String.valueOf(Math.round(amount));
                    if (amount >= minimum) {
                        getRazorKey();
                    } else {
                        amountEt.setError("Amount should be greater than " + amt);
                    }

                } else {
                    amountEt.setError("Please enter an valid amount");
                }
            }
        });
        Button button1 = (Button) view.findViewById(R.id.btn_editBooking);
        button1.setText("Cancel");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * In this class it is called only from getRazorKey, right after razorKey has been filled.
     */
    public void startPayment() {
        final Activity activity = getActivity();
        final Checkout co = new Checkout();
        co.setKeyID(razorKey);
        co.setImage(R.drawable.appicon_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Wallet Recharge");
            options.put("currency", "INR");
            // The email option is always set, while the prefill fields below are added only when
            // the stored email or phone is non-empty.
            options.put("email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            if (!App.getSharedPre().getProfileModel().getDetails().getEmail().equalsIgnoreCase("")) {
                options.put("prefill.email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            }
            if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
                options.put("prefill.contact", App.getSharedPre().getProfileModel().getDetails().getPhone());
            }
            options.put("amount", payableAmt);
            co.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
            Toast.makeText(getActivity(), "Can't initialize payment method", Toast.LENGTH_SHORT).show();
        }
    }

    private void addMoneyInWallet(String amount) {
        registerVm.addMoneyInWalletResults(getActivity(), userId, "user", amount).observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    // Closing the dialog and re-running getWalletBalance with the stored fee
                    // checks the new balance; if it is still short, a new dialog opens with the
                    // remaining amount.
                    alertDialog.dismiss();
                    getWalletBalance(bookingDouble);
                    Toast.makeText(getActivity(), map.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getRazorKey() {
        appointmentVm.getRazorResults(getActivity()).observe(getViewLifecycleOwner(), new Observer<GetRazorKeyPojo>() {
            @Override
            public void onChanged(GetRazorKeyPojo getRazorKeyPojo) {
                if (getRazorKeyPojo.getSuccess().equalsIgnoreCase("1")) {
                    // Stored in a field because startPayment reads razorKey rather than taking the
                    // key as a parameter.
                    razorKey = getRazorKeyPojo.getDetails().getRazorpayKey();
                    startPayment();
                } else {
                    // Any success value other than "1" stops the flow here, so checkout never
                    // opens.
                    Toast.makeText(getActivity(), "Can't initialize payment method", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
