/*
 * Builds the account "more" screen: a header with the shipper's name, credit score, level and
 * portrait, plus rows that open address management, messages, offline maps, recommendations,
 * settings and the user data screen. onCreate wires the navigation rows and sends a logged-out
 * user to login. onResume reloads the cached ShipperBaseInfoEntity each time while logged in and
 * redraws the header. Coming back from login or from editing profile data therefore refreshes the
 * displayed values.
 */
package com.brametra.logisticssender.widget.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.widget.more.mymsg.MyMsgActivity;
import com.brametra.logisticssender.widget.more.offlinemap.OfflineMapActivity;
import com.brametra.logisticssender.widget.more.recommend.RecommendActivity;
import com.brametra.logisticssender.widget.more.settings.SettingsActivity;
import com.brametra.logisticssender.widget.more.userdata.UserDataActivity;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 更多功能列表
 */
public class MoreActivity extends BaseFragmentActivity {
    private Activity        mActivity = this;

    private TextView        userNameView;

    private ImageView       portraitView;

    private TextView        userLevel;

    private TextView        creditInfo;

    private SenderRequest   mRequest;

    private Context         mContext = this;

    private CacheUtils      mCache;

    /**
     * Loaded from the cache under the key "ShipperBaseInfoEntity" on every resume. While it is
     * null, the header keeps its layout defaults.
     */
    private ShipperBaseInfoEntity mUserBaseInfo;

    /**
     * 初始化用户视图
     */
    private void initUserViews() {
        // 用户名称
        if (StringUtils.isNotEmpty(mUserBaseInfo.getName())) {
            // An empty or missing name falls back to the mobile number, so the header never shows
            // a blank name when a mobile number is cached.
            userNameView.setText(mUserBaseInfo.getName());
        } else {
            userNameView.setText(mUserBaseInfo.getMobile());
        }
        // 信用分
        creditInfo.setText(mUserBaseInfo.getUserScore().toString());
        // 用户等级
        userLevel.setText(CodeParser.getUserLevelByNumber(mUserBaseInfo
                .getUserLevel().intValue()));

        // 用户信息界面
        findViewById(R.id.more_user_info).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener is attached only in initUserViews. The user info row
                        // therefore stays inert until cached data has loaded, and the listener is
                        // attached again on every resume.
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this,
                                UserDataActivity.class);
                        startActivity(intent);
                    }
                });
        
        // 头像
        if (mUserBaseInfo.getPhoto() != null) {
            // The portrait is loaded only when a photo path is cached. The path is appended to the
            // image base URL from SenderRequest.getImgUrl, and the user_portrait drawable is
            // passed along.
            ImageLoaderUtil ilu = new ImageLoaderUtil(this);
            // Any exception from building the URL or starting the load is printed and leaves the
            // portrait as it was.
            try {
                ilu.setImageNetResource(portraitView, SenderRequest.getImgUrl(mContext)
                        + mUserBaseInfo.getPhoto(), R.drawable.user_portrait);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the navigation rows are wired here. The header values depend on cached data and are set
     * later by initUserViews.
     */
    private void initViews() {
        userNameView = (TextView) findViewById(R.id.name);
        portraitView = (ImageView) findViewById(R.id.portrait);
        userLevel = (TextView) findViewById(R.id.user_level);
        creditInfo = (TextView) findViewById(R.id.credit_info);

        findViewById(R.id.more_active_addr).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this, AddressManageActivity.class);
                        startActivity(intent);
                    }
                });

        findViewById(R.id.more_my_message).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this, MyMsgActivity.class);
                        startActivity(intent);
                    }
                });

        findViewById(R.id.more_offline_map).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this, OfflineMapActivity.class);
                        startActivity(intent);
                    }
                });

        findViewById(R.id.more_recommend).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this, RecommendActivity.class);
                        startActivity(intent);
                    }
                });

        findViewById(R.id.more_settings).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MoreActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    }
                });
    }
    
    private void loadUserData(){
        mCache = CacheUtils.get(this);
        // Returns null when nothing is cached under this key, and the header is then left
        // untouched.
        mUserBaseInfo = mCache.getAsObject("ShipperBaseInfoEntity",
                ShipperBaseInfoEntity.class);
        if (mUserBaseInfo != null) {
            initUserViews();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = new SenderRequest(this);
        setContentView(R.layout.activity_more);
        // Runs before the login check, so the rows are wired even when the user is about to be
        // sent to login.
        initViews();

        // Not logged in means opening the login screen. This screen stays underneath, and its
        // header fills on the next resume after login succeeds.
        if (!UserUtils.checkLogin(mActivity)) {
            UserUtils.turnLogin(mActivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a logged-in user sees cached data on first
        // display without a separate load in onCreate.
        if (UserUtils.checkLogin(mActivity)) {
            loadUserData();
        }
    }
}
