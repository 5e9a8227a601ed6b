/*
 * Lets the user book a private room for a movie at a place, then creates the order and opens the
 * payment screen. onCreate reads the movie and place ids, builds the views and pickers, and loads
 * the room categories. Choosing a category or a date and time sends a price query. Its reply
 * replaces the shared category, rebuilds the room grid and keeps the chosen room only if the reply
 * lists it by id as bookable. The complete button needs a chosen room before it submits the order.
 * The screen also closes itself when it receives an EventOrderPayOk or EventOrderBack event on the
 * EventBus.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.RecommendTimeAdapter;
import cn.com.peltetix.wejoy.adapter.RoomGridAdapter;
import cn.com.peltetix.wejoy.adapter.RoomTypeAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Category;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.Room;
import cn.com.peltetix.wejoy.vo.RoomCategory;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;

import com.alibaba.fastjson.JSONObject;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约包房
 */
public class ChooseRoomActivity extends BaseSwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    //choose movie type
    private GridViewNotScroll room_type_grid;
    private RoomTypeAdapter roomTypeAdapter;

    //roomId and room
    private GridViewNotScroll room_gridview;
    private TextView choose_time_tv;
    private TextView room_price;
    private TextView choose_room_num;
    /**
     * Index of the category the user last tapped. It starts at 0 because the first category is
     * checked when the categories load.
     */
    private int last_pick_type = 0;
    /**
     * Grid position of the selected room, or -1 when none is selected. A second tap on this
     * position opens the room's photo instead of selecting it again.
     */
    private int last_pick_room = -1;
    /**
     * Sent with every price query. It is set from the first category on load and from each
     * category tap.
     */
    private int roomCategoryId = 0;
    private RoomGridAdapter roomGridAdapter;
    private TextView complete;
    private boolean goToShowPhoto = false;
    /**
     * The submit button checks this flag together with room, so both must be set before an order
     * is sent.
     */
    private boolean isRoomChecked = false;
    private String movie_name;
    private int movieId;
    private int placeId;
    /**
     * The selected room. It is cleared when a new time is picked and replaced with the matching
     * object from each price reply.
     */
    private Room room;
    /**
     * The latest parsed category reply. The displayed price, movieId and serviceId for the order
     * are read from it.
     */
    private RoomCategory category;
    /**
     * Order JSON built by the submit task. It is also passed on to the payment screen.
     */
    String content;

    private Intent intent;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private LinearLayout choose_movie_time;
    private LinearLayout total_money_layout;

    AlertDialog alertDialog = null;
    /**
     * Created in onDateSet and completed in onTimeSet, so the time can only be set after a date
     * has been picked.
     */
    private Calendar mInviateCalendar = null;
    //Rcommend Time
    private List<Room.Times> recommendTimes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_room);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        intent = getIntent();
        // Registration lets the two onEventMainThread handlers close this screen. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        movie_name = intent.getStringExtra("movie_name");
        movieId = intent.getIntExtra("movieId", 0);
        placeId = intent.getIntExtra("placeId", 0);
        // initView runs first because initListener and the category reply use the views and
        // adapters it creates. The category query runs last.
        initView();
        init();
        initListener();
        getRoomCategory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //返回支付成功后的消息,关闭预约包房页
    public void onEventMainThread(EventOrderPayOk eventOrderPayOk) {
        // A completed payment closes the booking screen.
        finish();
    }

    private void initListener() {
        choose_movie_time.setOnClickListener(this);
        complete.setOnClickListener(this);
        room_gridview.setOnItemClickListener(this);
        room_type_grid.setOnItemClickListener(this);
    }

    private void initView() {
        initActionBar(movie_name);

        choose_movie_time = (LinearLayout) findViewById(R.id.choose_movie_time);

        room_gridview = (GridViewNotScroll) findViewById(R.id.room_gridview);
        roomGridAdapter = new RoomGridAdapter(this);
        room_gridview.setAdapter(roomGridAdapter);

        room_type_grid = (GridViewNotScroll) findViewById(R.id.room_type_grid);
        roomTypeAdapter = new RoomTypeAdapter(this);
        room_type_grid.setAdapter(roomTypeAdapter);

        total_money_layout = (LinearLayout) findViewById(R.id.total_money_layout);

        choose_time_tv = (TextView) findViewById(R.id.choose_time_tv);
        room_price = (TextView) findViewById(R.id.room_price);

        choose_room_num = (TextView) findViewById(R.id.choose_room_num);
        complete = (TextView) findViewById(R.id.complete);

    }

    public void init() {
        final Calendar calendar = Calendar.getInstance();
        // Both pickers are created once with the current date and time. Later openings only change
        // the year range.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR) - 0, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                false);
        timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
    }

    /**
     * 提交订单或弹出选择时间的对话框
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete:
                // Both conditions are needed. After a new time is picked, room is null even while
                // isRoomChecked may still be true.
                if (isRoomChecked && room != null) {
                    new submitMoviePayOrderAsyncTask().execute();
                } else {
                    Toast.makeText(this, "请选择包厢", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.choose_movie_time:
                String timestr = choose_time_tv.getText().toString();
                // The picker opens from the displayed time when it parses as "yyyy-MM-dd HH:mm".
                // If that text does not parse, the parse yields null and no dialog opens.
                if (!StringHelper.isEmpty(timestr)) {
                    Date date = DateHelper.toDate(timestr, "yyyy-MM-dd HH:mm");
                    if (date != null) {
                        showDateTimeDialog(date);
                    }
                } else {
                    showDateTimeDialog(Calendar.getInstance().getTime());
                }
                break;
        }
    }

    /**
     * 校验日期是不是超出当前日期
     *
     * @param select
     * @param format
     * @return 验证成功返回true, 验证失败返回false
     */
    private boolean validityDate(Calendar select, String format) {
        boolean result = false;
        // Formatting and re-parsing cuts both times to the precision of the format. With
        // "yyyy-MM-dd" only the day is compared, so a pick earlier today still passes. With
        // "yyyy-MM-dd HH:mm" minutes count.
        Date selectDate = DateHelper.toDate(DateHelper.toString(select.getTime(), format), format);
        Date cureDate = DateHelper.toDate(DateHelper.toString(new Date(), format), format);
        if (selectDate.compareTo(cureDate) < 0) {
            Utils.showShortToast("预约电影时间不能小于当前时间");
        } else {
            // The upper bound is the current time, cut to the same precision, seven days on.
            Date max = DateHelper.add(cureDate, Calendar.DAY_OF_MONTH, 7);
            // Example: at 10:30 with the minute format, the limit is 10:30 seven days later, so
            // 10:31 on that day fails. With the day format the limit is midnight of the seventh
            // day, so that whole day passes the date check.
            if (selectDate.compareTo(max) > 0) {
                Utils.showShortToast("预约电影时间不能超过当前时间7天");
            } else
                result = true;
        }
        return result;
    }

    @Override
    public boolean onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Starts from now and overwrites only the date fields. The hour and minute stay at the
        // current time until onTimeSet replaces them.
        mInviateCalendar = Calendar.getInstance();
        mInviateCalendar.set(Calendar.YEAR, year);
        mInviateCalendar.set(Calendar.MONTH, month);
        mInviateCalendar.set(Calendar.DAY_OF_MONTH, day);
        // Checks only the day here. The time picker opens only when the day is within range.
        boolean isValid = validityDate(mInviateCalendar, "yyyy-MM-dd");
        if (!isValid) {
            return false;
        } else {
            timePickerDialog.show(getSupportFragmentManager(), "timepicker");
        }
        return true;
    }

    public void showDateTimeDialog(Date time) {
        // The year range runs from the year of the given time to the year seven days later. A time
        // near year end therefore also allows the next year.
        datePickerDialog.setYearRange(DateHelper.get(time, Calendar.YEAR), DateHelper.get(DateHelper.add(time, Calendar.DAY_OF_MONTH, 7), Calendar.YEAR));
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    /**
     * 选择包厢类型后重新查询价格；选择包厢后显示价格，再次点击同一包厢查看图片，包厢已被预定时推荐其他时间
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.room_type_grid:
                Category category = roomTypeAdapter.getMyItem(position);
                roomCategoryId = category.getId();
                Category lastCategory = roomTypeAdapter.getMyItem(last_pick_type);
                // If the tapped item is already checked and is also the last picked one, both
                // calls act on the same object and it stays checked. A different tap checks the
                // new item and unchecks the previous one. roomCategoryId changes in every case.
                if (category.isChecked()) { //想取消自己
                    category.setIsChecked(false);
                    lastCategory.setIsChecked(true);
                } else {   //对比上一个选择type
                    category.setIsChecked(true);
                    lastCategory.setIsChecked(false);
                }
                last_pick_type = position;
                roomTypeAdapter.notifyDataSetChanged();
                // Re-queries the price for the new category at the time currently displayed.
                new queryRoomMoviePriceAsyncTask(placeId, movieId, roomCategoryId, choose_time_tv.getText().toString()).execute();
                break;
            case R.id.room_gridview:
                Room item = roomGridAdapter.getMyItem(position);
                // A second tap on the selected room shows its single image, starting at index 0.
                if (position == last_pick_room) {
                    Intent intent = new Intent(this, CircleDetailShowPhoto.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> image = new ArrayList<>();
                    image.add(item.getImageUrl());
                    bundle.putStringArrayList("image", image);
                    bundle.putInt("position", 0);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {                                       //点击不同的
                    total_money_layout.setVisibility(View.VISIBLE);
                    // Status 1 is the only bookable state. Any other status leads to the
                    // recommended-times dialog or a toast.
                    if (item.getStatus() == 1) {
                        //如果包厢可以预定
                        isRoomChecked = true;
                        room = item;
                        room.setIsChecked(true);
                        // The previous room is unchecked only when one was selected, since -1
                        // means none.
                        if (last_pick_room != -1) {
                            roomGridAdapter.getMyItem(last_pick_room).setIsChecked(false);
                        }
                        last_pick_room = position;

                        choose_room_num.setText(room.getName());
                        // Always prints two decimals, so a price of 88.5 shows as "¥88.50". The
                        // initial load prints the price with String.valueOf instead.
                        DecimalFormat df = new DecimalFormat("#####0.00");
                        room_price.setText("¥" + df.format(this.category.getPrice()));

                        roomGridAdapter.notifyDataSetChanged();
                    } else {
                        //包厢被预定，推荐时间
                        recommendTimes = item.getTimes();
                        if (recommendTimes != null && recommendTimes.size() > 0) {
                            goTime(item);
                        } else {
                            Toast.makeText(this, "该包房今日已满座，请选择其他包房", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 弹出提示框,推荐其他时间
     */
    private void goTime(final Room bookedRoom) {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);//获取一个布局填充器
        View layout = inflater.inflate(R.layout.myview2, (ViewGroup) findViewById(R.id.layout_myview));//自定义一个Layout布局
        ((TextView) (layout.findViewById(R.id.tvTitle))).setText("为您推荐以下可用预约时间");
        TextView tvDelete = (TextView) layout.findViewById(R.id.tvDelete);
        tvDelete.setVisibility(View.VISIBLE);
        XListView xlv = ((XListView) layout.findViewById(R.id.xListview));//锁定Layout内的View
        final RecommendTimeAdapter adapter = new RecommendTimeAdapter(this);
        xlv.setAdapter(adapter);
        adapter.refreshToList(recommendTimes);
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is shifted by one, treating the first row of the list as a
                // non-data header.
                String time = adapter.getMyItem(position - 1).getStartTime();
                // The booked room is chosen at the picked time when the reply lists it as free.
                room = bookedRoom;
                // Keeps the first 16 characters, the "yyyy-MM-dd HH:mm" part, so a value with
                // seconds loses ":ss". The displayed time is not changed here. The reply sets it
                // only if the room is kept.
                new queryRoomMoviePriceAsyncTask(placeId, movieId, roomCategoryId, time.substring(0, 16)).execute();
                // alertDialog holds the dialog built most recently by goTime.
                alertDialog.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);// 设置布局文件
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Relies on mInviateCalendar from onDateSet, which is the only place this picker is shown
        // from.
        mInviateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mInviateCalendar.set(Calendar.MINUTE, minute);
        // Second check at minute precision, now that the hour and minute are set.
        boolean isValid = validityDate(mInviateCalendar, "yyyy-MM-dd HH:mm");
        if (!isValid) {
            return false;
        }
        choose_time_tv.setText(DateHelper.toString(mInviateCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        startTime = choose_time_tv.getText().toString();
        // Clearing room means the reply for the new time selects nothing. The total row stays
        // hidden until a room is tapped again.
        room = null;
        new queryRoomMoviePriceAsyncTask(placeId, movieId, roomCategoryId, choose_time_tv.getText().toString()).execute();
        total_money_layout.setVisibility(View.GONE);
        return true;
    }

    private String startTime;

    public void getRoomCategory() {
        new queryRoomCategoryAsyncTask().execute();
    }

    ///////////////////////////////////////////异步任务/////////////////////////////////////////////////

    public class queryRoomCategoryAsyncTask extends AsyncTask<Void, Void, ResponseResult> {

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Runs off the UI thread. The category reply is handled in onPostExecute on the UI
            // thread.
            return DataAccessManager.getInstance().queryRoomCategoryMovie(placeId, movieId);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            if (responseResult.issuccess()) {
                category = JsonUtil.parseObject(responseResult.getText(), RoomCategory.class);

                List<Category> list = category.getCategoryList();
                // The first category starts checked, which matches the initial last_pick_type of 0
                // and sets the id used by later price queries.
                list.get(0).setIsChecked(true);
                roomCategoryId = list.get(0).getId();
                roomTypeAdapter.refreshToList(list);

                // The price is given to the grid adapter before the room list is refreshed.
                roomGridAdapter.setPrice(category.getPrice());  //设置此包厢价格
                roomGridAdapter.refreshToList(category.getRoomList());

                room_price.setText("¥" + String.valueOf(category.getPrice()));

                // The server's start time fills the time text, which later price queries and the
                // order read.
                choose_time_tv.setText(category.getStartTime());

            } else {
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }

    public class queryRoomMoviePriceAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        /**
         * Parameters are collected in the constructor, so the query uses the values current when
         * the task is created.
         */
        private RequestParams requestParams = new RequestParams();

        /**
         * @param placeId
         * @param movieId
         * @param roomCategoryId
         * @param startTime
         */
        public queryRoomMoviePriceAsyncTask(int placeId, int movieId, int roomCategoryId, String startTime) {
            requestParams.put("placeId", placeId);
            requestParams.put("movieId", movieId);
            requestParams.put("roomCategoryId", roomCategoryId);
            requestParams.put("startTime", startTime);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Runs off the UI thread. The result is handled in onPostExecute.
            return DataAccessManager.getInstance().queryRoomMoviePrice(requestParams);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            if (responseResult.issuccess()) {

                // The rebuilt list invalidates old positions, so the selection is reset before it
                // is searched for again.
                last_pick_room = -1;
                category = JsonUtil.parseObject(responseResult.getText(), RoomCategory.class);
                roomGridAdapter.setPrice(category.getPrice());
                List<Room> list = category.getRoomList();
                Room kept = null;
                for (int i = 0; i < list.size(); i++) {
                    // Items are matched by id because the parsed list holds new objects. The
                    // matching bookable item replaces the kept room object.
                    if (room != null && list.get(i).getId() == room.getId() && list.get(i).getStatus() == 1) {
                        list.get(i).setIsChecked(true);
                        last_pick_room = i;
                        kept = list.get(i);
                    }
                }
                // Example: room id 5 was chosen but the reply lists id 5 with a status other than
                // 1. kept stays null, so the selection and the total row are dropped.
                if (room != null && kept == null) {
                    isRoomChecked = false;
                    total_money_layout.setVisibility(View.GONE);
                }
                // When the room is found bookable at index 2, last_pick_room is 2 and room now
                // points at the new object that the grid displays.
                room = kept;
                roomGridAdapter.refreshToList(list);
                if (room != null) {
                    isRoomChecked = true;
                    room.setIsChecked(true);
                    choose_room_num.setText(room.getName());
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    room_price.setText("¥" + df.format(category.getPrice()));
                    roomGridAdapter.notifyDataSetChanged();
                    // Only when a room is kept does the time text take the server's start time.
                    // This is how a recommended time reaches the display.
                    choose_time_tv.setText(category.getStartTime());
                }

            } else {
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }

    public class submitMoviePayOrderAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private RequestParams requestParams = new RequestParams();

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        /**
         * Reads category, room and the time text on the UI thread. onClick starts this task only
         * when room is non-null.
         */
        public submitMoviePayOrderAsyncTask() {
            requestParams.put("placeId", placeId);
            requestParams.put("movieId", category.getMovieId());
            requestParams.put("price", category.getPrice());
            // Built by hand as JSON, with ":00" seconds added to the displayed time, so "19:30" is
            // sent as "19:30:00". The same string goes to the payment screen.
            content = "{\"movieId\":" + category.getMovieId() + ",\"price\":" + category.getPrice() + ",\"roomId\":" +
                    room.getId() + ",\"serviceId\":" + category.getServiceId() + ",\"startTime\":\"" + choose_time_tv.getText().toString() + ":00\"}";
            requestParams.put("content", content);
            requestParams.put("roomId", room.getId());
            requestParams.put("serviceId", category.getServiceId());
            requestParams.put("startTime", choose_time_tv.getText().toString() + ":00");
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().submitMoviePayOrder(requestParams);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            if (responseResult.issuccess()) {
                //返回订单Id然后跳支付页
                Integer orderId = JSONObject.parseObject(responseResult.getText()).getInteger("orderId");
                Intent intent = new Intent(ChooseRoomActivity.this, MemberCardPayActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("content", content);
                startActivity(intent);
            } else {
                // For reply code 90079 the pending-order dialog is shown instead of the server
                // message.
                if (responseResult.getCode() == 90079) {
                    showIfGoToOrderDialog();
                } else {
                    Utils.showShortToast(responseResult.getMsg());
                }
            }
        }
    }

    /**
     * Posted by the pending-order dialog's confirm button, so this screen closes after it opens
     * the order list.
     */
    public void onEventMainThread(EventOrderBack payOk) {
        finish();
    }

    private Dialog diaLogout;
    private TextView tvContent;
    private Button btnSure, btnOut;

    /**
     * 若果订单未支付去支付
     */
    private void showIfGoToOrderDialog() {
        // A new dialog is built on each call, and the dialog and button fields are overwritten.
        diaLogout = new Dialog(this, R.style.WhiteDialog);
        diaLogout.setContentView(R.layout.dialog_logout);
        tvContent = (TextView) diaLogout.findViewById(R.id.textView_dialog_content);
        btnSure = (Button) diaLogout.findViewById(R.id.button_dialog_logout_sure);
        btnOut = (Button) diaLogout.findViewById(R.id.button_dialog_logout_cancle);
        btnSure.setText("确定");
        btnOut.setText("取消");
        btnOut.setTextColor(Color.parseColor("#3598E6"));
        tvContent.setText("您有待支付的观影订单，请支付后再下单");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChooseRoomActivity.this, OrderActivity.class).putExtra("type", 1));
                // This activity is registered, so its own EventOrderBack handler receives this
                // event and finishes it.
                EventBus.getDefault().post(new EventOrderBack());
                diaLogout.dismiss();
            }
        });
        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaLogout.dismiss();
                // Cancel closes both the dialog and the booking screen.
                finish();
            }
        });
        diaLogout.show();
    }
}
