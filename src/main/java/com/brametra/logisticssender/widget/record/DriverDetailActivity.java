/*
 * Shows a driver's profile and truck details fetched from the server. onCreate reads the driver id
 * from the Intent and calls requestDriverData, which shows a loading animation and asks
 * SenderRequest.getAcceptDriverDetail for the data. A zero result code parses the payload with
 * fastjson into detail, and initDriver then fills every view from it. A network failure or any
 * other result code hides the animation and opens a dialog whose retry button repeats the request
 * and whose cancel button closes the screen. initDriver reads detail without checks, so it runs
 * only from the success path.
 */
package com.brametra.logisticssender.widget.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.LoadingAnimationUtils;
import com.brametra.logistics.base.view.AdjustRatingStar;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.driverdetail.AcceptDriverData;
import com.brametra.logisticssender.comm.entity.driverdetail.DriverTruckPicEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.map.DriverGpsMapActivity;

import java.text.SimpleDateFormat;

/**
 * 类名称：DriverDetailActivity
 */
public class DriverDetailActivity extends ReturnBarActivity {

    /**
     * 当前activity
     */
    private Activity mActivity;

    private Context mContext;
    /**
     * request
     */
    private SenderRequest mRequest;
    /**
     * app
     */
    private LogisticeSenderAPP mApp;

    private double price;

    private ImageLoaderUtil imgLoader;

    private String driverId, orderId;

    /**
     * Parsed driver and truck data; set by the success callback and read by initDriver and the
     * distance click listener.
     */
    AcceptDriverData detail;
    @Override
    protected int getLayout() {
        return R.layout.activity_driver_detail;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.driver_detail;
    }

