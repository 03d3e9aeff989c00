/*
 * Shows the shipper's profile from the cached ShipperBaseInfoEntity and lets the user edit name,
 * address and company and replace the portrait, then saves through SenderRequest. Each editable
 * field pairs a label TextView with a hidden EditText: a tap shows and focuses the EditText, and
 * losing focus hides it again and copies its text to the label. A new portrait goes through pick
 * or capture, crop and upload in onActivityResult. While the upload runs, photoStr holds the
 * marker "uploading", which blocks saving until the callback stores the server path or clears it.
 * Saving sends the edited entity and, on result code 0, writes it back to the cache and closes the
 * screen.
 */
package com.brametra.logisticssender.widget.more.userdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.BitmapUtils;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.TakingPhotoUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.uploadimg.UpdateImgData;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.io.File;

public class UserDataActivity extends ReturnBarActivity {

    /**
     * Both are set at construction; the anonymous callbacks use them as the Activity and the
     * Context.
     */
    Activity mActivity = this;
    private Context mContext = this;
    private ImageView potraitImage;

    String mobileStr;
    private String nameStr;
    private String addrStr;
    private String companyStr;
    CacheUtils mCache;

    EditText nameEditView;
    EditText addrEditView;
    EditText companyEditView;
    TextView nameTextView;
    TextView addrTextView;
    TextView companyTextView;

    SenderRequest mRequest;

    private InputMethodManager imm;

    TakingPhotoUtil mPicUtil;
    Uri cacheUri;       //图片缓存uri
    Uri saveUri;        //切图后图片缓存uri
    /**
     * Stays null when no cached profile was found; otherwise it holds the stored path or an empty
     * string. It becomes "uploading" during an upload and "" after a failed one.
     */
    String photoStr;    //图片服务器存储路径

    @Override
    protected int getLayout() {
        return R.layout.activity_more_user_data;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.more_settings_user_data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving cacheUri, saveUri and photoStr as they were.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                // The image is read from cacheUri, the file handed to getPic in doPickPhotoAction.
                // It is cropped into a fresh file from getPhotoFileName, which is kept in saveUri
                // for the crop result.
                case 1000:
                	saveUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
                    mPicUtil.doCropPhoto(cacheUri, saveUri);
                    break;

                case 1001:
                    // Here the picked image arrives as data.getData(); a null intent skips
                    // cropping.
                    if (data != null) {
                    	saveUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
                        // On newer versions the returned URI is resolved to a file path by
                        // TakingPhotoUtil.getPath and rewrapped as a file URI before cropping;
                        // older versions crop the returned URI directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //4.4以上
                            String path = TakingPhotoUtil.getPath(mActivity, data.getData());
                            Uri uri = Uri.fromFile(new File(path));
                            mPicUtil.doCropPhoto(uri, saveUri);
                        } else {
                            mPicUtil.doCropPhoto(data.getData(), saveUri);
                        }
                    }
                    break;

                // The cropped image is read back from saveUri, set in one of the two cases above.
                // It is then uploaded with direction 0 and shown at once; a failed upload later
                // restores the default portrait in resetImage.
                case 1002:
                	Bitmap bm = BitmapUtils.getBitmapFromUri(this, saveUri);
                	saveBitmap(saveUri, 0);
                    potraitImage.setImageBitmap(bm);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Activity创建、修改操作.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = CacheUtils.get(this);
        mPicUtil = new TakingPhotoUtil(mActivity);
        // The profile comes only from the local cache under this key. When it is missing the
        // fields stay null, so the phone text shows empty and the portrait is not loaded.
        ShipperBaseInfoEntity entity = mCache.getAsObject("ShipperBaseInfoEntity", ShipperBaseInfoEntity.class);
        if (entity != null) {
            // getString turns null fields into empty strings, so the views and the image URL get
            // "" rather than null.
            mobileStr = getString(entity.getMobile());
            nameStr = getString(entity.getName());
            addrStr = getString(entity.getAddress());
            companyStr = getString(entity.getCompany());
            photoStr = getString(entity.getPhoto());
        } else {
            ToastUtils.showToastMessage("获取个人信息失败",mActivity);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mRequest = new SenderRequest(this);
        initViews();
    }

    private static String getString(String str) {
        return (str != null) ? str : "";
    }

