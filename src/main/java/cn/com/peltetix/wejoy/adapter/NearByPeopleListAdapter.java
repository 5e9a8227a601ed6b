/*
 * Fills the rows of the nearby-people list from NearByPeople items that AdapterBase supplies
 * through getMyItem. getExView reuses a recycled row and the ViewHolder stored as its tag, or
 * inflates a new row and binds a fresh holder through ButterKnife. It then writes the person's
 * text and images into the holder. The badge goes to setBossLevel and the photo thumbnails to
 * setLifePhotos. The payment block and the photos get their visibility set in every case, so one
 * item's layout does not carry over to the next recycled row.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

import java.util.List;

/**
 * 附近的人列表适配器
 */
public class NearByPeopleListAdapter extends AdapterBase<NearByPeople> {

    public NearByPeopleListAdapter(Context context) {
        super(context);
    }

    /**
     * Runs for each position the list asks for. The tag set when a row is created lets a recycled
     * row skip both inflation and view lookups.
     */
    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item's root element are not turned
            // into layout params at this point.
            convertView = inflater.inflate(R.layout.item_list_nearby_3_1_1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Relies on every row created above carrying its ViewHolder as its tag. A view that
            // did not come from this method would fail this cast.
            holder = (ViewHolder) convertView.getTag();
        }

        NearByPeople vo = getMyItem(position);
        holder.tv_name.setText(vo.getFullname());
        // The age is turned into text and parsed back, so any value whose text is not a plain
        // integer throws NumberFormatException here.
        holder.tv_user_age.setAge(Integer.parseInt("" + vo.getAge()));
        holder.tv_user_age.setGender(vo.getGender());
        // An empty short description is replaced by a fixed placeholder text, so the row never
        // shows the previous item's mood.
        if(StringHelper.isEmpty(vo.getShortDesc())){
            holder.tv_status.setText("暂无心情");
        }else {
            holder.tv_status.setText(vo.getShortDesc());
        }
        ImageLoaderUtil.getInstance().displayCirclePeopleImage(vo.getFaceImageUrl(), holder.iv_face);
        holder.tv_location.setText(vo.getDistance());
        holder.tv_time.setText(vo.getShowLastTime());

        setBossLevel(vo.getBossLevel(), holder.ivBank);
        setLifePhotos(vo.getLifePhotos(), holder.ivPicture1, holder.ivPicture2);

        // Only the bill description decides whether the payment block shows. When it shows, the
        // amount text is copied even if that field is empty.
        if (StringHelper.isEmpty(vo.getTotalBillDesc())) {
            holder.layout_pay.setVisibility(View.GONE);
        } else {
            holder.layout_pay.setVisibility(View.VISIBLE);
            holder.tv_amount.setText(vo.getTotalAmountDesc());
            holder.tv_total.setText(vo.getTotalBillDesc());
        }

        return convertView;
    }

    /**
     * Holds one row's views so they are looked up once per inflated row. The constructor binds
     * them all and fails if the layout lacks any of the ids.
     */
    public final class ViewHolder {
        @Bind(R.id.iv_face)
        ImageView iv_face;
        @Bind(R.id.iv_level)
        ImageView iv_level;
        @Bind(R.id.tv_user_age)
        GenderAgeWidget tv_user_age;
        @Bind(R.id.tv_level2)
        TextView tv_level2;
        @Bind(R.id.tv_location)
        TextView tv_location;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.layout_new_invite)
        LinearLayout layout_new_invite;
        @Bind(R.id.ivBank)
        ImageView ivBank;
        @Bind(R.id.ivPicture1)
        ImageView ivPicture1;
        @Bind(R.id.ivPicture2)
        ImageView ivPicture2;
        @Bind(R.id.tv_amount)
        TextView tv_amount;
        @Bind(R.id.tv_total)
        TextView tv_total;
        @Bind(R.id.layout_pay)
        LinearLayout layout_pay;
        @Bind(R.id.iv_new_invite)
        ImageView iv_new_invite;
        @Bind(R.id.tv_charisma)
        CharismaWidget tv_charisma;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows up to two thumbnails from the front of the list. Null or empty hides both, and one
     * photo shows only the first view. Three photos, for example, show items 0 and 1 while item 2
     * is ignored.
     */
    private void setLifePhotos(List<NearByPeople.LifePhotos> list, ImageView ivPicture1, ImageView ivPicture2) {
        if (list == null || list.size() == 0) {
            ivPicture1.setVisibility(View.GONE);
            ivPicture2.setVisibility(View.GONE);
        } else if (list != null && list.size() == 1) {
            ivPicture1.setVisibility(View.VISIBLE);
            ivPicture2.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().displayImage(list.get(0).getImageThumbUrl(), ivPicture1);
        } else if (list != null && list.size() > 1) {
            ivPicture1.setVisibility(View.VISIBLE);
            ivPicture2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayImage(list.get(0).getImageThumbUrl(), ivPicture1);
            ImageLoaderUtil.getInstance().displayImage(list.get(1).getImageThumbUrl(), ivPicture2);
        }
    }

    /**
     * Level 0 hides the badge, and levels 1, 2 and 3 show the matching discover_level drawable. A
     * level of 2, for example, shows discover_level2.
     */
    private void setBossLevel(int bossLevel, ImageView ivBank) {
        if (bossLevel == 0) {
            ivBank.setVisibility(View.GONE);
        } else if (bossLevel == 1) {
            ivBank.setVisibility(View.VISIBLE);
            ivBank.setImageResource(R.drawable.discover_level1);
        } else if (bossLevel == 2) {
            ivBank.setVisibility(View.VISIBLE);
            ivBank.setImageResource(R.drawable.discover_level2);
        } else if (bossLevel == 3) {
            ivBank.setVisibility(View.VISIBLE);
            ivBank.setImageResource(R.drawable.discover_level3);
        }
    }

}
