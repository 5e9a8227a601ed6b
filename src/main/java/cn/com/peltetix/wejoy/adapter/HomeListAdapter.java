/*
 * A RecyclerView adapter for the home screen. Adapter position 0 is a header holding a banner
 * carousel and shortcut tiles, and each position p from 1 upward shows the cinema at list index
 * p-1. getItemCount is the list size plus one, and getItemViewType returns only the header or item
 * type, so onCreateViewHolder's footer branch is never requested. Header tiles send taps to this
 * adapter's onClick, which opens activities. Banner taps, wired in showBanner, open a web page, an
 * activity detail screen or a WeChat official-account profile, depending on the ad's object type.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.AllCinemaActivity;
import cn.com.peltetix.wejoy.activity.GroupHelpActivity;
import cn.com.peltetix.wejoy.activity.HotActiviesActivity2;
import cn.com.peltetix.wejoy.activity.HotGroupActivity;
import cn.com.peltetix.wejoy.activity.HotPeopleActivity;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.SquareDetailsActivity;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.ImageCycleView;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.Cinema;
import cn.com.peltetix.wejoy.vo.CinemaAd;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	/**
	 * Index i in this list appears at adapter position i+1.
	 */
	private List<Cinema> list = new ArrayList<Cinema>();
	/**
	 * Set by showBanner. Banner taps and jumpToActive index into it using the carousel position.
	 */
	private List<CinemaAd> cinemaAds;
	/**
	 * Cached in onCreateViewHolder and null until the header is created. showBanner skips its work
	 * while this is null.
	 */
	private HeaderViewHolder headerViewHolder;
	private String foot;
	private FooterViewHolder footer;
	/**
	 * The adapter position to highlight once. -1 means none.
	 */
	int select = -1;
	private Context context;
	private final DisplayImageOptions options;
	private IWXAPI api;
	
	  private static final int TYPE_HEADER = 0;  //说明是带有Header的
	    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
	    private static final int TYPE_FOOTER = 2;  //说明是带有footer的

    public HomeListAdapter(Context context) {
        this.context = context;
        options = initOptions();
        // The third argument, false, turns off signature checking for the WeChat API object.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

    }

    /**
     * Shows the same placeholder drawable while loading, for an empty URI and on failure. Images
     * are cached in memory and on disk, and EXIF orientation is applied.
     */
    private final DisplayImageOptions initOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_unpic_load)
                .showImageForEmptyUri(R.drawable.bg_unpic_load)
                .showImageOnFail(R.drawable.bg_unpic_load).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
    }


    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hot_activity:
			context.startActivity(new Intent(context,
					HotActiviesActivity2.class));
			break;
		case R.id.hot_group:
			context.startActivity(new Intent(context, HotGroupActivity.class));
			break;
		case R.id.hot_customer:
			 context.startActivity(new Intent(context,
			 HotPeopleActivity.class));
			 break;
		case R.id.friend_circle:
			// Hides the new-content marker before opening the cinema list.
			headerViewHolder.new_circle.setVisibility(View.GONE);
			context.startActivity(new Intent(context, AllCinemaActivity.class));
			break;
		default:
			break;
		}
	}

	

	/**
	 * 显示轮播图
	 */
	public void showListBanner() {

		headerViewHolder.image_cycle.setVisibility(View.VISIBLE);
		headerViewHolder.no_image.setVisibility(View.GONE);
	}

	/**
	 * 隐藏轮播图，显示默认图片
	 */
	public void hideListBanner() {
		headerViewHolder.image_cycle.setVisibility(View.GONE);
		headerViewHolder.no_image.setVisibility(View.VISIBLE);
	}
	
    /**
     * Handed to each item holder when the holder is created. Holders keep the reference they were
     * given, so setting a new listener later does not reach holders that already exist.
     */
    private onClickListener mOnClickListener = null;

    public void setOnClickListener(onClickListener listener) {
            this.mOnClickListener = listener;
    }

    public interface onClickListener {
            // 自定义的item点击事件
            void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	RecyclerView.ViewHolder holder;
    	if (viewType == TYPE_ITEM) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cinema_main, parent, false);  
            holder = new HomeListAdapter.ViewHolder(view, mOnClickListener);
    	} else if(viewType == TYPE_HEADER) {
    		View header_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_home, parent, false);
    		headerViewHolder = new HeaderViewHolder(header_view);
    		holder = headerViewHolder;
    	}else if(viewType == TYPE_FOOTER) {
    		View footer_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_footer_view, parent, false);
    		footer = new FooterViewHolder(footer_view);
    		holder = footer;
    	}else {
    	        // Any view type other than the three constants is rejected.
    	        throw new RuntimeException("there is no type that matches the type "
    	                + viewType + " + make sure your using types correctly");  
    	        }
		return holder;
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {  
    	if(list==null)
    		return;
    	if(holder instanceof ViewHolder) {
    		// The header takes position 0, so position 1 maps to list index 0.
    		final Cinema msg = list.get(position-1);
        	ViewHolder viewHolder = (ViewHolder)holder;
        	// 设置选中后的背景
            if (select == position) {
                    viewHolder.itemViewLayout.setBackgroundColor(Color
                                    .parseColor("#88969696"));
                    select = -1;
            } else {
                    viewHolder.itemViewLayout.setBackgroundResource(0);
            }
        	viewHolder.tvTitle.setText(msg.getName());
        	viewHolder.tvAddress.setText(msg.getAddress());
        	// The format always gives two decimals: 12.5 becomes "12.50" and is shown as
        	// "￥12.50起".
        	DecimalFormat df = new DecimalFormat("#####0.00");
        	viewHolder.tvPrice.setText("￥"+df.format(msg.getLowerAmount())+"起");
        	viewHolder.tvDistance.setText(msg.getDistance());
        	ImageLoader.getInstance().displayImage(msg.getPoster(),
                    viewHolder.ivCinemaPoster, options);
        	// The ticket icon is shown only when the coupon count is above zero.
        	if(msg.getAllowSaleCoupon()>0)
        		viewHolder.ivTicket.setVisibility(View.VISIBLE);
        	else
        		viewHolder.ivTicket.setVisibility(View.GONE);
        	// Stores the adapter position, including the header offset, for the click callback.
        	// The first cinema therefore reports position 1.
        	viewHolder.position = position;
    	}else if(holder instanceof HeaderViewHolder) {
    		HeaderViewHolder header = (HeaderViewHolder) holder;
    		// Listeners are set again on every header bind, which is harmless because each call
    		// replaces the previous one.
    		header.friend_circle.setOnClickListener(this);
    	    header.hot_activity.setOnClickListener(this);
    		header.hot_customer.setOnClickListener(this);
    		header.hot_group.setOnClickListener(this);
    		header.new_circle.setOnClickListener(this);
    	}else if(holder instanceof FooterViewHolder) {
    		footer = (FooterViewHolder) holder;
    		footer.load_more.setText(foot);
    	}
    	
    }  
    
    /**
     * Expects an adapter position, with the header counted, to match the comparison in
     * onBindViewHolder.
     */
    public void setPosionSelect(int positon) {
    	select = positon;
    	notifyDataSetChanged();
    }

	@Override
	public int getItemCount() {
				// The extra slot is for the header.
				return list.size()+1;
	}
	
	public void setList(List<Cinema> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	/**
	 * Takes a list index, not an adapter position. Callers holding an adapter position must
	 * subtract one.
	 */
	public Cinema getItem(int position) {
		return list.get(position);
	}
	
	
	
	@Override
	public int getItemViewType(int position) {
		   if (isPositionHeader(position)) {
	            return TYPE_HEADER;
	        } 
	            return TYPE_ITEM;
	    
	}
	
	private boolean isPositionHeader(int position) {
        return position == 0;
}
	
	/**
	 * A null argument is ignored. setList keeps the caller's list reference, so addAll also
	 * changes that caller's list.
	 */
	public void appendToList(List<Cinema> list) {
		if (list == null) {
			return;
		}
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Opens GroupHelpActivity with the ad title as "title" and its object value as "url".
	 */
	public void jumpToUrl(CinemaAd ci) {
		context.startActivity(new Intent(context, GroupHelpActivity.class)
				.putExtra("title", ci.getTitle()).putExtra("url",
						ci.getObjectValue()));
	}

	public void jumpToBizprofile(String userName) {
		JumpToBizProfile.Req req = new JumpToBizProfile.Req();
		// Sends a WeChat request to open the account profile, with profile type 0 and a fixed
		// extMsg.
		req.toUserName = userName; // 公众号原始ID
		req.profileType = 0;
		req.extMsg = "extMsg";
		api.sendReq(req);
	}

	public void jumpToActive(int position) {
		Intent intent = new Intent(context, SquareDetailsActivity.class);
		// The ad's object value must be a decimal integer string, or parseInt throws
		// NumberFormatException.
		intent.putExtra("aid",
				Integer.parseInt(cinemaAds.get(position).getObjectValue()));
		intent.putExtra("picUrl", cinemaAds.get(position).getImageUrl());
		context.startActivity(intent);
	}

	public void showBanner(final List<String> vpgLoopImageUrls,final List<CinemaAd> cinemaAds) {
		this.cinemaAds = cinemaAds;
		// The context must be a MainActivity, or this cast throws ClassCastException.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((MainActivity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;

		if (headerViewHolder != null) {
			ViewGroup.LayoutParams layoutParams = headerViewHolder.image_cycle
					.getLayoutParams();
			// Sets the banner to the screen width minus 20 dp, with a height one quarter of that.
			// On a 1080 px screen where dip2px gives 60, this is 1020 by 255.
			layoutParams.width = width - Utils.dip2px(context, 20);
			layoutParams.height = (width - Utils.dip2px(context, 20)) / 4;
			headerViewHolder.image_cycle.setLayoutParams(layoutParams);
			// Auto-cycling starts only when there is more than one image.
			if (vpgLoopImageUrls.size() > 1) {

				headerViewHolder.image_cycle.setAutoCycle(true);
				headerViewHolder.image_cycle.startImageCycle();

			}
			headerViewHolder.image_cycle.setImageResources(vpgLoopImageUrls,
					new ImageCycleView.ImageCycleViewListener() {
						@Override
						public void onImageClick(int position, View imageView) {
							// Object type 1 opens a web page and type 2 opens the activity detail
							// screen. Type 3 opens the WeChat profile, or falls back to the web
							// page when WeChat is not installed. Any other type does nothing.
							CinemaAd ci = cinemaAds.get(position);
							if (cinemaAds.get(position).getObjectType() == 1) {
								jumpToUrl(ci);

							} else if (cinemaAds.get(position).getObjectType() == 2) {

								jumpToActive(position);

							} else if (cinemaAds.get(position).getObjectType() == 3) {
								if (!api.isWXAppInstalled()) {
									jumpToUrl(ci);
								} else {
									jumpToBizprofile(ci.getObjectValue());

								}

							}
						}
					}, 0);
		}
	}
	
	public void refreshNewLife(){
		DBUtil.getInstace(context).queryReplyNum();
		DBUtil.getInstace(context).getLastNewLife();
		
	}
	
	// 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    	@Bind(R.id.tvTitleCinema)
    	public TextView tvTitle;
    	@Bind(R.id.tvAdressCinema)
    	public TextView tvAddress;
    	@Bind(R.id.tvPrice)
    	public TextView tvPrice;
    	@Bind(R.id.tvDistanceCinema)
    	public TextView tvDistance;
    	@Bind(R.id.ivTicket)
    	public ImageView ivTicket;
    	@Bind(R.id.ivCinemaPoster)
    	public ImageView ivCinemaPoster;
    	@Bind(R.id.itemViewLayout1)
    	public LinearLayout itemViewLayout;
    	/**
    	 * The listener captured when this holder was created.
    	 */
    	private onClickListener mOnClickListener;
    	
    	private int position;

            public ViewHolder(View view, onClickListener mOnClickListener) {
                    super(view);
                    ButterKnife.bind(this, view);
                    view.setOnClickListener(this);
                    this.mOnClickListener = mOnClickListener;
            }

			@Override
			public void onClick(View v) {
				 // A tap throws NullPointerException if no listener was set before this holder was
				 // created.
				 mOnClickListener.onItemClick(v, position);
			}
    }
    
    /**
     * Its fields are package-private so the adapter and its binder can reach them directly.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

    	@Bind(R.id.image_cycle)
    	ImageCycleView image_cycle;
    	@Bind(R.id.hot_activity)
    	LinearLayout hot_activity;
    	@Bind(R.id.hot_group)
    	LinearLayout hot_group;
    	@Bind(R.id.hot_customer)
    	LinearLayout hot_customer;
    	@Bind(R.id.new_circle)
    	ImageView new_circle;
    	@Bind(R.id.friend_circle)
    	LinearLayout friend_circle;
    	@Bind(R.id.no_image)
    	ImageView no_image;
    	
		public HeaderViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

    }
    
    /**
     * Holds the footer label that onBindViewHolder fills from foot.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
    	@Bind(R.id.recycle_footer)
    	TextView load_more;
    	
    	public FooterViewHolder(View view) {
    		super(view);
    		ButterKnife.bind(this, view);
    	}

    }
}
