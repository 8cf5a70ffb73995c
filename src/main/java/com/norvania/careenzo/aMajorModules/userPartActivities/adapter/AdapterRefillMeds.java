/*
 * Lists medicines that can be refilled, pairing each name with the drawable at the same index in
 * the image array. Tapping a row's Refill button flashes it blue for 100 ms and opens a
 * confirmation dialog. Choosing Yes calls done(), which shows a second dialog, and then closes the
 * first; choosing No only closes it. Each dialog is a new AlertDialog built from its own layout,
 * with a transparent window background so that only the layout's own background shows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterRefillMeds extends RecyclerView.Adapter<AdapterRefillMeds.RefillMeds> {

    /**
     * Row i shows list[i] with image[i]. The row count comes from list alone.
     */
    public String[] list;
    public int[] image;
    /**
     * Used to resolve colors and to inflate, build and show both dialogs.
     */
    private Context context;

    public AdapterRefillMeds(String[] list, int[] image,Context context) {
        this.image = image;
        this.list = list;
        this.context=context;
    }

    @Override
    public RefillMeds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_refills, parent, false);
        return new RefillMeds(view);
    }

    @Override
    public void onBindViewHolder(RefillMeds holder, int position) {
        holder.productname.setText(list[position]);
        holder.productimage.setImageResource(image[position]);
        holder.refillbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pressed look is the blue shape with white text.
                holder.refillbtn.setBackgroundResource(R.drawable.buttonshapeblue);
                holder.refillbtn.setTextColor(context.getResources().getColor(R.color.white));

                // A no-argument Handler uses the looper of the current thread, here the main
                // thread that delivers clicks. After 100 ms it restores the white shape with the
                // blue stroke and blue text, which produces a short flash.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {
                        holder.refillbtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        holder.refillbtn.setTextColor(context.getResources().getColor(R.color.blueappcolor));
                    }

                }, 100);


                // A new view and dialog are built on every click. The view is inflated with no
                // parent because the dialog attaches it.
                final View dailogview = LayoutInflater.from(context).inflate(R.layout.dailog_refills, null);
                final AlertDialog dailogbox = new AlertDialog.Builder(context).create();
                // Clearing the window background leaves only the inflated layout's own background
                // visible.
                dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dailogbox.setView(dailogview);

                dailogview.findViewById(R.id.btn_yes_dialog_req).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // done() shows the completion dialog before this one is dismissed; the two
                        // are separate dialogs.
                        done();
                        dailogbox.dismiss();
                    }
                });
                dailogview.findViewById(R.id.btn_no_dialog_req).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dailogbox.dismiss();
                    }
                });


                // The dialog is shown right away while the 100 ms restore is still pending, so the
                // button's colors reset behind it.
                dailogbox.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A row count taken from list, so image must be at least as long.
        return list.length;
    }

    public class RefillMeds extends RecyclerView.ViewHolder {

        ImageView productimage;
        TextView productname;
        Button refillbtn;

        public RefillMeds(View itemView) {
            super(itemView);
            productimage = (ImageView) itemView.findViewById(R.id.iv_refills_productimage);
            productname = (TextView) itemView.findViewById(R.id.tv_refills_productname);
            refillbtn = (Button) itemView.findViewById(R.id.btn_refillMeds_refillbtn);

        }
    }
    /**
     * Builds and shows the completion dialog the same way as the confirmation dialog. Its OK
     * button only dismisses it.
     */
    private void done(){
        final View dailogview = LayoutInflater.from(context).inflate(R.layout.dailog_refill_done, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(context).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(dailogview);

        dailogview.findViewById(R.id.btn_ok_refilldone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dailogbox.dismiss();

            }
        });


        dailogbox.show();
    }
}
