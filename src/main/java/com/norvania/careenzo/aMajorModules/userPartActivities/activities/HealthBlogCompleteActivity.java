/*
 * Shows one health blog entry in full and lets the user toggle whether it is saved. The entry is
 * read from the App singleton model when the activity is constructed, so it must be set there
 * before this screen starts. onCreate gets FavouritesVm, wires the views in findiDs and fills them
 * in setData. Tapping the image container opens a full-screen viewer with the image list. Tapping
 * the save label calls addFvrt, which flips the like status only after the server answers success
 * "1".
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.FavouritesVm;
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity;

import java.util.ArrayList;
import java.util.Map;

public class HealthBlogCompleteActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView backArrow;
    private TextView heading;
    ImageView iv_blogImage,iv_logo;
    TextView tv_title,tv_timeAgo,tv_qoute,likeUnlike;
    /**
     * Read in a field initializer, before onCreate runs; addFvrt changes this same object, so
     * anything else holding it sees the new like status.
     */
    private GEtHealthBlogPojo.Detail detail=App.getSingleTonModel().getDetailBlogDetails();
    private Activity context=this;
    /**
     * Holds at most one entry, the blog image added by setData, and stays empty when the entry has
     * no image.
     */
    ArrayList<String>uriStringImages=new ArrayList<>();
    private Activity activity=this;

    FavouritesVm favouritesVm;

    /**
     * Also read at construction time, so a stored profile with details is required.
     */
    private String userId= App.getSharedPre().getProfileModel().getDetails().getId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_blog_complete);
        favouritesVm= ViewModelProviders.of(this).get(FavouritesVm.class);
        findiDs();
        setData();
    }

    private void setData()
    {
        if(!detail.getLogoImage().equalsIgnoreCase(""))
        {
            Glide.with(context).load(detail.getLogoImage()).placeholder(R.drawable.logo).into(iv_logo);
        }
        // An empty image hides the whole ll_image container, which also removes the tap target for
        // zoomImage, so the viewer is never opened with an empty list.
        if(!"".equalsIgnoreCase(detail.getImage()))
        {
            uriStringImages.add(detail.getImage());
            Glide.with(context).load(detail.getImage()).into(iv_blogImage);
        }
        else
        {
            findViewById(R.id.ll_image).setVisibility(View.GONE);
        }
        tv_title.setText(detail.getTitle());
        tv_timeAgo.setText(detail.getTime());
        tv_qoute.setText(detail.getDescription());
        // Status "1" shows "Saved" with the filled heart; any other value shows "Save" with the
        // outline icon.
        if(detail.getLikeStatus().equalsIgnoreCase("1"))
        {
            likeUnlike.setText("Saved");
            likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_filled, 0, 0, 0);
        }
        else {
            likeUnlike.setText("Save");
            likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_savehelthblog, 0, 0, 0);
        }
    }

    private void findiDs()
    {
        backArrow=findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading=findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Blog Detail");
        iv_blogImage=findViewById(R.id.iv_blogImage);
        iv_logo=findViewById(R.id.iv_logo);
        tv_title=findViewById(R.id.tv_title);
        tv_timeAgo=findViewById(R.id.tv_timeAgo);
        tv_qoute=findViewById(R.id.tv_qoute);
        likeUnlike=findViewById(R.id.tv_addSave);
        likeUnlike.setOnClickListener(this);
        // The click target is the container, not the ImageView, so taps anywhere in it open the
        // viewer.
        findViewById(R.id.ll_image).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.ll_image:
                // Index 0 is the only position that can exist, because the list holds at most one
                // image.
                zoomImage(0);
                break;
            case R.id.tv_addSave:
                addFvrt();
                break;
        }
    }

    private void zoomImage(int position)
    {
        Intent intent = new Intent(context, FullScreenImageViewActivity.class);
        // The list goes through the Serializable putExtra overload; both keys must match what
        // FullScreenImageViewActivity reads.
        intent.putExtra("URI_LIST_DATA", uriStringImages);
        intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", position);
        startActivity(intent);
    }

    private void addFvrt() {
        // Each tap sends a new request and registers a new observer; the reply is a raw map read
        // by its "success" and "message" keys.
        favouritesVm.addFvrtHBog(activity, userId,detail.getId()).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map favouritesPojo) {
                // The toggle is based on the current local status. For example, "1" becomes "0"
                // and the label changes to "Save", and the same value is written to the singleton
                // so its other readers agree.
                if(favouritesPojo.get("success").toString().equalsIgnoreCase("1"))
                {
                    if(detail.getLikeStatus().equalsIgnoreCase("1"))
                    {
                        detail.setLikeStatus("0");
                        App.getSingleTonModel().setFvrtHelthLikeStatus("0");
                        likeUnlike.setText("Save");
                        likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_savehelthblog, 0, 0, 0);
                    }
                    else{
                        detail.setLikeStatus("1");
                        App.getSingleTonModel().setFvrtHelthLikeStatus("1");
                        likeUnlike.setText("Saved");
                        likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_filled, 0, 0, 0);
                    }
                }
                else {
                    // On failure the status and label stay as they were and the server's message
                    // is shown.
                    Toast.makeText(activity, favouritesPojo.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
