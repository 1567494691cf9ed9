/*
 * Shows a list of City rows with a letter header over the first row of each letter group. Each
 * bound row gets a tag of FIRST_STICKY_VIEW, HAS_STICKY_VIEW or NONE_STICKY_VIEW and a content
 * description holding its letter, so code that inspects the visible item views can find where
 * groups start and which letter is current. Taps on a city name go to the listener set through
 * setOnItemClickListener, with the bound position.
 */
package com.valmelia.housekeeping.user.ui.view.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.City;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    private Context mContext;
    /**
     * Kept as passed in; getItemCount and every bind read it directly.
     */
    private List<City> mCityList;

    private OnItemClickListener onItemClickListener;

    public CityAdapter(Context context, List<City> cityList) {
        mContext = context;
        mCityList = cityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.city_item_view, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        // Position 0 always shows its letter, in the lighter 999999 colour, because there is no
        // earlier row to compare against.
        if (position == 0) { //当位置为0时设置为悬停的view
            holder.mLetterTv.setVisibility(View.VISIBLE);
            holder.mLetterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.mLetterTv.setText(mCityList.get(position).getLetter());
            holder.itemView.setTag(FIRST_STICKY_VIEW);   //将有悬停view的itemview标志为第一个有悬停view的itemview
        } else {
            holder.mLetterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // Groups are found by comparing only with the previous row, so the list must already
            // be ordered by letter: for letters A, A, B, row 1 gets a hidden header tagged
            // NONE_STICKY_VIEW and row 2 a visible B tagged HAS_STICKY_VIEW.
            if (!TextUtils.equals(mCityList.get(position).getLetter(), mCityList.get(position - 1).getLetter())) {  //如果前一位置的字母与当前位置不一致则表示当前位置为新字母的item
                holder.mLetterTv.setVisibility(View.VISIBLE);
                holder.mLetterTv.setText(mCityList.get(position).getLetter());
                holder.itemView.setTag(HAS_STICKY_VIEW); //标志为含悬停view的itemview
            } else {
                // Hiding must be explicit because a recycled holder may still show a header from
                // an earlier bind.
                holder.mLetterTv.setVisibility(View.GONE);   //若与前一位置字母一致则隐藏悬停布局
                holder.itemView.setTag(NONE_STICKY_VIEW);    //标志为没有悬停的itemview
            }
        }

        holder.itemView.setContentDescription(mCityList.get(position).getLetter()); //设置ItemView的描述属性为其悬停的字母
        holder.mCityNameTv.setText(mCityList.get(position).getName());
        holder.mCityNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    // Passes the position captured at bind time, and does nothing when no listener
                    // is set.
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public class CityViewHolder extends RecyclerView.ViewHolder {
        TextView mLetterTv;
        TextView mCityNameTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            mLetterTv =  itemView.findViewById(R.id.letter);
            mCityNameTv =  itemView.findViewById(R.id.city_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
