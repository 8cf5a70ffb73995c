/*
 * Renders a user's transaction history, one row per transaction record, with a timestamp, payee,
 * reason, amount, transaction number and status. A reason status of "1" marks a doctor payment and
 * shows the doctor's name and photo; every other record shows a wallet icon instead.
 * getItemViewType returns the position, so each position has its own view type and RecyclerView
 * does not hand one position's holder to another.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;

import java.util.List;

public class AdapterPaymentHistory extends RecyclerView.Adapter<AdapterPaymentHistory.ViewHolder> {

    private Context context;
    private List<GetTransactionHistoryPojo.Datum> list;


    public AdapterPaymentHistory(Context context, List<GetTransactionHistoryPojo.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_history2,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getCreated() must hold at least 16 characters. For a value shaped like yyyy-MM-dd
        // HH:mm:ss, substring(0, 10) gives the date and substring(11, 16) gives hours and minutes,
        // skipping the separator at index 10. A shorter string throws
        // StringIndexOutOfBoundsException.
        holder.prescribedOn.setText(context.getString(R.string.paymentOn) + " " +
                list.get(position).getCreated().substring(0, 10) + " " +
                list.get(position).getCreated().substring(11, 16));

        // The name is prefixed with the dr string. A photo loads only when getImage() is
        // non-empty, and that getter must be non-null.
        if (list.get(position).getReasonStatus().equalsIgnoreCase("1")) {
            holder.docName.setText(context.getString(R.string.dr) + " " +
                    list.get(position).getUsername());
            holder.tv_reasonForPay.setText(list.get(position).getReasonForPay());
            if (!list.get(position).getImage().equalsIgnoreCase("")) {
                Glide.with(context).load(list.get(position).getImage()).placeholder(R.drawable.ic_doctor_dummy)
                        .into(holder.doctor_img_list);
            }
        } else {
            // The wallet icon and hidden name line are set only in this branch.
            holder.doctor_img_list.setImageResource(R.drawable.ic_wallet_filled_money_tool);
            holder.docName.setVisibility(View.GONE);
            holder.tv_reasonForPay.setText(list.get(position).getReasonForPay());
        }

        holder.tv_amount.setText(context.getString(R.string.amt) + " " +
                list.get(position).getAmount());
        holder.tv_txnNum.setText(context.getString(R.string.txn) + " " +
                list.get(position).getTnxNo());

        // The comparison ignores case, so "failed" also turns red.
        if (list.get(position).getStatus().equalsIgnoreCase("Failed")) {
            holder.tv_status.setText(list.get(position).getStatus());
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.redAppointment));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, which makes the recycled pool per position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_reasonForPay;
        ImageView doctor_img_list;
        TextView docName, speciality, prescribedOn, tv_amount, tv_txnNum, tv_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_reasonForPay = itemView.findViewById(R.id.tv_reasonForPay);
            doctor_img_list = itemView.findViewById(R.id.doctor_img_list);
            docName = itemView.findViewById(R.id.tv_docName);
            speciality = itemView.findViewById(R.id.tv_speciality);
            prescribedOn = itemView.findViewById(R.id.tv_prescribed);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_txnNum = itemView.findViewById(R.id.tv_txnNum);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
