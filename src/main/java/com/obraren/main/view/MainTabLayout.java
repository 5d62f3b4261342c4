/*
 * Builds the bottom tab bar as a horizontal row of MainTabView children, one for each MainTabBean,
 * and links taps to a ViewPager2. setTabs reuses existing children by position, creates any that
 * are missing, binds each one to its bean and removes any extra ones. All children share this
 * layout's two drawable caches, and newly created children get one OnTabClickListener that wraps
 * the page-switching click handler. setViewPager must be called before taps can switch pages, and
 * selectTab moves the highlight to a given position. The layout also listens on the default
 * EventBus for application teardown and wheel events.
 */
package com.obraren.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.app.TextCodec;
import com.obraren.business.tab.DelayClickListener;
import com.obraren.main.R;
import com.obraren.main.tab.OnTabClickListener;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplicationDestroyEvent;
import unnamed.WheelEvent;

public class MainTabLayout extends LinearLayout {

    private int unselectedColor;
    private int selectedColor;
    private List<MainTabBean> tabs;
    /**
     * Icon caches keyed by tabId; every child gets the same map objects, so icons loaded by one
     * child land in a shared map.
     */
    private HashMap<Integer, Drawable> selectedDrawables;
    private HashMap<Integer, Drawable> unselectedDrawables;
    /**
     * 当前选择的tab索引
     */
    private int selectedIndex;
    private ViewPager2 viewPager;
    private static final String tabKey = TextCodec.decodeLabel("");
    private OnTabClickListener tabClickListener;
    private static final String defaultTabTitle = TextCodec.decodeLabel("");
    /**
     * Position of the last tab whose title equals defaultTabTitle; it stays -1 while no tab has
     * matched.
     */
    private int defaultIndex = -1;

    /**
     * Runs as the wrapped click in OnTabClickListener. It jumps the pager to the tapped tab's
     * index without smooth scrolling, and does nothing before setViewPager.
     */
    private final DelayClickListener delayClickListener = new DelayClickListener() {
        @Override
        public void onDelayClick(View v) {
            if (viewPager != null) {
                int tagIndex = ((MainTabBean) v.getTag()).index;
                viewPager.setCurrentItem(tagIndex, false);
            }
        }
    };

    public MainTabLayout(Context context) {
        super(context);

        init();
    }

    private void init() {
        unselectedColor = getResources().getColor(R.color.color_a5abbb);
        selectedColor = getResources().getColor(R.color.color_0090ff);

        selectedDrawables = new HashMap<>();
        unselectedDrawables = new HashMap<>();

        // Registered for every constructor; it is unregistered on detach or when the application
        // destroy event arrives.
        EventBus.getDefault().register(this);
    }


    private MainTabView createTabView(MainTabBean tabBean) {
        MainTabView tabView = new MainTabView(getContext());
        tabView.setDrawableCaches(selectedDrawables, unselectedDrawables);
        LayoutParams tabLayoutParams = createTabLayoutParams(tabBean);
        addView(tabView, tabLayoutParams);
        tabView.setOnClickListener(tabClickListener);
        return tabView;
    }

    private LayoutParams createTabLayoutParams(MainTabBean tabBean) {
        // A width of zero with weight 1 splits the row's width equally, so four tabs each get a
        // quarter.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        if (Boolean.parseBoolean(tabBean.center)) {
            // A centre tab gets a fixed height of 78dp instead of wrap_content.
            params.height = DisplayUtil.dpToPx(78);
        }
        return params;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleApplicationDestroyEvent(ApplicationDestroyEvent event) {
        if (event != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        if (event != null) {
            viewPager.setCurrentItem(defaultIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        selectedDrawables = null;
        unselectedDrawables = null;
    }

    public void setTabs(List<MainTabBean> tabs) {
        this.tabs = tabs;

        // A new listener is built on every call, but only newly created children receive it;
        // reused children keep the listener they were given earlier.
        tabClickListener = new OnTabClickListener(null,delayClickListener);

        // The first tab with defaultShow set is selected, and tab 0 is selected if none has it;
        // for flags false, true, true, index 1 is chosen.
        int selectIndex = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).defaultShow) {
                selectIndex = i;
                break;
            }
        }
        selectedIndex = selectIndex;
        for (int i = 0; i < tabs.size(); i++) {
            MainTabBean tabBean = tabs.get(i);
            MainTabView tabView;
            // Children are matched to beans by position. A missing child is created, and an
            // existing one is cast and rebound, so every child must be a MainTabView.
            if (getChildAt(i) == null) {
                tabView = createTabView(tabBean);
            } else {
                tabView = (MainTabView) getChildAt(i);
            }
            tabView.setTag(tabBean);
            tabView.setColors(unselectedColor, selectedColor);
            tabView.bind(tabBean, i == selectIndex);
            if (Boolean.parseBoolean(tabBean.center)) {
                tabView.enlargeIcon();
                tabView.setBgVisible(true);
            }
            if (defaultTabTitle.equals(tabBean.title)) {
                // 默认的 tab 配置
                defaultIndex = i;
            }

        }

        // 设置完后，修剪超出的tab
        int size = tabs.size();
        // Extra children are removed from the end backwards so the indices still to be removed
        // stay valid; with 5 children and 3 tabs, index 4 is removed and then index 3.
        int childCount = getChildCount();
        if (size < childCount) {
            for (int i = childCount - 1; i >= size; i--) {
                removeViewAt(i);
            }
        }
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public void selectTab(int position) {
        // Only the old and new children are rebound. Passing null keeps each child's bean and
        // changes only its selected state, and the Activity title follows the selected tab.
        int lastSelected = selectedIndex;
        this.selectedIndex = position;
        MainTabBean tabBean = tabs.get(position);
        if (tabBean == null){
            return;
        }
        if(getContext() instanceof Activity){
            ((Activity) getContext()).setTitle(tabBean.title);
        }
        if (lastSelected != position) {
            if (getChildAt(lastSelected) != null) {
                ((MainTabView) getChildAt(lastSelected)).bind(null, false);
            }
        }
        if (getChildAt(selectedIndex) != null) {
            ((MainTabView) getChildAt(selectedIndex)).bind(null, true);
        }


    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }
}
