/*
 * Binds a list of MoreAppsModel entries to cards that show each app's name and a logo loaded over
 * the network, and passes card taps to a listener. The RecyclerView calls onCreateViewHolder to
 * inflate item_pager and wrap it in MyViewHolder. It then calls onBindViewHolder for each visible
 * position, which sets the name, starts a Glide logo load and attaches a click handler that hands
 * the row position and that entry's app URL to StatusItemClickListener. The adapter keeps the
 * caller's list by reference, so the caller's later edits show up once the RecyclerView is
 * notified.
 */
package com.dratavan.freejiyocallertune.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.model.MoreAppsModel;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private StatusItemClickListener mStatusItemClickListener;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked for a position.
     */
    private ArrayList<MoreAppsModel> mMoreAppsListInfo = null;
    /**
     * Passed to Glide.with, which ties each logo request to this activity's lifecycle so loads
     * stop when the activity is destroyed.
     */
    private Activity mActivity;
    private Context mContext;

    public MoreAppAdapter(Activity activity, Context context, ArrayList<MoreAppsModel> moreAppsList, StatusItemClickListener mStatusItemClickListener) {
        this.mActivity = activity;
        this.mContext = context;
        this.mMoreAppsListInfo = moreAppsList;
        this.mStatusItemClickListener = mStatusItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = ((MyViewHolder) holder);

        myViewHolder.txtAppName.setText(mMoreAppsListInfo.get(position).getApp_name());

        // The model's logo path is appended to a fixed base address. RESOURCE caching stores the
        // decoded, center-cropped image on disk rather than the raw download.
        Glide.with(mActivity)
                .load("http://apps.example/MoreApp/public/" + mMoreAppsListInfo.get(position).getApp_logo())
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(myViewHolder.imgAppLogo);
        myViewHolder.cardViewMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing.
                if (mStatusItemClickListener != null) {
                    mStatusItemClickListener.onClick(position,mMoreAppsListInfo.get(position).getApp_url());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        int listSize = 0;
        if (mMoreAppsListInfo != null) {
            listSize = mMoreAppsListInfo.size();
        }
        return listSize;
    }

    /**
     * Looks up the name, logo and card views once per inflated row. The RecyclerView then reuses
     * the holder for other positions, and onBindViewHolder overwrites its contents each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView imgAppLogo;
        public AppCompatTextView txtAppName, txtAppRate, txtTotalDownload, txtAppDesc;
        public CardView cardViewMoreApps;

        public MyViewHolder(View view) {
            super(view);
            txtAppName = view.findViewById(R.id.txt_app_name);
            imgAppLogo = view.findViewById(R.id.img_app_logo);
            cardViewMoreApps = view.findViewById(R.id.card_view_moreapps);
        }
    }

    /**
     * Receives the tapped row's position and that entry's app URL; what happens with the URL is
     * left to the implementer.
     */
    public interface StatusItemClickListener {
        void onClick(int position, String mUrl);
    }
}
