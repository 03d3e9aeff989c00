package com.brametra.logistics.base.frame;

/**
 * 内部页面Activity的基类
 *
 *
 */
public abstract class InsidePageActivity extends CustomBaseActivity {

}
