/*
 * Shows a paged list of medicines for the pharmacy id held in the app singleton, loads more rows
 * as the user scrolls, and lets the user pick a quantity in a dialog and add the medicine to the
 * cart. getMeds fetches the first window (start 0, limit 50) and builds the adapter over list. The
 * scroll listener calls getnewData, which moves the window forward and appends the new rows to
 * that same list. Tapping a row opens dailogQuantity, whose plus and minus buttons edit the shared
 * quantity through onClick, and confirm sends it with addToCart.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.annotation.SuppressLint;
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

public class OTC_ListFragment extends Fragment implements View.OnClickListener {

    /**
     * quantity is shared by the dialog buttons and addToCart. It is kept as a string and parsed on
     * every click. pharId is set in onCreateView and not here.
     */
    private String pharId, userId, medId, quantity = "1";

    private PharmacyUserVm pharmacyUserVm;
    private CartVm cartVm;

    private RecyclerView recyclerViewOtcMeds;
    private ProgressBar progresBar11;
    private ProgressBar progressBar;
    private AdapterMedsAll adapterMedsAll;
    private AlertDialog dailogbox;
    private ImageButton minusQuantity, plusQuantity;
    private TextView quantityTxt;

    private List<GetMedicinesPojo.Detail> list = new ArrayList<>();
    private List<GetMedicinesPojo.Detail> list1 = new ArrayList<>();

    /**
     * Set when a touch scroll starts and cleared when a page fetch is triggered, so each further
     * fetch needs a new touch scroll.
     */
    boolean isScrolling = false;

    /**
     * start and limit are the window sent with every medicine request. getnewData shifts them and
     * rolls limit back when a page fails.
     */
    private int start = 0;
    private int limit = 50;

    int currentItes, scrollOutItems, totalItem;
    LinearLayoutManager linearLayoutManager;

    /**
     * userId is read here, so the profile must already be stored in shared preferences before the
     * fragment is constructed.
     */
    public OTC_ListFragment() {
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_meds_list, container, false);
        pharId = App.getSingleTonModel().getPharmacyId();
        pharmacyUserVm = ViewModelProviders.of(this).get(PharmacyUserVm.class);
        cartVm = ViewModelProviders.of(this).get(CartVm.class);

        findIds(view);
        getMeds();

        findIds(view);

        recyclerViewOtcMeds.setLayoutManager(linearLayoutManager);

        recyclerViewOtcMeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // The fetch fires only when the visible row count plus the first visible position
                // equals limit exactly. For example, with limit 50, eight rows visible from
                // position 42 give 8 + 42 = 50.
                if (isScrolling && (currentItes + scrollOutItems == limit)) {
                    isScrolling = false;
                    getnewData();

                }
            }
        });
        return view;
    }

    private void findIds(View view) {
        recyclerViewOtcMeds = view.findViewById(R.id.rv_allMeds);
        progresBar11 = view.findViewById(R.id.progress_bar1);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void getMeds() {
        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "2", start, limit).observe(this, new Observer<GetMedicinesPojo>() {
            @Override
            public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    // list is replaced by the server's list, and that reference is what the
                    // adapter gets and what getnewData appends to.
                    list = getMedicinesPojo.getDetails();
                    adapterMedsAll = new AdapterMedsAll(getContext(), list, new AdapterMedsAll.Select() {
                        @Override
                        public void onClick(String mediID, String pharId, int position) {
                            dailogQuantity(mediID, pharId);
                        }
                    });
                    // This manager replaces the field the scroll listener reads, so after the
                    // first page arrives the listener measures this one.
                    linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerViewOtcMeds.setLayoutManager(linearLayoutManager);
                    recyclerViewOtcMeds.setAdapter(adapterMedsAll);
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void getnewData() {
        // The window moves by 20 each time: 0–50, then 50–70, then 70–90.
        start = limit;
        limit = limit + 20;
        progresBar11.setVisibility(View.VISIBLE);
        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "2", start, limit).observe(this, new Observer<GetMedicinesPojo>() {
            @Override
            public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {

                    list1.clear();
                    list1 = getMedicinesPojo.getDetails();
                    progresBar11.setVisibility(View.GONE);
                    // Copies from index start of the returned list to its end. With start 50, a
                    // 70-item response adds items 50 to 69, and a response of 50 or fewer items
                    // adds nothing. The adapter is notified once per copied item.
                    for (int i = start; i < list1.size(); i++) {
                        list.add(getMedicinesPojo.getDetails().get(i));
                        adapterMedsAll.notifyDataSetChanged();
                    }


                } else {
                    progresBar11.setVisibility(View.GONE);
                    // Rolling limit back to start makes the next trigger ask for the same window
                    // again. After a failed 50–70 request, limit is 50, so the next call again
                    // sets start 50 and limit 70.
                    limit = start;
                }
            }
        });


    }

    private void addToCart(String medId, String pharId) {
        // On success quantity is reset to "1" and the dialog closes. On failure the dialog stays
        // open and only the server message is shown.
        cartVm.addToCart(getActivity(), userId, pharId, medId, quantity).observe(this, new Observer<AddToCartPojo>() {
            @Override
            public void onChanged(AddToCartPojo addToCartPojo) {
                if (addToCartPojo.getSuccess().equalsIgnoreCase("1")) {
                    quantity = "1";
                    dailogbox.dismiss();
                    Toast.makeText(getContext(), addToCartPojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), addToCartPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void dailogQuantity(String medId, String pharId) {
        @SuppressLint("ResourceType") View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_enter_quantity, null);
        // Stored in a field because addToCart dismisses it from its observer.
        dailogbox = new AlertDialog.Builder(getContext()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        quantityTxt = view.findViewById(R.id.tv_quanity);
        // Shows the current quantity. Cancelling does not reset it, so a value left from a
        // cancelled dialog carries over to the next one.
        quantityTxt.setText(quantity);
        minusQuantity = view.findViewById(R.id.iv_minus);
        minusQuantity.setOnClickListener(this);

        plusQuantity = view.findViewById(R.id.iv_plus);
        plusQuantity.setOnClickListener(this);

        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart(medId, pharId);
            }
        });

        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });

        dailogbox.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                // Minus never goes below 1: at "1" the value and the text stay unchanged.
                int a = Integer.parseInt(quantity);
                if (a > 1) {
                    a = a - 1;
                    quantity = String.valueOf(a);
                    quantityTxt.setText(quantity);
                }
                break;
            case R.id.iv_plus:
                // Plus has no upper bound.
                int b = Integer.parseInt(quantity);
                b = b + 1;
                quantity = String.valueOf(b);
                quantityTxt.setText(quantity);
                break;
        }
    }
}
