/*
 * Shows one saved address (receiver name, phone and a place picked on a map) and saves it as a new
 * entry when the entity has no id, or as an edit when it does. The AddrEntity passed in the
 * "UsedAddr" extra is the state shared across the screen. onActivityResult writes the picked
 * coordinates, city and address into it, and check() copies the name and phone from the edit views
 * into it just before the request is sent. Name and phone each pair a display TextView with a
 * hidden edit view, and focus changes swap which of the two is visible.
 */
package com.brametra.logisticssender.widget.callcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.addr.AddrEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.map.ChoseAddrFromMapActivity;

import org.apache.commons.lang3.StringUtils;

public class UsedAddrDetailActivity extends ReturnBarActivity {

    private Activity mActivity = this;

    private TextView nameTextView, phoneTextView, addrTextView;
    private TextView nameEditView, phoneEditView;
    private InputMethodManager imm;
    private boolean isFrom;

    private AddrEntity addrEntity;

    private SenderRequest mRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addrEntity = (AddrEntity) getIntent().getSerializableExtra("UsedAddr");
        // Only an address type of 1 makes isFrom true. The flag is later passed to the map picker
        // as the "isfrom" extra.
        isFrom = addrEntity.getAddressType().intValue() == 1;
        mRequest = new SenderRequest(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
    }

    private void initViews() {
        addMenuItem("保存", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                saveAddr();
            }
        });
        addrTextView = (TextView) findViewById(R.id.addr_text);
        nameTextView = (TextView) findViewById(R.id.name_text);
        phoneTextView = (TextView) findViewById(R.id.phone_text);
        // The display views are filled only for an existing entry. The edit views below are filled
        // in every case, so a new entry starts with whatever receiver and phone the entity
        // carries.
        if (addrEntity.getId() != null) {
            phoneTextView.setText(addrEntity.getReceiverPhone());
            nameTextView.setText(addrEntity.getReceiver());
            addrTextView.setText(addrEntity.getAddress());
        }
        // each edit view keeps the text view it replaces while editing
        nameEditView = (TextView) findViewById(R.id.name_edit);
        nameEditView.setTag(nameTextView);
        nameEditView.setText(addrEntity.getReceiver());
        phoneEditView = (TextView) findViewById(R.id.phone_edit);
        phoneEditView.setTag(phoneTextView);
        phoneEditView.setText(addrEntity.getReceiverPhone());
        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean focus) {
                // The tag set above links each edit view to its display view, so one listener can
                // serve both fields. The cast to EditText requires the layout views to be
                // EditTexts.
                TextView t = (TextView) view.getTag();
                EditText e = (EditText) view;
                if (focus) {
                    CharSequence c = e.getText();
                    t.setVisibility(View.GONE);
                    // Puts the cursor at the end of the current text. Null text gives position 0.
                    e.setSelection(c != null ? c.length() : 0);
                } else {
                    // On losing focus, the typed text is copied to the display view and the edit
                    // view is hidden again. For example, typing "Li" and then tapping elsewhere
                    // makes name_text show "Li". The entity itself is not updated until check().
                    t.setText(e.getText());
                    t.setVisibility(View.VISIBLE);
                    e.setVisibility(View.GONE);
                }
            }
        };
        nameEditView.setOnFocusChangeListener(listener);
        phoneEditView.setOnFocusChangeListener(listener);
    }

    public void editAddr(View view) {
        Intent intent = new Intent();
        intent.putExtra("isfrom", isFrom);
        intent.setClass(this, ChoseAddrFromMapActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Showing the edit view comes before requestFocus, because a hidden view cannot take focus.
     * The keyboard is opened only if focus was actually gained.
     */
    public void editName(View view) {
        nameEditView.setVisibility(View.VISIBLE);
        if (nameEditView.requestFocus()) {
            imm.showSoftInput(nameEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void editPhone(View view) {
        phoneEditView.setVisibility(View.VISIBLE);
        if (phoneEditView.requestFocus()) {
            imm.showSoftInput(phoneEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Moving focus to another view is what triggers the blur branch of the listener, which hides
     * the open edit view.
     */
    public void getFocus(View view) {
        view.requestFocus();
    }

    @Override
    public int getTitleNameRes() {
        return R.string.active_address_edit;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_used_addr_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked here; any returned data is treated as a
        // map pick. A cancelled pick with no data leaves the entity unchanged.
        if (data != null) {
            String wgsx = data.getStringExtra("WGSX");
            String wgsy = data.getStringExtra("WGSY");
            // Both coordinates are required. If either is missing, the user sees a toast and none
            // of the four fields is written.
            if (StringUtils.isEmpty(wgsx) || StringUtils.isEmpty(wgsy)) {
                ToastUtils.showToastMessage("地址信息有误，请重新选择", mActivity);
                return;
            }
            String city = data.getStringExtra("city");
            String addr = data.getStringExtra("addr");
            addrEntity.setWgs84x(Double.valueOf(wgsx));
            addrEntity.setWgs84y(Double.valueOf(wgsy));
            addrEntity.setAddressCity(city);
            addrEntity.setAddress(addr);
            addrTextView.setText(addr);
        }
    }

    private boolean check() {
        boolean check = true;
        // Only the address, city and both coordinates are validated. Name and phone are copied
        // from the edit views as they are, even when empty, and only when validation passes.
        if (StringUtils.isEmpty(addrEntity.getAddress()) || StringUtils.isEmpty(addrEntity.getAddressCity()) || addrEntity.getWgs84x() == null || addrEntity.getWgs84y() == null) {
            ToastUtils.showToastMessage("地址有误，请从地图中选择地址后提交", UsedAddrDetailActivity.this);
            check = false;
        } else {
            addrEntity.setReceiver(nameEditView.getText().toString());
            addrEntity.setReceiverPhone(phoneEditView.getText().toString());
        }
        return check;
    }

    private void commitAddAddr() {
        if (check()) {
            mRequest.addActiveAddrInfo(addrEntity, new RequestListenner() {

                @Override
                public void onSuccess(Object result) {
                    ResResult res = (ResResult) result;
                    if (res.getResultCode() == 0) {
                        ToastUtils.showToastMessage("新增成功", UsedAddrDetailActivity.this);
                        // After a successful add the screen closes. A successful edit below shows
                        // a toast but keeps the screen open.
                        finish();
                    } else {
                        ToastUtils.showToastMessage("新增失败:" + res.getErrMessage(), UsedAddrDetailActivity.this);
                    }
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastMessage("新增失败", UsedAddrDetailActivity.this);
                }
            });
        }
    }

    private void commitEditAddr() {
        if (check()) {
            mRequest.editActiveAddrInfo(addrEntity, new RequestListenner() {

                @Override
                public void onSuccess(Object result) {
                    ResResult res = (ResResult) result;
                    if (res.getResultCode() == 0) {
                        ToastUtils.showToastMessage("编辑成功", UsedAddrDetailActivity.this);
                    } else {
                        ToastUtils.showToastMessage(res.getErrMessage(), UsedAddrDetailActivity.this);
                    }
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastMessage("编辑失败", UsedAddrDetailActivity.this);
                }
            });
        }
    }

    public void saveAddr() {
        // A null id is what marks the entry as new. It chooses the add request instead of the edit
        // request.
        if (addrEntity.getId() == null) {
            commitAddAddr();
        } else {
            commitEditAddr();
        }
    }

}
