/*
 * Lists degree names for a profile, one row per string, with a remove icon shown only while the
 * shared singleton model's edit-degrees flag is "1". Tapping the icon reports the row's position
 * through the Select callback, leaving the caller to change the list and refresh the adapter.
 */
package com.norvania.careenzo.aMajorModules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

import java.util.List;

public class AdapterDegreesProfile extends RecyclerView.Adapter<AdapterDegreesProfile.Degrees> {
    private Context context;
    private List<String> list;
    private Select select;

    public AdapterDegreesProfile(Context context, List<String> list,Select select) {
        this.context=context;
        this.list=list;
        this.select=select;
    }

    @Override
    public Degrees onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_seledted_degrees_profiel, parent, false);
        return new Degrees(view);
    }

    @Override
    public void onBindViewHolder(Degrees holder, int position) {

        holder.tv_degreeName.setText(list.get(position));

        // The flag is read on every bind, so after it changes the caller must call a notify method
        // before icons appear or disappear; any value other than "1", ignoring case, hides them.
        if (App.getSingleTonModel().getEditDegrees().equalsIgnoreCase("1")){
            holder.iv_remove.setVisibility(View.VISIBLE);
        }else {
            holder.iv_remove.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder from one position for another.
        return position;
    }

    public class Degrees extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_degreeName;
        private ImageView iv_remove;

        public Degrees(View itemView) {
            super(itemView);
            tv_degreeName=itemView.findViewById(R.id.tv_degreeName);
            iv_remove=itemView.findViewById(R.id.iv_remove);
            iv_remove.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_remove:
                    // getLayoutPosition reports the position as currently drawn; the callback
                    // receives only this index, not the degree name.
                    select.onClick(getLayoutPosition());
                    break;
            }

        }
    }

    public interface Select {
        void onClick(int pos);
    }
}
