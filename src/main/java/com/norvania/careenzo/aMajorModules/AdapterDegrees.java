package com.norvania.careenzo.aMajorModules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

import java.util.List;

/**
 * Lists the degree names chosen during registration. Each row's remove icon passes its position
 * to Select.
 */
public class AdapterDegrees extends RecyclerView.Adapter<AdapterDegrees.Degrees> {
    private Context context;
    private List<String> list;
    private Select select;

    public AdapterDegrees(Context context, List<String> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @Override
    public Degrees onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_seledted_degrees_profiel, parent, false);
        return new Degrees(view);
    }

    @Override
    public void onBindViewHolder(Degrees holder, int position) {
        holder.tv_degreeName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Degrees extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_degreeName;
        private ImageView iv_remove;

        public Degrees(View itemView) {
            super(itemView);
            tv_degreeName = itemView.findViewById(R.id.tv_degreeName);
            iv_remove = itemView.findViewById(R.id.iv_remove);
            iv_remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_remove:
                    select.onClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface Select {
        void onClick(int pos);
    }
}
