/*
 * Lists basketball matches in an expandable list for the chosen play type and records the user's
 * picks. Matches are loaded by JclqLoadTask, with "rfsf" used on start. Picks live in the static
 * selectedIds, selectedKeys and playType and in Constants.selectedMatches, which JclqBuyActivity
 * reads and edits, so each selection reset here also clears the buy page's data. A lazily created
 * popup switches the play type, which clears all picks and reloads the list. The back key and play
 * switches reset the selection, and onRestart refreshes the views after the buy page has run.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.model.OptionGroup;
import com.tencent.QQLottery.ui.base.SportsChooseBaseActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 竞彩篮球比赛选择列表
 * 
 */
public class JclqChooseActivity extends SportsChooseBaseActivity {
    TextView titleView;

    TextView selectedTipsView;

    private Button lotteryButton;

    private Button refreshButton;

    FloatExpandableListView matchListView;

    /**
     * Loading, no-response and no-match states shown around the match list.
     */
    LinearLayout loadingLayout, noResponseLayout, noMatchsLayout;

    JclqExpandableAdapter matchAdapter;

    // 玩法选择弹出框
    PopupWindow playPopup;

    Button sfButton, dxfButton, rfsfButton;

    ImageView dropArrowView;

    // group and child
    ArrayList<OptionGroup> groupItems = new ArrayList<OptionGroup>();

    /**
     * List data cleared together with groupItems in resetSelection.
     */
    ArrayList childItems = new ArrayList();

    // 已选择比赛
    public static Vector selectedIds = new Vector();

    /**
     * Public static so JclqBuyActivity can drop a match's playId when it is deleted there.
     */
    public static Vector selectedKeys = new Vector();

    /**
     * Read by JclqBuyActivity to pick its title, bet fields and order template.
     */
    public static String playType;

    /**
     * 切换玩法并重新加载赛事列表
     */
    static void switchPlayType(JclqChooseActivity activity, View view,
            String type, String title) {
        // Resets all three buttons before highlighting the clicked one, so only one looks
        // selected.
        activity.sfButton.setBackgroundResource(R.drawable.btn_league);
        activity.dxfButton.setBackgroundResource(R.drawable.btn_league);
        activity.rfsfButton.setBackgroundResource(R.drawable.btn_league);
        view.setBackgroundResource(R.drawable.btn_league_selected);
        activity.titleView.setText(activity.context
                .getString(R.string.jclq_chooseTitle) + "·" + title);
        activity.noMatchsLayout.setVisibility(View.GONE);
        // Picks from the previous play type are cleared before the new list loads, so they cannot
        // carry over.
        activity.resetSelection();
        activity.dismissPopup();
        new JclqLoadTask(activity).execute(type);
    }

    @Override
    protected final void initChooseView() {
        statLabel = "jclq";
    }

    /**
     * 隐藏玩法选择框
     */
    final void dismissPopup() {
        // The popup is null until togglePlayPopup first creates it.
        if (playPopup != null && playPopup.isShowing()) {
            playPopup.dismiss();
        }
    }

    /**
     * 重置选择项与显示
     */
    final void resetSelection() {
        // Also empties the list data and the shared match list, so the tips count reads 0 until
        // new picks are made.
        selectedIds.clear();
        selectedKeys.clear();
        childItems.clear();
        groupItems.clear();
        Constants.selectedMatches.clear();
        selectedTipsView.setText(String
                .valueOf(Constants.selectedMatches.size()));
    }

    /**
     * 提交前整理已选比赛：去掉两项都未选的场次，并刷新已选场数
     */
    final void updateSelection() {
        // Walks backwards so removals don't shift unvisited items. For example, with [A,B] both
        // unticked, a forward loop would remove A, move B to index 0 and then skip it.
        for (int i = Constants.selectedMatches.size() - 1; i >= 0; i--) {
            MatchItem3 match = (MatchItem3) Constants.selectedMatches.get(i);
            if (!match.selected[0] && !match.selected[1]) {
                Constants.selectedMatches.remove(i);
            }
        }
        selectedTipsView.setText(String
                .valueOf(Constants.selectedMatches.size()));
    }

