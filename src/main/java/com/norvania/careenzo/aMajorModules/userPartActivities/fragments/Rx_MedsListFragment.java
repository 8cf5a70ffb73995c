/*
 * Shows a pharmacy's medicines a page at a time and lets the user add one to the cart with a
 * chosen quantity. getMeds loads the first window for the pharmacy id held in the App singleton,
 * with start 0 and limit 50, and installs AdapterMedsAll. The scroll listener calls getnewData
 * when the visible rows reach limit; it widens the window and appends the new rows to the same
 * list the adapter shows. Tapping a medicine opens a quantity dialog. Its plus and minus buttons
 * route to this fragment's onClick, and confirming sends the quantity through CartVm.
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

public class Rx_MedsListFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerViewRxMeds;
    private AdapterMedsAll adapterMedsAll;
    private PharmacyUserVm pharmacyUserVm;
    private String pharId;
    private ProgressBar progressBar, progresBar11;
    /**
     * Shared by every quantity dialog; it goes back to "1" only after a successful add, so a value
     * left in a dismissed dialog carries into the next one.
     */
    private String quantity = "1";
    private CartVm cartVm;
    private AlertDialog dailogbox;
    private TextView quantityTxt;
    private String medId;
    private ImageButton minusQuantity;
    private ImageButton plusQuantity;
    /**
     * Evaluated when the fragment is constructed, so the stored profile must already exist at that
     * point.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<GetMedicinesPojo.Detail> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    int currentItes;
    int totalItem;
    int scrollOutItems;
    boolean isScrolling = false;
    List<GetMedicinesPojo.Detail> list1 = new ArrayList<>();
    int page = 50;
    /**
     * start and limit bound the requested window: 0 and 50 for the first page.
     */
    private int start = 0;
    private int limit = 50;

    public Rx_MedsListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_meds_list, container, false);
        pharId = App.getSingleTonModel().getPharmacyId();
        pharmacyUserVm = ViewModelProviders.of(this).get(PharmacyUserVm.class);
        cartVm = ViewModelProviders.of(this).get(CartVm.class);
        getMeds();

        findIds(view);

        recyclerViewRxMeds.setLayoutManager(linearLayoutManager);

        recyclerViewRxMeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Armed only when the user drags and cleared when a page request starts, so one
                // drag triggers at most one request.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 8 rows on screen with the first visible at position 42 gives 8 + 42 =
                // 50, which equals the initial limit and loads the next page.
                currentItes = linearLayoutManager.getChildCount();
                totalItem = linearLayoutManager.getItemCount();
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition();
                // load the next page once the last loaded item comes into view
                if (isScrolling && (currentItes + scrollOutItems == limit)) {
                    isScrolling = false;
                    getnewData();
                }
            }
        });


        return view;
    }

    private void findIds(View v) {
        recyclerViewRxMeds = v.findViewById(R.id.rv_allMeds);
        progresBar11 = v.findViewById(R.id.progress_bar1);
        progressBar = v.findViewById(R.id.progress_bar);
        // Stays visible until the first successful response hides it.
        progressBar.setVisibility(View.VISIBLE);
    }


    private void getMeds() {
        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "1", start, limit).observe(this, new Observer<GetMedicinesPojo>() {
            @Override
            public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    // getnewData later appends to this same list object, which the adapter also
                    // holds; that is how new rows appear without building a new adapter.
                    list = getMedicinesPojo.getDetails();
                    adapterMedsAll = new AdapterMedsAll(getContext(), list, new AdapterMedsAll.Select() {
                        @Override
                        public void onClick(String medId, String pharId, int position) {
                            dailogQuantity(medId, pharId);
                        }
                    });
                    // The scroll listener reads linearLayoutManager when it runs, so it uses the
                    // manager assigned here.
                    linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerViewRxMeds.setLayoutManager(linearLayoutManager);
                    recyclerViewRxMeds.setAdapter(adapterMedsAll);
                }

            }
        });
    }

    private void getnewData() {
        // The window advances by 20 per call: start 50 and limit 70 the first time, then 70 and
        // 90.
        start = limit;
        limit = limit + 20;
        progresBar11.setVisibility(View.VISIBLE);

        pharmacyUserVm.getMediciensResults(getActivity(), pharId, "1", start, limit).observe(this, new Observer<GetMedicinesPojo>() {
            @Override
            public void onChanged(GetMedicinesPojo getMedicinesPojo) {
                if (getMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {
                    progresBar11.setVisibility(View.GONE);
                    list1.clear();
                    list1 = getMedicinesPojo.getDetails();
                    progresBar11.setVisibility(View.GONE);
                    // Copies the response's details from index start up to its size. For example,
                    // with start 50 and 70 returned rows, indexes 50 to 69 are appended, and the
                    // adapter is notified after each one.
                    for (int i = start; i < list1.size(); i++) {
                        list.add(getMedicinesPojo.getDetails().get(i));
                        adapterMedsAll.notifyDataSetChanged();
                    }
                } else {
                    progresBar11.setVisibility(View.GONE);
                    // On failure, limit falls back to start; with start 50 and limit 70 it becomes
                    // 50, so the next trigger asks for 50 to 70 again.
                    limit = start;
                }

            }
        });
    }

    private void addToCart(String medId, String pharId) {
        // Sends the current shared quantity string together with the ids passed in from the tapped
        // item.
        cartVm.addToCart(getActivity(), userId, pharId, medId, quantity)
                .observe(this, new Observer<AddToCartPojo>() {
                    @Override
                    public void onChanged(AddToCartPojo addToCartPojo) {
                        if (addToCartPojo.getSuccess().equalsIgnoreCase("1")) {
                            // The dialog closes only on success; on failure it stays open and the
                            // server message is shown as a toast.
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
        View v1 = LayoutInflater.from(getContext()).inflate(R.layout.dailog_enter_quantity, null);
        // A new dialog is built on every tap, and dailogbox always points to the newest one, which
        // addToCart dismisses.
        dailogbox = new AlertDialog.Builder(getContext()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v1);
        // Touching outside does not close it; only the confirm flow or the edit button does.
        dailogbox.setCanceledOnTouchOutside(false);

        quantityTxt = v1.findViewById(R.id.tv_quanity);
        quantityTxt.setText(quantity);
        minusQuantity = v1.findViewById(R.id.iv_minus);
        minusQuantity.setOnClickListener(this);
        plusQuantity = v1.findViewById(R.id.iv_plus);
        plusQuantity.setOnClickListener(this);

        View btnConfirm = v1.findViewById(R.id.confirmBooking);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart(medId, pharId);
            }
        });
        View btnedit = v1.findViewById(R.id.btn_editBooking);
        btnedit.setOnClickListener(new View.OnClickListener() {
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
                // Minus never goes below 1: "3" becomes "2", and "1" stays "1".
                int q = Integer.parseInt(quantity);
                if (q > 1) {
                    q = q - 1;
                    quantity = String.valueOf(q);
                    quantityTxt.setText(quantity);
                }
                break;

            case R.id.iv_plus:
                // Plus has no upper bound: "1" becomes "2", then "3", and so on, and the text view
                // is updated each time.
                int j = Integer.parseInt(quantity);
                j = j + 1;
                quantity = String.valueOf(j);
                quantityTxt.setText(quantity);
                break;
        }
    }
}
