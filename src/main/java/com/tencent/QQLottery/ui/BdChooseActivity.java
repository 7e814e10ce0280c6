/*
 * Shows an expandable list of match buckets and lets the user narrow it through a popup with
 * league and handicap choices. The popup edits working vectors (checkedStates, filteredIds).
 * commitLeagueSelection copies them into the saved vectors and revertLeagueSelection copies them
 * back, so closing the popup without committing drops the edits. applyFilter then rebuilds
 * matchGroups from listMB using only the saved league ids and the handicap flags that
 * saveHandicapChoice sets. The static selectId, handicaps and scores vectors are shared by every
 * instance; they are emptied in onCreate, on back press and in finishSelf.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Bucket;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.model.KeyValuePair;
import com.tencent.QQLottery.model.PlanInfo;
import com.tencent.QQLottery.ui.base.SportsChooseBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.FloatExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class BdChooseActivity extends SportsChooseBaseActivity {
    /**
     * Adapter for the popup's league grid. toggleLeagues and selectFiveLeagues notify it after
     * changing the working vectors.
     */
    LeagueGridAdapter adapter;
    CheckBox bd_frq;
    CheckBox bd_rq;
    // League check states edited in the popup
    Vector checkedStates = new Vector();
    private View.OnClickListener clickListener = new BdChooseClickListener(this);
    private Button comfirmButton;
    private PopupWindow filterPopup;
    // League ids edited in the popup; an empty string keeps the league visible
    Vector filteredIds = new Vector();
    HashMap gameMap = new HashMap();
    /**
     * Handicap flags that applyFilter reads. Both start true, so every match passes until
     * saveHandicapChoice copies the popup checkboxes into them.
     */
    boolean includeHandicap = true;
    boolean includeNonHandicap = true;
    Button LeagueSelect;
    private LinearLayout lllhHandicap;
    private LinearLayout lllhNoHandicap;
    Button lotteryButton;
    /**
     * Buckets shown in the expandable list. applyFilter rebuilds it, and expandAllGroups uses its
     * size.
     */
    ArrayList matchGroups = new ArrayList();
    /**
     * League key/value pairs. The code treats position i here as the same league as position i in
     * checkedStates, filteredIds and their saved copies.
     */
    ArrayList matchItems = new ArrayList();
    // Applied league check states
    Vector savedCheckedStates = new Vector();
    // Applied league ids hidden by the filter
    Vector savedFilteredIds = new Vector();
    private Button btnSelectAll;
    private Button btnReSelect;
    private Button btnSelectFive;
    private Button refreshButton;
    TextView selectedTips;
    /**
     * These three vectors are static, so their contents outlive a single activity instance until
     * one of the clearing paths runs.
     */
    public static Vector selectId = new Vector();
    public static Vector handicaps = new Vector();
    public static Vector scores = new Vector();
    Vector tempList = new Vector();
    private GridView leagueGrid;
    PopupWindow leaguePopup;
    /**
     * Loaded plan data. Its planChildren buckets are the unfiltered source that applyFilter reads
     * from.
     */
    PlanInfo listMB = new PlanInfo();
    LinearLayout lllNoResponse;
    LinearLayout lllNomatch;
    View moreServersView;
    boolean needReGetData = false;
    private Button other;
    MatchExpandAdapter mxPubFun;
    private View popView;
    FloatExpandableListView sport_expand;
    LinearLayout sport_loadingLayout;

    // Copies the popup's league selection into the applied selection
    static void commitLeagueSelection(BdChooseActivity activity) {
        int i = 0;
        int size = activity.checkedStates.size();
        // Uses set, not add, so savedCheckedStates must already be at least as long as
        // checkedStates. Otherwise Vector.set throws ArrayIndexOutOfBoundsException; the same
        // holds for the id loop below.
        for (int j = 0; j < size; j++) {
            activity.savedCheckedStates.set(j, (Boolean) activity.checkedStates.get(j));
        }
        int idCount = activity.filteredIds.size();
        for (; i < idCount; i++) {
            activity.savedFilteredIds.set(i, (String) activity.filteredIds.get(i));
        }
    }

    // Resets the popup's league selection to the applied selection
    static void revertLeagueSelection(BdChooseActivity activity) {
        int i = 0;
        int size = activity.savedCheckedStates.size();
        // Same index-by-index copy in the other direction, so the working vectors must be at least
        // as long as the saved ones.
        for (int j = 0; j < size; j++) {
            activity.checkedStates.set(j, (Boolean) activity.savedCheckedStates.get(j));
        }
        int idCount = activity.savedFilteredIds.size();
        for (; i < idCount; i++) {
            activity.filteredIds.set(i, (String) activity.savedFilteredIds.get(i));
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a whole number; for
     * example "3" gives 3 but "3a" throws.
     */
    static int toInt(String s) {
        return Integer.parseInt(s);
    }

    // Selects all leagues, or inverts the current selection when selectAll is false
    static void toggleLeagues(BdChooseActivity activity, boolean selectAll) {
        for (int i = 0; i < activity.matchItems.size(); i++) {
            String leagueId = ((KeyValuePair) activity.matchItems.get(i)).key;
            if (!selectAll) {
                // Invert: a league whose id is in filteredIds gets an empty slot and becomes
                // visible, while a visible one gets its id back. This keeps hidden ids and
                // unchecked boxes flipping together.
                if (activity.filteredIds.contains(leagueId)) {
                    activity.filteredIds.set(i, "");
                } else {
                    activity.filteredIds.set(i, leagueId);
                }
                if ((Boolean) activity.checkedStates.get(i)) {
                    activity.checkedStates.set(i, false);
                } else {
                    activity.checkedStates.set(i, true);
                }
            } else {
                // Select all: every slot is emptied and every box checked, so nothing is hidden
                // once committed.
                activity.filteredIds.set(i, "");
                activity.checkedStates.set(i, true);
            }
        }
        // Redraws the grid so its checkboxes follow the updated vectors.
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses filterPopup only when it exists and is showing, so it can be called on every touch
     * and back press without checks at the call site.
     */
    private void dismissFilterPopup() {
        if ((this.filterPopup != null) && (this.filterPopup.isShowing())) {
            this.filterPopup.dismiss();
        }
    }

    /**
     * Expands every group in matchGroups by index. applyFilter calls it so the rebuilt list opens
     * fully.
     */
    final void expandAllGroups() {
        int j = this.matchGroups.size();
        for (int i = 0; i < j; i++) {
            this.sport_expand.expandGroup(i);
        }
    }

    /**
     * Empties the shared static selections, the league and group lists and AppConstants.listAr.
     * Back press and finishSelf run it, so a later screen starts with nothing picked.
     */
    private void clearSelections() {
        selectId.clear();
        handicaps.clear();
        scores.clear();
        this.matchItems.clear();
        this.matchGroups.clear();
        AppConstants.listAr.clear();
    }

    /**
     * A new Handler binds to the calling thread's looper, so the runnable runs after the current
     * message has finished, for example after applyFilter's adapter notification.
     */
    final void scheduleRefresh() {
        new Handler().post(new BdChooseLayoutRunnable(this));
    }

    // True when a handicap type and at least one league are checked
    static boolean hasCheckedLeague(BdChooseActivity activity) {
        // With neither handicap type checked no match could pass applyFilter, so the method
        // returns false before scanning any league.
        if (activity.bd_rq.isChecked() || activity.bd_frq.isChecked()) {
            int size = activity.checkedStates.size();
            for (int i = 0; i < size; i++) {
                if ((Boolean) activity.checkedStates.get(i)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    static void saveHandicapChoice(BdChooseActivity activity) {
        // For example, only bd_rq checked gives includeHandicap true and includeNonHandicap false,
        // so applyFilter keeps only matches whose rangQiu is not "0".
        activity.includeHandicap = activity.bd_rq.isChecked();
        activity.includeNonHandicap = activity.bd_frq.isChecked();
    }

    // Rebuilds the match groups from the applied league and handicap filters
    static void applyFilter(BdChooseActivity activity) {
        // Clears and notifies first so the list is empty while groups are rebuilt.
        activity.matchGroups.clear();
        activity.mxPubFun.notifyDataSetChanged();
        int size = activity.listMB.planChildren.size();
        for (int i = 0; i < size; i++) {
            // A fresh bucket for each source group. It gets a name only when a match passes, and
            // the size check below drops it if none does.
            Bucket filteredGroup = new Bucket();
            Bucket group = (Bucket) activity.listMB.planChildren.get(i);
            int matchCount = group.bucketItems.size();
            for (int j = 0; j < matchCount; j++) {
                JczqMatchEntity match = (JczqMatchEntity) group.bucketItems.get(j);
                String leagueId = match.leagueId;
                // A match is dropped when its league id appears anywhere in the applied filter
                // ids.
                if (!activity.savedFilteredIds.contains(leagueId)) {
                    String handicap = match.rangQiu;
                    // rangQiu "0" marks a non-handicap match. A match with any other value passes
                    // only when includeHandicap is true, and one with "0" passes only when
                    // includeNonHandicap is true.
                    if (activity.includeHandicap && !handicap.equals("0")) {
                        filteredGroup.bucketName = group.bucketName;
                        filteredGroup.bucketItems.add((JczqMatchEntity) group.bucketItems.get(j));
                    } else if (activity.includeNonHandicap && handicap.equals("0")) {
                        filteredGroup.bucketName = group.bucketName;
                        filteredGroup.bucketItems.add((JczqMatchEntity) group.bucketItems.get(j));
                    }
                }
            }
            if (filteredGroup.bucketItems.size() > 0) {
                activity.matchGroups.add(filteredGroup);
            }
        }
        // Unchecks every saved slot that holds a non-empty id, keeping savedCheckedStates in line
        // with the hidden leagues.
        for (int i = 0; i < activity.savedFilteredIds.size(); i++) {
            if (((String) activity.savedFilteredIds.get(i)).length() != 0) {
                activity.savedCheckedStates.set(i, false);
            }
        }
        // With no groups left, shows a toast and removes the footer and the floating group header.
        // Otherwise it re-adds the footer only when the list has none, so the footer is not added
        // twice.
        if (activity.matchGroups.size() <= 0) {
            Tools.showToast(activity,
                    activity.getResources().getString(R.string.jczq_filter_nodataalerm));
            activity.sport_expand.removeFooterView(activity.moreServersView);
            activity.sport_expand.removeFloatingGroup();
        } else {
            if (activity.sport_expand.getFooterViewsCount() <= 0) {
                activity.sport_expand.addFooterView(activity.moreServersView);
            }
            activity.expandAllGroups();
            activity.mxPubFun.notifyDataSetChanged();
            activity.scheduleRefresh();
        }
    }

    // Checks only the leagues listed in fiveLeagueNames
    static void selectFiveLeagues(BdChooseActivity activity) {
        String[] stringArray = activity.getResources().getStringArray(R.array.fiveLeagueNames);
        int length = stringArray.length;
        for (int i = 0; i < activity.matchItems.size(); i++) {
            String leagueName = ((KeyValuePair) activity.matchItems.get(i)).value;
            String leagueId = ((KeyValuePair) activity.matchItems.get(i)).key;
            // Each league starts hidden and unchecked. A case-insensitive name match against the
            // resource array then makes it visible and checked; leagues with no match keep their
            // id and false.
            activity.filteredIds.set(i, leagueId);
            activity.checkedStates.set(i, false);
            for (int j = 0; j < length; j++) {
                if (leagueName.equalsIgnoreCase(stringArray[j])) {
                    activity.filteredIds.set(i, "");
                    activity.checkedStates.set(i, true);
                }
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected final void initChooseView() {
        statLabel = "";
    }

    @Override
    public final void finishSelf() {
        clearSelections();
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        // Any touch on the screen closes filterPopup first, and the event is still dispatched as
        // usual.
        dismissFilterPopup();
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.bd_choose_view);
        // Clears the shared static vectors so selections from an earlier instance do not carry
        // over into this one.
        selectId.clear();
        handicaps.clear();
        scores.clear();

        this.selectedTips = ((TextView) findViewById(R.id.tv_selected_tips));
        // Shows how many entries AppConstants.listAr already holds.
        this.selectedTips.setText(String.valueOf(AppConstants.listAr.size()));
        this.lotteryButton = ((Button) findViewById(R.id.btn_jczq_loty));
        this.sport_loadingLayout = ((LinearLayout) findViewById(R.id.ll_loadingprgress));
        this.lllNoResponse = ((LinearLayout) findViewById(R.id.ll_no_response));
        this.lllNomatch = ((LinearLayout) findViewById(R.id.ll_no_matchs));
        this.refreshButton = ((Button) findViewById(R.id.btn_refresh));
        this.refreshButton.setOnClickListener(this.clickListener);
        this.sport_expand = ((FloatExpandableListView) findViewById(R.id.elv_sport_expand));
        this.moreServersView = LayoutInflater.from(this.activity).inflate(R.layout.footer_view, null);
        // Added before setAdapter, which older Android versions require for list footers.
        this.sport_expand.addFooterView(this.moreServersView);
        this.mxPubFun = new MatchExpandAdapter(this);
        this.sport_expand.setAdapter(this.mxPubFun);
        this.sport_expand.setGroupIndicator(null);

        this.popView = LayoutInflater.from(this).inflate(R.layout.bd_pop_view, null);
        this.LeagueSelect = ((Button) findViewById(R.id.btn_main_top_select_league));
        this.comfirmButton = ((Button) this.popView.findViewById(R.id.btn_comfirm));
        this.other = ((Button) this.popView.findViewById(R.id.btn_dismiss));
        this.btnSelectAll = ((Button) this.popView.findViewById(R.id.btn_league_all));
        this.btnReSelect = ((Button) this.popView.findViewById(R.id.btn_league_reverse));
        this.btnSelectFive = ((Button) this.popView.findViewById(R.id.btn_league_fiveleague));
        this.bd_rq = ((CheckBox) this.popView.findViewById(R.id.cb_bd_rq));
        this.bd_frq = ((CheckBox) this.popView.findViewById(R.id.cb_bd_frq));
        this.lllhHandicap = ((LinearLayout) this.popView.findViewById(R.id.bd_rq_item_ll));
        this.lllhNoHandicap = ((LinearLayout) this.popView.findViewById(R.id.bd_frq_item_ll));
        this.lllhHandicap.setOnClickListener(this.clickListener);
        this.lllhNoHandicap.setOnClickListener(this.clickListener);
        this.btnSelectAll.setOnClickListener(this.clickListener);
        this.btnReSelect.setOnClickListener(this.clickListener);
        this.btnSelectFive.setOnClickListener(this.clickListener);
        this.comfirmButton.setOnClickListener(this.clickListener);
        this.other.setOnClickListener(this.clickListener);
        this.LeagueSelect.setOnClickListener(this.clickListener);
        this.btnSelectAll.setOnClickListener(this.clickListener);
        this.btnReSelect.setOnClickListener(this.clickListener);
        this.leagueGrid = ((GridView) this.popView.findViewById(R.id.gv_league));
        this.adapter = new LeagueGridAdapter(this);
        this.leagueGrid.setAdapter(this.adapter);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills the screen, and
        // setFocusable lets it take key input while shown.
        this.leaguePopup = new PopupWindow(this.popView, -1, -1);
        this.leaguePopup.setFocusable(true);
        this.leaguePopup.update();
        this.leaguePopup.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.transparent));

        // Starts loading with no parameters; the result is handled inside BdChooseLoadTask.
        new BdChooseLoadTask(this, (byte)0).execute(new Void[0]);
        this.leaguePopup.setOnDismissListener(new BdChooseDismissListener(this));
        this.lotteryButton.setOnClickListener(new BdConfirmClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back event, not on auto-repeats. super is still called, so
        // default back handling continues.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            dismissFilterPopup();
            clearSelections();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen, reschedules the layout runnable and refreshes the
        // selected count and the list, since listAr may have changed in the meantime.
        scheduleRefresh();
        this.selectedTips.setText(String.valueOf(AppConstants.listAr.size()));
        this.mxPubFun.notifyDataSetChanged();
    }
}