    /**
     * 展开全部分组
     */
    static void expandAllGroups(JclqChooseActivity activity) {
        int size = activity.groupItems.size();
        for (int i = 0; i < size; i++) {
            // Expands groups 0 to size-1 of groupItems.
            activity.matchListView.expandGroup(i);
        }
    }

    /**
     * 显示或隐藏玩法选择框，首次调用时创建
     */
    static void togglePlayPopup(JclqChooseActivity activity) {
        if (activity.playPopup == null) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(
                    activity.context).inflate(R.layout.pop_jclqplay, null);
            // 宽度铺满，高度自适应
            activity.playPopup = new PopupWindow(layout, -1, -2);
            activity.sfButton = (Button) layout.findViewById(R.id.jclq_sf_btn);
            activity.dxfButton = (Button) layout.findViewById(R.id.jclq_dxf_btn);
            activity.rfsfButton = (Button) layout.findViewById(R.id.jclq_rfsf_btn);
            activity.sfButton.setOnClickListener(new SfPlayClickListener(activity));
            activity.dxfButton.setOnClickListener(new DxfPlayClickListener(activity));
            activity.rfsfButton.setOnClickListener(new RfsfPlayClickListener(activity));
            // rfsf starts highlighted to match the initial "rfsf" load.
            activity.rfsfButton.setBackgroundResource(R.drawable.btn_league_selected);
        } else if (activity.playPopup.isShowing()) {
            activity.dismissPopup();
            return;
        }
        // Anchored below the title view.
        activity.playPopup.showAsDropDown(activity.titleView, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jclq_choose);
        // 设置播放类型标题
        // 菜单上的总标题
        titleView = (TextView) findViewById(R.id.tv_main_top);
        // The initial title names rfsf, the type loaded at the end of onCreate.
        titleView.setText(context.getString(R.string.jclq_chooseTitle) + "·"
                + context.getString(R.string.jclq_rfsf));
        selectedTipsView = (TextView) findViewById(R.id.tv_selected_tips);
        selectedTipsView.setText(String
                .valueOf(Constants.selectedMatches.size()));

        // 提交按钮
        lotteryButton = (Button) findViewById(R.id.btn_jclq_loty);

        // 显示加载、刷新的控件
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
        noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
        noMatchsLayout = (LinearLayout) findViewById(R.id.ll_no_matchs);
        refreshButton = (Button) findViewById(R.id.btn_refresh);

        // 选择玩法的箭头
        dropArrowView = (ImageView) findViewById(R.id.img_playdrop);

        // 已显示比赛场次列表
        matchListView = (FloatExpandableListView) findViewById(R.id.elv_sport_expand);
        matchAdapter = new JclqExpandableAdapter(this);
        matchListView.setAdapter(matchAdapter);
        // 不显示group前面的箭头
        matchListView.setGroupIndicator(null);

        // 投注按钮加载监听器
        lotteryButton.setOnClickListener(new SubmitSelectionClickListener(this));

        titleView.setOnClickListener(new ClearSelectionClickListener(this));

        dropArrowView.setOnClickListener(new ResetSelectionClickListener(this));

        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // 加载赛事列表
        new JclqLoadTask(this).execute("rfsf");
    }

    /**
     * dispatchTouchEvent中隐藏选择框
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch closes the popup, and the event is still dispatched normally.
        dismissPopup();
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击返回键重置选择
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held key reset only once; the default back handling still
        // runs afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            dismissPopup();
            resetSelection();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts the runnable so it runs after the current message. The tips and list are refreshed
        // because the buy page may have removed matches from the shared list.
        new Handler().post(new LayoutRefreshRunnable(this));
        selectedTipsView.setText(String
                .valueOf(Constants.selectedMatches.size()));
        matchAdapter.notifyDataSetChanged();
    }
}
