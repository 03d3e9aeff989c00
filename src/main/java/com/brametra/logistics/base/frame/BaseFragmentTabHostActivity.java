/*
 * Activity base that fills a FragmentTabHost from tab descriptions supplied by the subclass.
 * onCreate sets the tab host layout and builds one tab per entry. Each tab uses the entry's title
 * as its tag and the entry's view, or its title, as the indicator. The host creates the entry's
 * fragment class when that tab is selected.
 */
package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import com.brametra.logistics.R;

public abstract class BaseFragmentTabHostActivity extends BaseFragmentActivity {

    private FragmentTabHost mTabHost;


    protected abstract TabSpecEntity[] getTabSpecs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tabhost);
        initTabs();

    }

    private void initTabs() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; android.R.id.tabcontent is the container that tab
        // fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        TabSpecEntity[] tabSpecEntities = getTabSpecs();
        // A null array leaves the host with no tabs.
        if (tabSpecEntities != null) {
            for (TabSpecEntity entity : tabSpecEntities) {
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(entity.getTitle());
                View view = entity.getIndicatorView();
                if (view != null) {
                    tabSpec.setIndicator(view);
                } else {
                    tabSpec.setIndicator(entity.getTitle());
                }
                mTabHost.addTab(tabSpec, entity.getFragmentClass(), null);
            }
        }

    }

    /**
     * Plain holder with public fields, read through the getters by initTabs.
     */
    public static class TabSpecEntity {
        public String title;
        public Class<? extends Fragment> fragmentClass;
        public View indicatorView;

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        public View getIndicatorView() {
            return indicatorView;
        }

        public String getTitle() {
            return title;
        }
    }
}
