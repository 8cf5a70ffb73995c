/*
 * Shows the logged-in user's cart: CartVm fetches the items, AdapterMyCart lists them, and
 * calculateTotal writes the price sum. An item's delete action opens a confirmation dialog that
 * calls removeItem. Its edit action opens a quantity dialog whose plus and minus buttons change
 * the shared quantity string, and whose confirm button re-sends the item through addToCart and
 * then reloads the whole list. Both dialogs are stored in the one dailogbox field, which the
 * network callbacks dismiss on success. prescreptionStatus, set while totalling, decides whether
 * Pay opens prescription upload or pharmacy info.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.AdapterMyCart;
import com.norvania.careenzo.pojoClasses.AddToCartPojo;
import com.norvania.careenzo.pojoClasses.GetCartItemPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCartActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow, pickUpBlueicon, pickUpGrayicon, homeBlueicon, homeGrayicon;
    private TextView myCart, quantityTxt, totalPrice;
    private Button add_btn, btn_Pay, btn_shop;
    /**
     * Keeps a reference to this activity for the anonymous listeners and observers below.
     */
    private Activity activity = this;
    private CartVm cartVm;
    private RecyclerView recyclerView;
    private AdapterMyCart adapterMyCart;
    /**
     * Holds whichever dialog was opened last; removeItem and addToCart close it through this
     * field.
     */
    private AlertDialog dailogbox;
    private ImageButton minusQuantity, plusQuantity;
    /**
     * The quantity being edited, kept as text: set from the adapter's onEdit, changed by the plus
     * and minus taps, and sent by addToCart.
     */
    private String quantity;
    /**
     * Read from the saved profile as the object is built, before onCreate runs.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Replaced by the server's list on each load; removeItem deletes from it by position.
     */
    private List<GetCartItemPojo.Detail> list = new ArrayList<>();
    private LinearLayout pickUp, homeDelivery, bottomLinearLayout, response0LinearLayout;
    /**
     * Becomes 1 in calculateTotal when any cart item has type "1"; removeItem resets it to 0 and
     * then recomputes it.
     */
    private int prescreptionStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        // The view model must exist before getCartList, which asks it for the cart.
        cartVm = ViewModelProviders.of(this).get(CartVm.class);
        // Views are looked up before the load starts, because the observer writes to them.
        findIds();
        getCartList();
        myCart.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
    }

    private void findIds() {
        recyclerView = findViewById(R.id.recyclerview1);
        btn_Pay = findViewById(R.id.btn_pay);
        btn_Pay.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backmymeds);
        backarrow.setOnClickListener(this);
        myCart = findViewById(R.id.tv_tb_myCart);
        add_btn = findViewById(R.id.btn_addnewitemAgain);
        add_btn.setOnClickListener(this);
        bottomLinearLayout = findViewById(R.id.bottom);
        totalPrice = findViewById(R.id.tv_totalPrice);
        response0LinearLayout = findViewById(R.id.ll_response0);
        btn_shop = findViewById(R.id.btn_shop);
        btn_shop.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_backmymeds:
                onBackPressed();
                break;
            case R.id.btn_addnewitemAgain:
                // Marks Add as the chosen button and Pay as unchosen; onResume sets both back to
                // the outlined style.
                add_btn.setBackgroundResource(R.drawable.buttonshapeblue);
                add_btn.setTextColor(getResources().getColor(R.color.white));
                btn_Pay.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                btn_Pay.setTextColor(getResources().getColor(R.color.blueappcolor));
                Intent intent1 = new Intent(this, PharmacyListActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_shop:
                Intent intent = new Intent(this, PharmacyListActivity.class);
                startActivity(intent);
                break;
            // Plus and minus are only wired up inside the quantity dialog; plus turns "3" into "4"
            // and shows it in that dialog.
            case R.id.iv_plus:
                int q = Integer.parseInt(quantity);
                q++;
                quantity = String.valueOf(q);
                quantityTxt.setText(quantity);
                break;
            case R.id.iv_minus:
                int q2 = Integer.parseInt(quantity);
                // Quantity never goes below 1: at "1" a minus tap leaves it unchanged.
                if (q2 > 1) {
                    q2--;
                    quantity = String.valueOf(q2);
                    quantityTxt.setText(quantity);
                }
                break;
            case R.id.btn_pay:
                // A cart that holds any type "1" item goes to prescription upload first; otherwise
                // it goes straight to pharmacy info.
                if (prescreptionStatus == 1) {
                    Intent intent2 = new Intent(activity, UploadPrescreptionActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(this, PharmacyInfoActivity.class);
                    startActivity(intent2);
                }

                btn_Pay.setBackgroundResource(R.drawable.buttonshapeblue);
                btn_Pay.setTextColor(getResources().getColor(R.color.white));
                add_btn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                add_btn.setTextColor(getResources().getColor(R.color.blueappcolor));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the highlight that onClick put on Add or Pay, so both look unchosen on return.
        add_btn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        add_btn.setTextColor(getResources().getColor(R.color.blueappcolor));
        btn_Pay.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        btn_Pay.setTextColor(getResources().getColor(R.color.blueappcolor));
    }

    //    =======================Get Cart list api===========================//
    private void getCartList() {
        // Each call observes a fresh result from the view model; addToCart calls this again after
        // an edit, which rebuilds the list, total and adapter.
        cartVm.getCartItemsResults(activity, userId).observe(this, new Observer<GetCartItemPojo>() {
            @Override
            public void onChanged(GetCartItemPojo model) {
                // The server reports success as the string "1"; anything else shows the empty-cart
                // layout.
                if (model.getSuccess().equalsIgnoreCase("1")) {
                    list = model.getDetails();
                    // The total is worked out from the new list before the rows are drawn.
                    calculateTotal(list);
                    adapterMyCart = new AdapterMyCart(activity, list, new AdapterMyCart.Select() {
                        @Override
                        public void onClick(String cart_id, int pos, int Type) {
                            // Only action type 0 opens the delete dialog; other types are ignored
                            // here.
                            if (Type == 0)
                                dailog(cart_id, pos);
                        }

                        @Override
                        public void onEdit(String phar_id, String med_id, String qty, int pos) {
                            // Stored before the dialog opens so the plus and minus taps start from
                            // the item's current quantity.
                            quantity = qty;
                            dailogQuantity(med_id, phar_id, qty);
                        }
                    });
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapterMyCart);

                } else {
                    // Hides the list and the bottom bar with the total and buttons, and shows the
                    // empty-cart layout.
                    bottomLinearLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    response0LinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //    ===================remove cartApi================//
    private void removeItem(final String cart_id, final int pos) {
        // The reply is a raw map, and "success" and "message" are read by key as text.
        cartVm.removeCartItemResults(activity, cart_id).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map model) {
                if (model.get("success").toString().equalsIgnoreCase("1")) {
                    // pos is the row index taken when the dialog opened; removing it from the list
                    // and telling the adapter about that one row updates only that row.
                    list.remove(pos);
                    adapterMyCart.notifyItemRemoved(pos);
                    // Reset before recomputing so the flag reflects only the items that remain.
                    prescreptionStatus = 0;
                    calculateTotal(list);
                    // Removing the last item switches to the same empty-cart layout as an empty
                    // load.
                    if (list.isEmpty()) {
                        bottomLinearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        response0LinearLayout.setVisibility(View.VISIBLE);
                    }
                    // The confirmation closes only on success; on failure it stays open and the
                    // server's message is shown.
                    dailogbox.dismiss();
                    Toast.makeText(activity, model.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, model.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //    ==============Remove from cart=================//
    private void dailog(final String cart_id, final int pos) {
        // Reuses a confirmation layout and relabels its two buttons as Delete and Back.
        View view = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_booking, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        // The window is transparent, so the layout's own shaped background is what
        // shows.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        // Touches outside do not close it, so the user must choose Delete or Back.
        dailogbox.setCanceledOnTouchOutside(false);
        TextView tv_message = view.findViewById(R.id.tv_text);
        tv_message.setText("Are you sure to remove this Item from your cart? ");
        Button delete_btn = view.findViewById(R.id.confirmBooking);
        delete_btn.setText("Delete");
        delete_btn.setTextColor(getResources().getColor(R.color.colorRed));
        delete_btn.setBackgroundResource(R.drawable.whitewithredstrokebutton);
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until removeItem reports success.
                removeItem(cart_id, pos);

            }
        });
        Button back_btn = view.findViewById(R.id.btn_editBooking);
        back_btn.setText("Back");
        back_btn.setTextColor(getResources().getColor(R.color.blue));
        back_btn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();

    }

    //    =================Calculate Total============//
    private void calculateTotal(List<GetCartItemPojo.Detail> list) {

        // With a null list the previous total stays on screen.
        if (list != null) {
            double total = 0.0;
            for (int i = 0; i < list.size(); i++) {
                // Price and quantity arrive as text and are parsed per row, so price "2.50" with
                // quantity "3" adds 7.5.
                double total1 = Double.parseDouble(list.get(i).getPrice()) * Double.parseDouble(list.get(i).getQuantity());
                total += total1;
                if (list.get(i).getType().equalsIgnoreCase("1"))
                    prescreptionStatus = 1;
            }
            // Rounds to cents: 7.456 becomes round(745.6) = 746, then 7.46, shown as "$7.46"; 7.5
            // shows as "$7.5" with no padding zero.
            totalPrice.setText("$" + String.valueOf(Math.round(total * 100) / 100.0));
        }
    }

    //    ======================Add to cart again==============//
    private void addToCart(final String med_id, final String phar_id) {
        // Sends the quantity field as it stands after the plus and minus taps, for the given
        // medicine and pharmacy.
        cartVm.addToCart(activity, userId, phar_id, med_id, quantity).observe(this, new Observer<AddToCartPojo>() {
            @Override
            public void onChanged(AddToCartPojo model) {
                // On success the dialog closes and the cart is fetched again, so row prices and
                // the total show the new quantity.
                if (model.getSuccess().equalsIgnoreCase("1")) {
                    dailogbox.dismiss();
                    getCartList();
                    Toast.makeText(activity, "Item updated successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //    =========================Edit quantity dailog======================//
    private void dailogQuantity(final String med_id, final String phar_id, String qty) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_enter_quantity, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        // Points quantityTxt at this dialog's label, which the plus and minus cases in onClick
        // update.
        quantityTxt = view.findViewById(R.id.tv_quanity);
        quantityTxt.setText(qty);
        minusQuantity = view.findViewById(R.id.iv_minus);
        // This activity is the listener, so these taps go to the iv_minus and iv_plus cases of
        // onClick.
        minusQuantity.setOnClickListener(this);
        plusQuantity = view.findViewById(R.id.iv_plus);
        plusQuantity.setOnClickListener(this);
        View addBtn = view.findViewById(R.id.confirmBooking);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until addToCart reports success.
                addToCart(med_id, phar_id);

            }
        });
        View cancelBtn = view.findViewById(R.id.btn_editBooking);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without sending; the next onEdit overwrites the quantity field.
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }


}
