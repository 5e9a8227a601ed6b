/*
 * Shows a user's invitations in a ViewPager with tabs. onCreate's order matters: getData reads the
 * intent extras and decides isUser, initTitle builds the tab titles and action bar title from
 * isUser and sex, findViews binds the pager and tab strip, and initViewPage builds the fragments
 * and adapter from all of these. For the signed-in user there are two pages, sponsored and
 * applied, with the tab strip visible. For anyone else only the sponsor fragment is added and the
 * tabs are hidden.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.FragMentAdapter;
import cn.com.peltetix.wejoy.fragment.FragmentMyApply;
import cn.com.peltetix.wejoy.fragment.FragmentMySponsor;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity extends BaseSwipeBackActivity {
    /**
     * True when UserStateUtil.isUser reports that userId is the signed-in user; this controls
     * titles, page count and tab visibility.
     */
    private boolean isUser;
    private int userId;
    public  ViewPager vp;
    /**
     * Passed only to the sponsor fragment.
     */
    private int joinFlag;
    public   FragMentAdapter adapter;
    public  TabLayout tabLayout;
    /**
     * joinCount and createCount are used only to choose the starting page.
     */
    private int joinCount;
    private int createCount;
    private int sex;
    private List<String> mTitleList = new ArrayList<>();
    private FragmentMySponsor fragmentMySponsor;
    private FragmentMyApply fragmentMyApply;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvite);
        // Each step reads fields set by the one before it, so this order must be kept.
        getData();
        initTitle();
        findViews();
        initViewPage();
        setListener();
        setLoadingTips();
    }

    private void setListener() {
    }

    private void initTitle() {
        if (isUser) {
            mTitleList.add("我发起的");
            mTitleList.add("我报名的");
            initActionBar("我的邀约");
        } else {
            // sex 1 gives the male pronoun; 0, which is the default when the extra is missing, and
            // every other value give the female one.
            if(sex==1){
                mTitleList.add("他报名的");
                mTitleList.add("他发起的");
                initActionBar("他的邀约");
            }else{
                mTitleList.add("她报名的");
                mTitleList.add("她发起的");
                initActionBar("她的邀约");
            }

        }
    }

    private void initViewPage() {
        ArrayList<Fragment> fragmentlist = new ArrayList<>();
        fragmentMySponsor = new FragmentMySponsor();
        // The sponsor page is created in every case; the apply page is added only for the
        // signed-in user.
        fragmentMySponsor.setUserId(userId);

        fragmentMySponsor.setUserId(userId);
        fragmentMySponsor.setJoinFlag(joinFlag);
        fragmentlist.add(fragmentMySponsor);
        if (isUser) {
            fragmentMySponsor.setIsUser(true);
            fragmentMyApply = new FragmentMyApply();
            fragmentMyApply.setUserId(userId);
            fragmentlist.add(fragmentMyApply);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            fragmentMySponsor.setIsUser(false);
        }
        // The adapter receives mTitleList, so initTitle must have filled it before this point.
        adapter = new FragMentAdapter(getSupportFragmentManager(), fragmentlist, mTitleList);
        vp.setAdapter(adapter);
        // Links the tab strip to the pager so that each tab takes its title from the adapter.
        tabLayout.setupWithViewPager(vp);

        // Selecting a tab moves the pager to that tab's position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Example: createCount 0 and joinCount 3 open page 1, the applied list; createCount 2
        // opens page 0. This is only possible for the signed-in user, since other users get a
        // single page.
        if (isUser && 0 == createCount && 0 < joinCount) {
            vp.setCurrentItem(1);
        }else{
            vp.setCurrentItem(0);
        }
        
    }

    private void getData() {
        try {
            // Missing extras default to 0; a userId of 0 is still passed to UserStateUtil.isUser.
            userId = getIntent().getIntExtra("userId", 0);
            joinFlag = getIntent().getIntExtra("joinFlag",0);
            joinCount = getIntent().getIntExtra("joinCount",0);
            createCount = getIntent().getIntExtra("createCount",0);
            sex = getIntent().getIntExtra("sex",0);
            isUser = UserStateUtil.isUser(userId);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }


    private void findViews() {
        vp = (ViewPager) findViewById(R.id.page);
        


        tabLayout = (TabLayout) findViewById(R.id.nav);

    }


    private class MyVPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
           vp.setCurrentItem(index);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
