/*
 * Shows the pharmacy provider's orders for one of three tabs and lets the provider act on a single
 * order. onCreateView binds the tab buttons and loads the default tab. Each tab click restyles the
 * buttons, changes the status code and fetches again through the view model. A row click either
 * opens the order detail screen or opens a dialog whose buttons post a new status for that order
 * and, on success, remove its row. The clicked order id and row position are kept in fields and in
 * the app's shared singleton, so both the dialog response and onResume can remove the right row.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.POrderDetailActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PHomeAdapter;
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PHomeFragment extends Fragment implements View.OnClickListener {
    ImageView profilepic;
    RecyclerView homeRecyclerView,homeRecycleViewCo;
    Button incomingOrderBtn,completedOrderBtn,underProcessingBtn;
    ImageView homeBackPress;
    private PHomeAdapter pHomeAdapter;
    private PharmaciesVm pharmaciesVm;
    /**
     * Read once when the fragment object is constructed, so the profile must already be in shared
     * preferences before this fragment is created.
     */
    private String userId=App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * status is the tab code sent with every fetch: "1" for incoming, "2" for under processing and
     * "3" for completed, as set in onClick. orderIdMain and newStatus carry the clicked order and
     * the chosen action from the dialog to acceptRejectOrder.
     */
    private String status="1",orderIdMain,newStatus;
    private TextView response0;
    /**
     * Adapter position of the last clicked row. acceptRejectOrder removes this index, so it must
     * still point at that order when the response arrives.
     */
    private int position;
    private AlertDialog dailogbox;

    /**
     * Replaced by the server's list on each successful fetch and handed to the new adapter, so a
     * removal here followed by notifyItemRemoved keeps the rows in step.
     */
    private List<GetPharmacyOrdersPojo.Detail> list=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_phome, container, false);
        // The view model is scoped to this fragment, so it lasts as long as the fragment and is
        // not shared with other screens.
        pharmaciesVm=ViewModelProviders.of(this).get(PharmaciesVm.class);
        findIds(view);
        // Loads the incoming tab, because status starts as "1".
        getOrders();
        return view;
    }

    /**
     * Loads the stored profile image into profilepic with Picasso, or falls back to a bundled
     * drawable.
     */
    private void showData() {
        if (App.getSharedPre().getProfileModel().getDetails().getImage()!="")
        {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(profilepic);
        }
        else
        {
            profilepic.setImageResource(R.drawable.license_img);
        }
    }

    private void findIds(View view) {
        homeRecyclerView = view.findViewById(R.id.home_rv);
        homeRecycleViewCo = view.findViewById(R.id.home_rv_co);
        incomingOrderBtn = view.findViewById(R.id.incoming_order_btn);
        incomingOrderBtn.setOnClickListener(this);

        completedOrderBtn = view.findViewById(R.id.completed_order_btn);
        completedOrderBtn.setOnClickListener(this);
        underProcessingBtn=view.findViewById(R.id.btn_undrProcessing);
        underProcessingBtn.setOnClickListener(this);
        response0=view.findViewById(R.id.tv_response0);

    }

    /**
     * Each case gives the pressed button the solid style with white text and resets the other two
     * to the outlined blue style. It then sets the matching status code and fetches again, so once
     * the response arrives the list matches the highlighted tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.incoming_order_btn:
                incomingOrderBtn.setBackgroundResource(R.drawable.solid_squareblue);
                incomingOrderBtn.setTextColor(getResources().getColor(R.color.white));
                completedOrderBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                completedOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                underProcessingBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                underProcessingBtn.setTextColor(getResources().getColor(R.color.blue));
                status="1";
                getOrders();
                break;

            case R.id.completed_order_btn:
                incomingOrderBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                incomingOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                completedOrderBtn.setBackgroundResource(R.drawable.solid_squareblue);
                completedOrderBtn.setTextColor(getResources().getColor(R.color.white));
                underProcessingBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                underProcessingBtn.setTextColor(getResources().getColor(R.color.blue));
                status="3";
                getOrders();
                break;

            case R.id.btn_undrProcessing:
                incomingOrderBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                incomingOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                underProcessingBtn.setBackgroundResource(R.drawable.solid_squareblue);
                underProcessingBtn.setTextColor(getResources().getColor(R.color.white));
                completedOrderBtn.setBackgroundResource(R.drawable.squareblue_stroke);
                completedOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                status="2";
                getOrders();
                break;

        }

    }


    /**
     * Observes the view model's result with this fragment as lifecycle owner. When success is "1",
     * it hides the empty-state text, stores the details and builds a fresh adapter whose click
     * callback routes by the row's status. Any other success value shows response0 and hides the
     * list.
     */
    private void getOrders() {
        pharmaciesVm.getOrdersResults(getActivity(),userId,status).observe(this, new Observer<GetPharmacyOrdersPojo>() {
            @Override
            public void onChanged(GetPharmacyOrdersPojo getPharmacyOrdersPojo) {
                if (getPharmacyOrdersPojo.getSuccess().equalsIgnoreCase("1"))
                {
                    response0.setVisibility(View.GONE);
                    homeRecyclerView.setVisibility(View.VISIBLE);
                    list=getPharmacyOrdersPojo.getDetails();
                    pHomeAdapter=new PHomeAdapter(getActivity(), list, new PHomeAdapter.Select() {
                        @Override
                        public void onClick(String order,String image,int pos,int status) {
                            orderIdMain=order;
                            position=pos;
                            // The position is stored in the shared singleton as a string so that
                            // onResume can remove the same row after the detail screen returns.
                            App.getSingleTonModel().setPositonOrder(String.valueOf(pos));
                            // Status 1 opens the detail screen with the order id and image as
                            // extras, and also stores the id as the booking id. Status 4 only
                            // shows a toast. Every other value opens the dialog, which acts only
                            // on 2 and 3.
                            if (status==1)
                            {
                                Intent intent=new Intent(getContext(), POrderDetailActivity.class);
                                App.getSingleTonModel().setBookingId(order);
                                intent.putExtra("orderId",order);
                                intent.putExtra("image",image);
                                startActivity(intent);
                            }
                            else if (status==4)
                            {
                                Toast.makeText(getContext(), "aksbk", Toast.LENGTH_SHORT).show();
                            }

                            else
                            {
                                dailog(status);
                            }
                        }
                    });
                    homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    homeRecyclerView.setAdapter(pHomeAdapter);

                }
                else
                {
                    response0.setVisibility(View.VISIBLE);
                    homeRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the dialog from a custom layout on a transparent window background, so only the
     * layout's own shape shows. Touching outside does not close it; the dialog is closed only in
     * acceptRejectOrder once the server answers.
     */
    private void dailog(final int status) {
        LayoutInflater layoutInflater=LayoutInflater.from(getContext());
        View v=layoutInflater.inflate(R.layout.dailog_accept_nd_reject_order,null);
        dailogbox=new AlertDialog.Builder(getContext()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v);
        dailogbox.setCanceledOnTouchOutside(false);
        Button confirm=v.findViewById(R.id.confirmBooking);
        // For status 3 the confirm button is labelled "Complete"; otherwise it keeps the label
        // from the layout.
        if (status==3){
            confirm.setText("Complete");
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button posts the row's own status back as the new status, for 2 or 3
                // only. For any other status, pressing it does nothing. newStatus must be set
                // before the call, because acceptRejectOrder reads the field.
                if(status==2){
                    newStatus="2";
                    acceptRejectOrder();
                }
                else if (status==3){
                    newStatus="3";
                    acceptRejectOrder();
                }
            }
        });
       Button edit=v.findViewById(R.id.btn_editBooking);
       edit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The edit button always posts "4", whatever the row's status.
               newStatus="4";
               acceptRejectOrder();
           }
       });

       dailogbox.show();

    }

    /**
     * Sends orderIdMain and newStatus to the server. On success "1" it closes the dialog, removes
     * the row at position and animates it out; otherwise it only closes the dialog. Both branches
     * show the server's "message".
     */
    private void acceptRejectOrder() {
        pharmaciesVm.acceptRejectOrdersResults(getActivity(),orderIdMain,newStatus).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1"))
                {
                    dailogbox.dismiss();
                    // The list entry is removed before notifyItemRemoved so that the adapter's
                    // count matches the list. For example, confirming row 2 of 5 leaves 4 rows,
                    // and the rows that were at 3 to 5 move up by one.
                    list.remove(position);
                    pHomeAdapter.notifyItemRemoved(position);
                    Toast.makeText(getContext(), map.get("message").toString(), Toast.LENGTH_SHORT).show();

                }
                else
                {
                    dailogbox.dismiss();
                    Toast.makeText(getContext(), map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the shared remove flag is "1", the flag is cleared first so the removal runs only
        // once. The row at the stored position is then removed. The null check skips the removal
        // when no successful fetch has built an adapter yet.
        if (App.getSingleTonModel().getRemoveStatus().equalsIgnoreCase("1"))
        {
            App.getSingleTonModel().setRemoveStatus("");

            if (pHomeAdapter != null)
            {
                list.remove(Integer.parseInt(App.getSingleTonModel().getPositonOrder()));
                pHomeAdapter.notifyItemRemoved(Integer.parseInt(App.getSingleTonModel().getPositonOrder()));
            }
        }
    }
}
