/*
 * Drives the group settings screen, whose layout depends on the intent's "isOwner" flag (1
 * dissolves the group, anything else leaves it). The screen can toggle whether this group's emId
 * is kept in the "ignor_group_set" string set stored in the "wejoy" preferences. It can also
 * broadcast a request to delete the group's messages, open the basic-info editor or help page, or
 * file a report through a prompt dialog. The report, dissolve and leave calls each run in an
 * AsyncTask that shows a loading tip before the call and hides it afterwards. A successful
 * dissolve or leave posts NotifyGroupsGone on EventBus, then returns to MainActivity.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.PromptDialog;
import cn.com.peltetix.wejoy.vo.NotifyGroupsGone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupSettingActivity extends BaseSwipeBackActivity{
    private boolean isBackMain;
    private PromptDialog mPromptDialog;
    @Bind(R.id.iv_dimiss_trouble)
    ImageView ivDismissTrouble;
    @Bind(R.id.iv_message_come)
    ImageView ivMewssageCome;
    @Bind(R.id.tv_join_group)
    TextView tvGout;
    @Bind(R.id.rl_dismiss_trouble)
    RelativeLayout no_message_layout;
    @Bind(R.id.ll_gout_group)
    LinearLayout llGout;
    @Bind(R.id.layout_group_basic_info)
    RelativeLayout rlBasicInfo;
    @Bind(R.id.layout_report_group)
    RelativeLayout rlReportGroup;
    @Bind(R.id.layout_group_help)
    RelativeLayout rlGrouoHelp;
    @Bind(R.id.layout_group_delete_all_msg)
    RelativeLayout rlDeleteAllMsg;
    /**
     * True while emId is absent from the ignore set, so the next tap on the do-not-disturb row
     * adds it; false once it has been added.
     */
    private boolean flag = true;
    private boolean blockMessage = false;
    /**全局意外免打扰的环信ID集合*/
    private Set<String> set;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * The group's emId from the "groupEmId" extra; it is the value added to or removed from the
     * ignore set.
     */
    private String emId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_group_setting);
        super.initActionBar("群设置");
        // One editor is created here and reused by every toggle, so each toggle writes the
        // activity's own copy of the set back under the same key.
        sharedPreferences = getSharedPreferences("wejoy", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        ButterKnife.bind(this);
        initView();
    }
    /**
     * 控件初始化
     */
    public void initView() {
        // Runs before the ignore-set check, so the toggle icon's background reflects the "isBlock"
        // flag whichever icon is made visible below.
        showBackGroud();

        // A missing "isOwner" extra defaults to 0, so callers that omit it get the member layout,
        // with the basic-info row hidden.
        if(getIntent().getIntExtra("isOwner",0) == 1){
            tvGout.setText("解散本群");
        }else{
            rlBasicInfo.setVisibility(View.GONE);
            tvGout.setText("退出群组");
        }
        set = sharedPreferences.getStringSet("ignor_group_set",null);
        emId = getIntent().getStringExtra("groupEmId");
        // When nothing has been saved yet, both icons keep their layout visibility and flag stays
        // true, so the first tap adds emId.
        if (set != null) {
            // 不能直接修改SharedPreferences返回的集合，复制一份
            set = new HashSet<>(set);
            List<String> ignorList = new ArrayList<>(set);
            if (ignorList.contains(emId)) {
                ivMewssageCome.setVisibility(View.VISIBLE);
                ivDismissTrouble.setVisibility(View.INVISIBLE);
                flag = false;
            }else {
                ivDismissTrouble.setVisibility(View.VISIBLE);
                ivMewssageCome.setVisibility(View.INVISIBLE);
                flag = true;
            }
        }else {
            set = new HashSet<>();
        }
    }

    @OnClick({R.id.ll_gout_group, R.id.layout_group_basic_info, R.id.rl_dismiss_trouble, R.id.layout_group_delete_all_msg,R.id.layout_report_group,R.id.layout_group_help})
    public void onSettingClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gout_group:
                // Uses the same "isOwner" test as initView, so the row label and the server call
                // always agree.
                if(getIntent().getIntExtra("isOwner",0)==1){
                    new DeleteGroup().execute();
                }else{
                    new ExitGroup().execute();
                }

                break;
            case R.id.layout_group_basic_info:
                // Forwards this screen's group extras unchanged, including isOwner, so the editor
                // gets the same ownership state.
                Intent intent =new Intent(GroupSettingActivity.this, GroupCommomInfoEditActivity.class);
                intent.putExtra("groupId", getIntent().getIntExtra("groupId", 0));
                intent.putExtra("groupName", getIntent().getStringExtra("groupName"));
                intent.putExtra("groupDesc", getIntent().getStringExtra("groupDesc"));
                intent.putExtra("isOwner",getIntent().getIntExtra("isOwner", 0));
                intent.putExtra("groupEmId",getIntent().getStringExtra("groupEmId"));
                startActivity(intent);
                break;
            case R.id.rl_dismiss_trouble:
                // Each branch updates both icons, edits the copied set and commits it, keeping
                // flag, the icons and the stored set consistent; commit writes synchronously
                // before the tap returns.
                if (flag){
                    ivMewssageCome.setVisibility(View.VISIBLE);
                    ivDismissTrouble.setVisibility(View.INVISIBLE);
                    set.add(emId);
                    editor.putStringSet("ignor_group_set",set);
                    editor.commit();
                    flag = false;
                }else {
                    ivDismissTrouble.setVisibility(View.VISIBLE);
                    ivMewssageCome.setVisibility(View.INVISIBLE);
                    set.remove(emId);
                    editor.putStringSet("ignor_group_set",set);
                    editor.commit();
                    flag = true;
                }
                break;
            case R.id.layout_group_delete_all_msg:
                // An implicit broadcast with action "delete_groups_info" carrying only the emId;
                // this activity does not wait for, or check, any receiver.
                Intent intent1 = new Intent();
                intent1.setAction("delete_groups_info");
                intent1.putExtra("groupEmId",getIntent().getStringExtra("groupEmId"));
                sendBroadcast(intent1);
                break;
            case R.id.layout_report_group:
                showPromptDialog();
                break;
            case R.id.layout_group_help:
                Intent intent2 =new Intent(GroupSettingActivity.this, GroupHelpActivity.class);
                intent2.putExtra("url", "http://app.example/web/GroupHelp.html");
                startActivity(intent2);
                break;
        }
    }
    /**
     * 回显背景状态
     * */
    public void showBackGroud() {
        // Reads a separate "block" preferences file, not "wejoy"; "isBlock" defaults to false,
        // which selects the close icon.
        SharedPreferences sharedPreferences = getSharedPreferences("block",MODE_PRIVATE);
        blockMessage = sharedPreferences.getBoolean("isBlock",false);
        if (blockMessage){
            ivDismissTrouble.setBackgroundResource(R.drawable.open_icon);
        }else {
            ivDismissTrouble.setBackgroundResource(R.drawable.close_icon );
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    /**
     * 通知群组已不存在并返回主页
     */
    public void notifyGroupsGone(){
        // The event is posted before this activity finishes, so subscribers hear the group is gone
        // before MainActivity comes forward.
        EventBus.getDefault().post(new NotifyGroupsGone());
        finishAll();
    }
    public void finishAll(){
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
        // activities above it in the task, then this one also finishes itself.
        isBackMain=true;
        Intent intent=new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; repeats from a held key have a count above 0
        // and go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishAll();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    class ReportGroup extends AsyncTask<String,Void,ResponseResult>{
        /**
         * The report target, its type code and the user's text are captured at construction and
         * sent unchanged in the background call.
         */
        private int objectId;
        private int objectType;
        private String  content;
        public ReportGroup(int objectId,int objectType,String  content){
            this.objectId=objectId;
            this.objectType=objectType;
            this.content=content;
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().addFeedback(objectId,objectType,content );
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            // Success shows the response text and failure its message; the screen stays open
            // either way.
            if (result.issuccess()) {
                Utils.showShortToast(result.getText());
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }
    /**
     * 弹窗
     * */
    private void showPromptDialog() {
        // Dismisses any dialog still showing so two report dialogs never stack.
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        mPromptDialog = PromptDialog.newInstance(new PromptDialog.PromptDialogListener() {
            @Override
            public void select(String text) {
                // An empty entry closes the dialog without sending a report.
                if (!StringHelper.isEmpty(text)) {
                    // The group id defaults to 0 if the extra is missing; type code 4 is passed as
                    // given.
                    new ReportGroup(getIntent().getIntExtra("groupId",0), 4,text ).execute();
                }
            }
            @Override
            public void initView(View view) {
                TextView textView = (TextView) view.findViewById(R.id.tv_title);
                textView.setText("举报该群");
                EditText et_content = (EditText) view.findViewById(R.id.et_content);
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                et_content.setHint("请输入举报内容");
            }
        });
        mPromptDialog.show(getSupportFragmentManager(), "PromptDialog");
    }
    public class DeleteGroup extends AsyncTask<String,Void,ResponseResult>{
        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().deleteEmGroup(getIntent().getIntExtra("groupId", 0));
        }
        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            // Only success leads to notifyGroupsGone; on failure the user stays on this screen
            // with the server's message.
            if (result.issuccess()) {
                Utils.showShortToast("该群组已解散！");
                notifyGroupsGone();
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }
    public class ExitGroup extends AsyncTask<String,Void,ResponseResult>{
        @Override
        protected ResponseResult doInBackground(String... params) {
                return DataAccessManager.getInstance().exitEmGroup(getIntent().getIntExtra("groupId", 0));
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            hideLoadingTips();
            // Same flow as DeleteGroup, except the success toast comes from the server response
            // text rather than a fixed string.
            if (result.issuccess()) {
                Utils.showShortToast(result.getText());
                notifyGroupsGone();
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }
}
