/*
 * Fills each row of a ranked user list with a TopUser's round face image, name, share count,
 * spending total and boss level icon. getExView is reached through AdapterBase and reuses a
 * ButterKnife ViewHolder kept in the row's tag. The count and amount lines are built by
 * matcherSearchTitle, which colours the label and unit text from keysShare and keysAmount in
 * R.color.text_des and leaves the number in the default colour.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.CommenUtils;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.TopUser;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotPeopleAdapter extends AdapterBase<TopUser> {
    private Context context;
    private ViewHolder viewHolder;

    /**
     * Each entry is compiled as a regular expression by matcherSearchTitle; these contain no
     * special pattern characters, so they match literally.
     */
    private String[] keysShare = {"累计分享:", "次"};
    private String[] keysAmount = {"累计消费:", "元"};

    public HotPeopleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        TopUser msg = (TopUser) getMyItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hot_user, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoaderUtil.getInstance().displayCirclePeopleImage(msg.getFaceImageUrl(), viewHolder.ivHotUser);
        viewHolder.tvHotPeopleTitle.setText(msg.getFullname());

        // Always two decimals and at least one integer digit: 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        SpannableString share = HotPeopleAdapter.matcherSearchTitle(context.getResources().getColor
                (R.color.text_des), "累计分享: " + msg.getTotalCount() + "次", keysShare);
        viewHolder.tvShareCount.setText(share);

        SpannableString amount = HotPeopleAdapter.matcherSearchTitle(context.getResources().getColor
                (R.color.text_des), "累计消费: " + df.format(msg.getTotalAmount()) + "元", keysAmount);
        viewHolder.tvTotalAmount.setText(amount);

        int level = msg.getBossLevel();
        // Made visible first so a recycled row that was hidden for a level-0 user shows the icon
        // again; level 0 then hides it and levels 1 to 3 pick the matching drawable.
        viewHolder.ivHotUserLevel.setVisibility(View.VISIBLE);
        if (level == 0) {
            viewHolder.ivHotUserLevel.setVisibility(View.GONE);
        } else if (level == 1) {
            viewHolder.ivHotUserLevel.setImageResource(R.drawable.discover_level1);
        } else if (level == 2) {
            viewHolder.ivHotUserLevel.setImageResource(R.drawable.discover_level2);
        } else if (level == 3) {
            viewHolder.ivHotUserLevel.setImageResource(R.drawable.discover_level3);
        }

        CommenUtils.setRank(context, position, viewHolder.ivPeopleLevel);

        return convertView;
    }

    /**
     * Compiles every keyword as a pattern and adds a foreground colour span over each match, with
     * exclusive bounds so text inserted at the edges is not coloured. For "累计分享: 3次" with
     * keysShare, spans cover "累计分享:" at 0..5 and "次" at 7..8, leaving " 3" uncoloured. An empty
     * keyword array returns the text unstyled.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String[] keyword) {
        SpannableString s = new SpannableString(text);

        for (int i = 0; i < keyword.length; i++) {
            Pattern p = Pattern.compile(keyword[i]);
            Matcher m = p.matcher(s);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                s.setSpan(new ForegroundColorSpan(color), start, end, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * Filled by the generated HotPeopleAdapter$ViewHolder$$ViewBinder when the constructor calls
     * ButterKnife.bind, so each field's view must exist in item_hot_user.
     */
    public class ViewHolder {
        @Bind(R.id.ivHotUser)
        public ImageView ivHotUser;
        @Bind(R.id.tvHotPeopleTitle)
        public TextView tvHotPeopleTitle;
        @Bind(R.id.ivHotUserLevel)
        public ImageView ivHotUserLevel;
        @Bind(R.id.tvShareCount)
        public TextView tvShareCount;
        @Bind(R.id.tvTotalAmount)
        public TextView tvTotalAmount;
        @Bind(R.id.ivPeopleLevel)
        ImageView ivPeopleLevel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
