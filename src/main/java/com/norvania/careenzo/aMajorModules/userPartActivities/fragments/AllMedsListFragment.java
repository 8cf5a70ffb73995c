/*
 * Lists the medicines of the pharmacy chosen in the App singleton model, loads more as the user
 * scrolls, and adds a picked medicine to the cart with a chosen quantity. onCreateView gets
 * PharmacyUserVm and CartVm and requests the first window with start 0 and limit 50; a success
 * response builds AdapterMedsAll and a fresh LinearLayoutManager. A touch scroll that reaches
 * limit calls getnewData, which moves the window and appends results. A row's plus action opens a
 * quantity dialog whose minus and plus buttons edit the shared quantity string, and confirm calls
 * addToCart.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterMedsAll;
import com.norvania.careenzo.pojoClasses.AddToCartPojo;
import com.norvania.careenzo.pojoClasses.GetMedicinesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;
import com.norvania.careenzo.viewModel.PharmacyUserVm;

import java.util.ArrayList;
import java.util.List;

public class AllMedsListFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerViewAllMeds;
    private String pharId;
    private PharmacyUserVm pharmacyUserVm;
    private CartVm cartVm;
    private AdapterMedsAll adapterMedsAll;
    private AlertDialog dailogbox;
    private ImageButton minusQuantity, plusQuantity;
    private TextView quantityTxt;
    private String quantity = "1", medId;
    /**
     * progressBar covers the first load; progresBar11 shows while a further window loads.
     */
    private ProgressBar progresBar11, progressBar;
    private List<GetMedicinesPojo.Detail> list = new ArrayList<>();
    /**
     * list1 holds the latest further window; list is the list handed to the adapter and grown by
     * getnewData.
     */
    List<GetMedicinesPojo.Detail> list1 = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    /**
     * Set when the user starts touch-scrolling and cleared when a load is triggered, so one drag
     * starts at most one load.
     */
    boolean isScrolling = false;
    int currentItes, scrollOutItems, totalItem;
    /**
     * The window sent to getMediciensResults; limit is also the scroll position that triggers the
     * next load.
     */
    private int start = 0, limit = 50;
    /**
     * Read when the fragment object is built, before any view exists, and used by every addToCart
     * call.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();


    public AllMedsListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_meds_list, container, false);
        pharId = App.getSingleTonModel().getPharmacyId();
        pharmacyUserVm = ViewModelProviders.of(this).get(PharmacyUserVm.class);
        cartVm = ViewModelProviders.of(this).get(CartVm.class);

        findIds(view);
        // The manager the scroll listener reads is the one installed in getMeds' success branch.
        recyclerViewAllMeds.setLayoutManager(linearLayoutManager);
        getMeds();

        recyclerViewAllMeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItes = linearLayoutManager.getChildCount();
                totalItem = linearLayoutManager.getItemCount();
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition();
                // A load fires only after a touch scroll when visible children plus the first
                // visible position equal limit, e.g. with limit 50, first visible 42 and 8 rows on
                // screen, 42 + 8 = 50 calls getnewData.
                if (isScrolling && (currentItes + scrollOutItems == limit)) {
                    isScrolling = false;
                    getnewData();
                }
            }
        });
        return view;
    }

    private void findIds(View view1) {
        progressBar = view1.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progresBar11 = view1.findViewById(R.id.progress_bar1);
        recyclerViewAllMeds = view1.findViewById(R.id.rv_allMeds);
    }

    private void getMeds() {
        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "", start, limit)
                .observe(this, new Observer<GetMedicinesPojo>() {
                    @Override
                    public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                        // Only success "1" hides progressBar and sets an adapter; otherwise the
                        // spinner stays and no adapter is attached.
                        if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {
                            progressBar.setVisibility(View.GONE);
                            list = getMedicinesPojo.getDetails();
                            adapterMedsAll = new AdapterMedsAll(getContext(), list, new AdapterMedsAll.Select() {
                                @Override
                                public void onClick(String met, String pharId, int plus) {
                                    // Only plus == 1 opens the dialog; other values from the
                                    // adapter do nothing here.
                                    if (plus == 1) {
                                        dailogQuantity(met, pharId);
                                    }
                                }
                            });
                            linearLayoutManager = new LinearLayoutManager(getContext());
                            recyclerViewAllMeds.setLayoutManager(linearLayoutManager);
                            recyclerViewAllMeds.setAdapter(adapterMedsAll);
                        }
                    }
                });
    }

    private void getnewData() {
        // The window shifts to start = old limit and limit + 20, e.g. first call start 50, limit
        // 70; next call start 70, limit 90.
        start = limit;
        limit = limit + 20;
        // This progress bar is hidden when the response arrives.
        progresBar11.setVisibility(View.VISIBLE);
        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "", start, limit)
                .observe(this, new Observer<GetMedicinesPojo>() {
                    @Override
                    public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                        if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {
                            progresBar11.setVisibility(View.GONE);
                            list1.clear();
                            list1 = getMedicinesPojo.getDetails();
                            progresBar11.setVisibility(View.GONE);

                            // Items from index start of the returned list onward are appended to
                            // list, with the adapter refreshed after each one.
                            for (int i = start; i < list1.size(); i++) {
                                list.add(getMedicinesPojo.getDetails().get(i));
                                adapterMedsAll.notifyDataSetChanged();
                            }
                        } else {
                            progresBar11.setVisibility(View.GONE);
                            // On failure limit drops back to start, e.g. start 50, limit 70
                            // becomes limit 50, so the next trigger requests start 50, limit 70
                            // again.
                            limit = start;
                        }
                    }
                });
    }


    /**
     * Sends the quantity held in the field, not a parameter; success resets it to "1" and closes
     * the dialog, failure leaves the dialog open, and both show the server's message.
     */
    private void addToCart(String medId, String pharId) {
        cartVm.addToCart(getActivity(), userId, pharId, medId, quantity).observe(this, new Observer<AddToCartPojo>() {
            @Override
            public void onChanged(AddToCartPojo addToCartPojo) {
                if (addToCartPojo.getSuccess().equalsIgnoreCase("1")) {
                    quantity = "1";
                    dailogbox.dismiss();
                    Toast.makeText(getContext(), addToCartPojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getContext(), addToCartPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call builds a new dialog and replaces dailogbox, quantityTxt and the button fields, so
     * onClick and addToCart act on the latest dialog; it starts from the field's current quantity,
     * which cancelling does not reset.
     */
    private void dailogQuantity(String meds, String pharId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_enter_quantity, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dailogbox = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        quantityTxt = view.findViewById(R.id.tv_quanity);
        quantityTxt.setText(quantity);
        minusQuantity = view.findViewById(R.id.iv_minus);
        minusQuantity.setOnClickListener(this);
        plusQuantity = view.findViewById(R.id.iv_plus);
        plusQuantity.setOnClickListener(this);
        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart(meds, pharId);
            }
        });
        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_minus:
                // Minus never goes below 1: at "1" nothing changes, at "3" it becomes "2".
                int quantityNumber = Integer.parseInt(quantity);
                if (quantityNumber > 1) {
                    quantityNumber--;
                    quantity = String.valueOf(quantityNumber);
                    quantityTxt.setText(quantity);
                }
                break;
            case R.id.iv_plus:
                // Plus has no upper bound; each tap adds one and updates the dialog text.
                int quantityNumber1 = Integer.parseInt(quantity);
                quantityNumber1++;
                quantity = String.valueOf(quantityNumber1);
                quantityTxt.setText(quantity);
                break;
        }
    }
}