    private void initViews() {
        addMenuItem("保存", new OnClickListener() {
            public void onClick(View arg0) {
                // Moving focus to the blank view makes the field being edited lose focus. Its
                // listener then hides it and copies its text to the label before the values are
                // read.
                blank.requestFocus();
                // photoStr equals "uploading" only between saveBitmap and its callback, so saving
                // waits until the server path or the failure reset is in place.
                if (photoStr != null && photoStr.equals("uploading")) {
                    ToastUtils.showToastMessage("正在上传头像，请稍后",mActivity);
                } else {
                    // With no cached profile a new entity carries the fields shown here.
                    ShipperBaseInfoEntity cached = mCache.getAsObject("ShipperBaseInfoEntity",ShipperBaseInfoEntity.class);
                    final ShipperBaseInfoEntity entity = cached != null ? cached : new ShipperBaseInfoEntity();
                    // Values are read from the EditTexts, which keep their text while hidden.
                    // Mobile and photo come from fields, so after a failed upload the photo path
                    // sent is empty.
                    entity.setAddress(addrEditView.getText().toString());
                    entity.setName(nameEditView.getText().toString());
                    entity.setCompany(companyEditView.getText().toString());
                    entity.setMobile(mobileStr);
                    entity.setPhoto(photoStr);
                    mRequest.editUserData(entity, new RequestListenner() {
                        public void onSuccess(Object data) {
                            // Only a result code of 0 stores the entity in the cache and finishes.
                            // Any other code calls onFailure, so both paths show the same failure
                            // toast.
                            if (((ResResult) data).getResultCode() == 0) {
                                showMsg("保存成功");
                                mCache.put("ShipperBaseInfoEntity", entity);
                                UserDataActivity.this.finish();
                            } else {
                                onFailure(0);
                            }
                        }

                        public void onFailure(int statusCode) {
                            showMsg("保存失败");
                        }
                    });
                }
            }
        });

        TextView phoneTextView = (TextView) findViewById(R.id.phone_text);
        phoneTextView.setText(mobileStr);

        potraitImage = (ImageView) findViewById(R.id.portrait_img);
        // A null path means no cached profile. Otherwise the image URL is the image server base
        // plus the stored path, with the default portrait as placeholder.
        if (photoStr != null) {
            ImageLoaderUtil loaderUtil = new ImageLoaderUtil(this);
            loaderUtil.setImageNetResource(potraitImage, SenderRequest.getImgUrl(mContext) + photoStr,R.drawable.user_portrait);
        }
        blank = findViewById(R.id.blank);
        addrTextView = (TextView) findViewById(R.id.addr_text);
        nameTextView = (TextView) findViewById(R.id.name_text);
        companyTextView = (TextView) findViewById(R.id.company_text);

        addrEditView = (EditText) findViewById(R.id.addr_edit);
        nameEditView = (EditText) findViewById(R.id.name_edit);
        companyEditView = (EditText) findViewById(R.id.company_edit);

        addrEditView.setText(addrStr);
        nameEditView.setText(nameStr);
        companyEditView.setText(companyStr);

        addrTextView.setText(addrStr);
        nameTextView.setText(nameStr);
        companyTextView.setText(companyStr);
        
        addrEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
        	@Override
            public void onFocusChange(View v, boolean hasFocus) {
        	    // On focus the cursor moves to the end of the text. The address field keeps its
        	    // own text, while name and company below first reload theirs from the label.
        	    if(hasFocus) {
        	        CharSequence text = addrEditView.getText();
        	        addrEditView.setSelection(text == null ? 0 : text.length());
        	    } else {
        			addrEditView.setVisibility(View.GONE);
        	    	addrTextView.setText(addrEditView.getText());
        	    }
        	}
		});
        
        nameEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
				    // Copying from the label makes the editor start from the last value shown.
				    CharSequence text = nameTextView.getText();
					nameEditView.setText(text);
					nameEditView.setSelection(text == null ? 0 : text.length());
				} else {
		            nameEditView.setVisibility(View.GONE);
		            nameTextView.setText(nameEditView.getText());
				}
			}
		});
        
        companyEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
        	@Override
            public void onFocusChange(View v, boolean hasFocus) {
        	    if(hasFocus) {
        	        CharSequence text = companyTextView.getText();
        	        companyEditView.setText(text);
        	        companyEditView.setSelection(text == null ? 0 : text.length());
        	    } else {
        	        companyEditView.setVisibility(View.GONE);
        	        companyTextView.setText(companyEditView.getText());
        	    }
        	}
		});
    }

    final void showMsg(String msg) {
        ToastUtils.showToastMessage(msg,mActivity);
    }

    // 地址-触发
    public void onClickAddr(View view) {
        // The editor is made visible before requesting focus, since a GONE view cannot take focus.
        // The keyboard is requested only when focus succeeds.
        addrEditView.setVisibility(View.VISIBLE);
        if (addrEditView.requestFocus()) {
            imm.showSoftInput(addrEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 重新获取焦点
    public void getFocus(View view) {
        // Serves as a click handler for the view passed in. If that view can take focus, any open
        // editor loses it and its listener closes it.
        view.requestFocus();
    }

    // 单位-触发
    public void onClickCompany(View view) {
        companyEditView.setVisibility(View.VISIBLE);
        if (companyEditView.requestFocus()) {
            imm.showSoftInput(companyEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 姓名-触发
    public void onClickName(View view) {
        nameEditView.setVisibility(View.VISIBLE);
        if (nameEditView.requestFocus()) {
            imm.showSoftInput(nameEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 头像-触发
    public void onClickPhoto(View view) {
        doPickPhotoAction();
    }

    View blank;

    // 头像-触发
    public void onClickPortrait(View view) {
        doPickPhotoAction();
    }

    private void doPickPhotoAction() {
        // 选择照片
        cacheUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
        mPicUtil.getPic(cacheUri);
    }

    public void saveBitmap(final Uri savePath, int direction) {
        // The marker is set before sending, so Save stays blocked until one of the callbacks runs.
        // The URI's string form is passed as the file location.
        photoStr = "uploading";
        mRequest.UploadPic(savePath.toString(), direction, new RequestListenner() {
            @Override
            public void onSuccess(Object data) {
                ResResult resData = ((ResResult) data);
                // On result code 0 the response data is parsed as UpdateImgData and its path
                // replaces the marker. Any other code, or a network failure, goes to resetImage.
                if (resData.getResultCode() == 0) {
                    UpdateImgData imgData = JSON.parseObject(resData.getData().toString(),UpdateImgData.class);
                    photoStr = imgData.getImgPath();
                } else {
                    resetImage();
                }
            }

            @Override
            public void onFailure(int statusCode) {
                resetImage();
            }
        });
    }

    public void resetImage() {
        // Clearing the marker lets Save run again, and the portrait falls back to the default
        // image.
        photoStr = "";
        ToastUtils.showToastMessage("头像上传失败，请您重试",mActivity);
        potraitImage.setImageResource(R.drawable.user_portrait);
    }
}