    final void initDriver() {

        ImageView driver_img = (ImageView) findViewById(R.id.driver_img);
        TextView driver_name = (TextView) findViewById(R.id.driver_name);
        TextView level = (TextView) findViewById(R.id.level);
        TextView reg_date = (TextView) findViewById(R.id.reg_date);
        TextView city = (TextView) findViewById(R.id.city);
        AdjustRatingStar driver_star = (AdjustRatingStar) findViewById(R.id.stars);
        TextView distance = (TextView) findViewById(R.id.distance);
        TextView truck_number = (TextView) findViewById(R.id.truck_number);
        TextView truck_type = (TextView) findViewById(R.id.truck_type);
        TextView truck_tonnage = (TextView) findViewById(R.id.truck_tonnage);
        TextView truck_style = (TextView) findViewById(R.id.truck_style);
        TextView truck_length = (TextView) findViewById(R.id.truck_length);

        ImageView img1 = (ImageView) findViewById(R.id.img1);
        ImageView img2 = (ImageView) findViewById(R.id.img2);
        ImageView img3 = (ImageView) findViewById(R.id.img3);

        TextView about_driver = (TextView) findViewById(R.id.about_driver);

        // User levels 1 to 5 map to tier names; any other value leaves the level text as the
        // layout defines it.
        switch (detail.getDriverInfo().getUserLevel()) {
            case 1: {
                level.setText("普通");
                break;
            }
            case 2: {
                level.setText("白银");
                break;
            }
            case 3: {
                level.setText("黄金");
                break;
            }
            case 4: {
                level.setText("钻石");
                break;
            }
            case 5: {
                level.setText("至尊");
                break;
            }
        }
        // Characters outside A–Z and a–z in a SimpleDateFormat pattern are copied literally, so
        // the date is followed by the 注册 text; the device's default time zone applies.
        SimpleDateFormat spd = new SimpleDateFormat("yyyy-MM-dd注册");
        reg_date.setText(spd.format(detail.getDriverInfo().getCreateTime()));
        driver_name.setText(detail.getDriverInfo().getName());
        truck_number.setText(detail.getTruckInfo().getTruckNum());

        // A missing city makes the view INVISIBLE, so it keeps its space in the layout.
        if(detail.getTruckInfo().getCurrentCity()!=null) {
            city.setText(detail.getTruckInfo().getCurrentCity());
        }else{
            city.setVisibility(View.INVISIBLE);
        }

        truck_type.setText(CodeParser.getTruckTypeByNumber(detail.getTruckInfo()
                .getTruckType()));
        truck_style.setText(CodeParser.getTruckStyleByNumber(detail.getTruckInfo()
                .getTruckStyle()));
        // The tonnage is divided by 1000 in floating point, so 12500 shows as "12.5吨" and 5000 as
        // "5.0吨".
        truck_tonnage.setText((((double)detail.getTruckInfo().getTonnage())/1000) + "吨");
        truck_length.setText( detail.getTruckInfo().getCoachLength() + "米");
        ImageLoaderUtil imgLoader = new ImageLoaderUtil(mContext);

        // Image URLs are built by prefixing the relative photo path with SenderRequest.getImgUrl;
        // user_portrait is the placeholder image.
        imgLoader.setImageNetResource(driver_img, SenderRequest.getImgUrl(mActivity)+detail.getDriverInfo().getPhoto(), R.drawable.user_portrait);
        // Only the first three pictures have slots: indices 0–2 go to img1–img3, and higher
        // indices match no case. A null entry leaves its slot unchanged.
        for (int i = 0; i < detail.getTruckInfo().getPicList().size(); i++) {
            DriverTruckPicEntity pic = detail.getTruckInfo().getPicList().get(i);

            if(pic!=null){

                switch (i){
                    case 0:{
                        imgLoader.setImageNetResource(img1, SenderRequest.getImgUrl(mActivity) + pic.getDriverTruckImg(), R.drawable.user_portrait);
                        break;
                    }
                    case 1:{
                        imgLoader.setImageNetResource(img2, SenderRequest.getImgUrl(mActivity) + pic.getDriverTruckImg(), R.drawable.user_portrait);
                        break;
                    }
                    case 2:{
                        imgLoader.setImageNetResource(img3, SenderRequest.getImgUrl(mActivity) + pic.getDriverTruckImg(), R.drawable.user_portrait);
                        break;
                    }
                }
            }
        }

        // The star rating comes straight from the driver's credit level as a float.
        driver_star.setRating(detail.getDriverInfo().getCreditLevel().floatValue());

        // The distance is hidden when either coordinate is missing; otherwise it opens the driver's position.
        if(detail.getDriverInfo().getWgs84x()==null||detail.getDriverInfo().getWgs84y()==null){
            distance.setVisibility(View.INVISIBLE);
        }else{
            // The coordinates are passed as strings under the wGS84X and wGS84Y keys, with the
            // truck's current city under addr.
            distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, DriverGpsMapActivity.class).putExtra("addr", detail.getTruckInfo().getCurrentCity())
                            .putExtra("wGS84X", String.valueOf(detail.getDriverInfo().getWgs84x())).putExtra("wGS84Y", String.valueOf(detail.getDriverInfo().getWgs84y())));
                }
            });
        }
    }

    /**
     * Each call creates and shows its own loading animation, so a retry from the failure dialog
     * starts a fresh one.
     */
    final void requestDriverData(){
        final LoadingAnimationUtils utils = new LoadingAnimationUtils(this);
        utils.showLoadingAnimation();
        mRequest.getAcceptDriverDetail(driverId, new RequestListenner() {
            @Override
            public void onFailure(int errorCode) {
                utils.hideLoadingAnimation();
                showFailureDialog();
            }

            @Override
            public void onSuccess(Object data) {
                ResResult  r = (ResResult) data;
                if (r.getResultCode() == 0) {
                    // The payload is converted back to JSON text and parsed into AcceptDriverData
                    // before the views are filled.
                    detail = JSON.parseObject(r.getData().toString(), AcceptDriverData.class);
                    initDriver();
                    // The animation stays up until initDriver has filled the views.
                    utils.hideLoadingAnimation();
                }else{
                    // A non-zero result code reuses the failure path, so it also hides the
                    // animation and offers the retry dialog.
                    onFailure(0);
                }
            }
        });
    }

    final void showFailureDialog(){
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage("司机信息请求失败");
        builder.setPositiveButton("重新请求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDriverData();
            }
        });
        builder.setNegativeButton("取消",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining a retry closes the screen, because there is no driver data to show.
                finish();
            }
        });
        builder.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mRequest = new SenderRequest(mActivity);
        mApp = (LogisticeSenderAPP) getApplication();
        driverId = getIntent().getStringExtra("driverId");
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getDoubleExtra("price", 0);
        imgLoader = new ImageLoaderUtil(this);
        // The request starts last, after mRequest, which it uses, has been created.
        requestDriverData();
    }
}
