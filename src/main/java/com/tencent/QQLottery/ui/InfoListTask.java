/*
 * Background task that fetches the news list for the lottery screen and shows it as a flipping
 * strip of clickable text lines. doInBackground runs loadInfoList, which sends a getInfoList GET
 * and turns the JSON reply into an ItemGroup. onPostExecute hands that group, with the activity's
 * context, to the base class's handleResult. onResultReceived appends one TextView per item to the
 * activity's infoFlipper, and onRequestFailed hides the whole info area.
 */
package com.tencent.QQLottery.ui;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.model.NameValue;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class InfoListTask extends NetRequestTask {
	final LotteryCaiZhongActivity activity;

    /**
     * Private; other classes build the task through the two-argument constructor at the end of the
     * class.
     */
    private InfoListTask(LotteryCaiZhongActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null on any network or JSON exception. Otherwise it returns a group that holds
     * either an error header or the paging fields plus one NameValue per result, with name set to
     * info_id and value set to info_title.
     */
    private ItemGroup loadInfoList() {
        try {
            LotteryCaiZhongActivity lotterycaizhongactivity = activity;
            String s = (new StringBuilder()).append(Constants.baseUrl).append(Constants.channelPath).toString();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("method", "getInfoList");
            String s1 = HttpClientUtil.get(lotterycaizhongactivity, s, map);
            ItemGroup itemgroup = new ItemGroup();
            // When parseResult rejects the reply, the empty group is returned with no header and
            // no items.
            if (HttpClientUtil.parseResult(s1, itemgroup)) {
                JSONObject jsonobject = new JSONObject(s1);
                // Any reply with a responcode key counts as an error: its code goes into
                // detail.name and its msg into detail.code, and onResultReceived then draws
                // nothing.
                if (jsonobject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jsonobject.optString("responcode");
                    detail.code = jsonobject.optString("msg");
                    itemgroup.header = detail;
                } else {
                    // Paging values are kept as strings in the description, summary and name
                    // slots; for example curpage 1, totalpage 3 and resultcount 25 become "1", "3"
                    // and "25".
                    itemgroup.setDescription(jsonobject.optString("curpage"));
                    itemgroup.setSummary(jsonobject.optString("totalpage"));
                    itemgroup.setName(jsonobject.optString("resultcount"));
                    // A missing or non-array resultlist leaves the group with no items.
                    JSONArray jsonarray = jsonobject.optJSONArray("resultlist");
                    if (jsonarray != null) {
                        int i = 0;
                        do {
                            if (i >= jsonarray.length()) {
                                break;
                            }
                            // An entry that is not an object throws, and the whole load then
                            // returns null.
                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                            NameValue namevalue = new NameValue();
                            namevalue.name = jsonobject1.optString("info_id");
                            namevalue.value = jsonobject1.optString("info_title");
                            itemgroup.addItem(namevalue);
                            i++;
                        } while (true);
                    }
                }
            }
            return itemgroup;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
        // Hides the info area so that no empty strip is shown.
        activity.infoLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        ItemGroup itemgroup = (ItemGroup) basemodel;
        try {
            // A null group or one with an error header draws nothing and leaves the layout's
            // visibility as it was.
            if (itemgroup == null || itemgroup.header != null) {
                return;
            }
            List<NameValue> list = itemgroup.getItems();
            // One params object is shared by every line view; the right margin of 5 is in pixels.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            layoutparams.rightMargin = 5;
            ColorStateList colorstatelist = activity.getBaseContext().getResources().getColorStateList(R.color.info_toast_selector);
            Iterator<NameValue> iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                NameValue namevalue = iterator.next();
                TextView textview = new TextView(activity.context);
                textview.setSingleLine();
                textview.setTextSize(16F);
                textview.setTextColor(colorstatelist);
                textview.setLayoutParams(layoutparams);
                textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textview.setText(namevalue.value);
                // the info id is carried in the tag for the click listener
                textview.setTag(namevalue.name);
                // 16 is Gravity.CENTER_VERTICAL.
                textview.setGravity(16);
                // The activity's shared listener receives this view, and the tag set above gives
                // it the info id.
                textview.setOnClickListener(activity.clickListener);
                // Views are only appended, so running the task again adds lines after the existing
                // ones instead of replacing them.
                activity.infoFlipper.addView(textview);
            } while (true);
            activity.infoLayout.setVisibility(View.VISIBLE);
            // Flipping starts only with two or more lines; zero or one line stays still.
            if (activity.infoFlipper.getChildCount() > 1) {
                activity.infoFlipper.startFlipping();
            }
            activity.toastAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadInfoList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ItemGroup itemgroup = (ItemGroup) obj;
        // The group may be null here when loadInfoList failed.
        handleResult(activity.context, itemgroup);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    InfoListTask(LotteryCaiZhongActivity lotterycaizhongactivity, byte byte0) {
        this(lotterycaizhongactivity);
    }
}
